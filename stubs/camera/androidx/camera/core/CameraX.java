/*
 * Stand-in for CameraX 1.0.0-alpha (androidx.camera.core), the camera API the capture screen is
 * written against, which no registry here serves. The camera is a device: this keeps only the
 * members the app calls; binding records the use cases, and ImageCapture writes a real (plain)
 * image to the file it is given.
 */
package androidx.camera.core;

import androidx.lifecycle.LifecycleOwner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public final class CameraX {
  public enum LensFacing { FRONT, BACK }

  private static final List<UseCase> bound = new ArrayList<>();

  private CameraX() {
  }

  /**
   * The owner is ignored, unlike CameraX, which ties the use cases to its lifecycle.
   */
  public static synchronized void bindToLifecycle(LifecycleOwner owner, UseCase... useCases) {
    bound.addAll(Arrays.asList(useCases));
  }

  /** The id of the camera facing that way; this stand-in has one of each. */
  public static String getCameraWithLensFacing(LensFacing lensFacing) {
    return String.valueOf(lensFacing.ordinal());
  }

  public static synchronized void unbindAll() {
    bound.clear();
  }
}
