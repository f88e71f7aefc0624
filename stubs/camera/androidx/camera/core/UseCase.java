/*
 * Stand-in for CameraX 1.0.0-alpha (see CameraX): what CameraX binds.
 */
package androidx.camera.core;

public abstract class UseCase {
}
