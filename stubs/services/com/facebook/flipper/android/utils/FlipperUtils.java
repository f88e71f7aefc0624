/*
 * Stand-in for Flipper (see com.facebook.flipper.core.FlipperPlugin).
 */
package com.facebook.flipper.android.utils;

import android.content.Context;
import android.content.pm.ApplicationInfo;

public class FlipperUtils {
  /** Flipper is meant for debuggable builds only. */
  public static boolean shouldEnableFlipper(Context context) {
    return (context.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
  }
}
