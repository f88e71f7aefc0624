/*
 * Stand-in for SoLoader, the native-library loader Flipper needs (see
 * com.facebook.flipper.core.FlipperPlugin). On a JVM host there are no Android native libraries
 * and no native library directory to scan, and the Flipper stand-in loads none, so there is
 * nothing to set up.
 */
package com.facebook.soloader;

import android.content.Context;

public class SoLoader {
  public static void init(Context context, boolean nativeExopackage) {
  }
}
