/*
 * Stand-in for CameraX 1.0.0-alpha (see CameraX): the still capture use case. A capture writes a
 * plain image (a PNG of one colour, which tells the lenses apart) to the given file and reports it
 * on the given executor, as the real one does with the camera's picture.
 */
package androidx.camera.core;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.concurrent.Executor;
import java.util.zip.CRC32;
import java.util.zip.DeflaterOutputStream;

public class ImageCapture extends UseCase {
  public enum CaptureMode { MIN_LATENCY, MAX_QUALITY }

  public enum ImageCaptureError { UNKNOWN_ERROR, FILE_IO_ERROR }

  public static final class Metadata {
    public boolean isReversedHorizontal;
  }

  public interface OnImageSavedListener {
    void onImageSaved(File file);

    void onError(ImageCaptureError imageCaptureError, String message, Throwable cause);
  }

  private static final int WIDTH = 64;
  private static final int HEIGHT = 48;

  private final CameraX.LensFacing lensFacing;

  public ImageCapture(ImageCaptureConfig config) {
    this.lensFacing = config.lensFacing;
  }

  /**
   * The metadata argument is ignored in this stub, whereas CameraX applies isReversedHorizontal to
   * the saved file as a horizontal flip.
   */
  public void takePicture(File file, Metadata metadata, Executor executor, OnImageSavedListener listener) {
    executor.execute(() -> {
      try (FileOutputStream out = new FileOutputStream(file)) {
        out.write(png(lensFacing == CameraX.LensFacing.BACK ? 0x4CAF50 : 0x2196F3));
        listener.onImageSaved(file);
      } catch (IOException e) {
        listener.onError(ImageCaptureError.FILE_IO_ERROR, "Failed to write " + file, e);
      }
    });
  }

  private static byte[] png(int rgb) throws IOException {
    ByteArrayOutputStream pixels = new ByteArrayOutputStream();
    try (DeflaterOutputStream deflater = new DeflaterOutputStream(pixels)) {
      for (int y = 0; y < HEIGHT; y++) {
        deflater.write(0);
        for (int x = 0; x < WIDTH; x++) {
          deflater.write(new byte[] {(byte) (rgb >> 16), (byte) (rgb >> 8), (byte) rgb});
        }
      }
    }
    ByteArrayOutputStream header = new ByteArrayOutputStream();
    DataOutputStream data = new DataOutputStream(header);
    data.writeInt(WIDTH);
    data.writeInt(HEIGHT);
    data.write(new byte[] {8, 2, 0, 0, 0});
    ByteArrayOutputStream image = new ByteArrayOutputStream();
    image.write(new byte[] {(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1a, '\n'});
    chunk(image, "IHDR", header.toByteArray());
    chunk(image, "IDAT", pixels.toByteArray());
    chunk(image, "IEND", new byte[0]);
    return image.toByteArray();
  }

  private static void chunk(ByteArrayOutputStream image, String type, byte[] body) throws IOException {
    DataOutputStream out = new DataOutputStream(image);
    out.writeInt(body.length);
    out.writeBytes(type);
    out.write(body);
    CRC32 crc = new CRC32();
    crc.update(type.getBytes("US-ASCII"));
    crc.update(body);
    out.writeInt((int) crc.getValue());
  }
}
