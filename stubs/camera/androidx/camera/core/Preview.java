/*
 * Stand-in for CameraX 1.0.0-alpha (see CameraX): the preview use case. No camera frames exist
 * here, so no preview output is ever delivered.
 */
package androidx.camera.core;

import android.graphics.SurfaceTexture;

public class Preview extends UseCase {
  private OnPreviewOutputUpdateListener listener;

  public Preview(PreviewConfig config) {
  }

  /**
   * Never called in this stub, unlike CameraX once the camera opens.
   */
  public void setOnPreviewOutputUpdateListener(OnPreviewOutputUpdateListener listener) {
    this.listener = listener;
  }

  public interface OnPreviewOutputUpdateListener {
    void onUpdated(PreviewOutput output);
  }

  public static final class PreviewOutput {
    private final SurfaceTexture surfaceTexture;

    PreviewOutput(SurfaceTexture surfaceTexture) {
      this.surfaceTexture = surfaceTexture;
    }

    public SurfaceTexture getSurfaceTexture() {
      return surfaceTexture;
    }
  }
}
