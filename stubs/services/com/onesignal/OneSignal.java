/*
 * Stand-in for the OneSignal push-notification SDK, which needs a OneSignal account (an app id) to
 * do anything. It holds only the member the app calls and sends nothing anywhere.
 */
package com.onesignal;

public class OneSignal {
  public static void setExternalUserId(String externalId) {
  }
}
