/*
 * Stand-in for CameraX 1.0.0-alpha (see CameraX).
 */
package androidx.camera.core;

public enum AspectRatio { RATIO_4_3, RATIO_16_9 }
