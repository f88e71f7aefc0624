/*
 * Stand-in for CameraX 1.0.0-alpha (see CameraX): settings of the preview.
 */
package androidx.camera.core;

public final class PreviewConfig {
  final CameraX.LensFacing lensFacing;

  private PreviewConfig(CameraX.LensFacing lensFacing) {
    this.lensFacing = lensFacing;
  }

  public static final class Builder {
    private CameraX.LensFacing lensFacing = CameraX.LensFacing.BACK;

    public Builder setLensFacing(CameraX.LensFacing lensFacing) {
      this.lensFacing = lensFacing;
      return this;
    }

    /**
     * Ignored here, unlike CameraX, which keeps the target aspect ratio.
     */
    public Builder setTargetAspectRatio(AspectRatio aspectRatio) {
      return this;
    }

    public Builder setTargetRotation(int rotation) {
      return this;
    }

    public PreviewConfig build() {
      return new PreviewConfig(lensFacing);
    }
  }
}
