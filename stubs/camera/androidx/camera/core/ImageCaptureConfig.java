/*
 * Stand-in for CameraX 1.0.0-alpha (see CameraX): settings of the still capture.
 */
package androidx.camera.core;

public final class ImageCaptureConfig {
  final CameraX.LensFacing lensFacing;

  private ImageCaptureConfig(CameraX.LensFacing lensFacing) {
    this.lensFacing = lensFacing;
  }

  public static final class Builder {
    private CameraX.LensFacing lensFacing = CameraX.LensFacing.BACK;

    public Builder setLensFacing(CameraX.LensFacing lensFacing) {
      this.lensFacing = lensFacing;
      return this;
    }

    /**
     * Ignored in this stub; CameraX's builder keeps the capture mode in the config.
     */
    public Builder setCaptureMode(ImageCapture.CaptureMode captureMode) {
      return this;
    }

    public Builder setTargetAspectRatio(AspectRatio aspectRatio) {
      return this;
    }

    public Builder setTargetRotation(int rotation) {
      return this;
    }

    public ImageCaptureConfig build() {
      return new ImageCaptureConfig(lensFacing);
    }
  }
}
