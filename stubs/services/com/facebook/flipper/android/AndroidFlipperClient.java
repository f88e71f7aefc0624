/*
 * Stand-in for Flipper (see com.facebook.flipper.core.FlipperPlugin): one client per process.
 */
package com.facebook.flipper.android;

import android.content.Context;

import com.facebook.flipper.core.FlipperClient;

public class AndroidFlipperClient {
  private static FlipperClient instance;

  public static synchronized FlipperClient getInstance(Context context) {
    if (instance == null) {
      instance = new FlipperClient();
    }
    return instance;
  }
}
