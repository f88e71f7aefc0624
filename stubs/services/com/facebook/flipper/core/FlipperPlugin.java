/*
 * Stand-in for Flipper, Facebook's desktop debugging bridge: its Android client loads a native
 * library that can't load on a JVM. Only the members the app calls; it connects to nothing.
 */
package com.facebook.flipper.core;

/**
 * Empty here, unlike Flipper's, which declares getId and connection callbacks.
 */
public interface FlipperPlugin {
}
