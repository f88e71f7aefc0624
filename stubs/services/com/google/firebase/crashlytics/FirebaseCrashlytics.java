/*
 * Stand-in for Firebase Crashlytics, which reports to an account's Firebase project and can't run
 * here without one. It holds only the members the app calls and sends nothing anywhere.
 */
package com.google.firebase.crashlytics;

public class FirebaseCrashlytics {
  private static final FirebaseCrashlytics INSTANCE = new FirebaseCrashlytics();

  public static FirebaseCrashlytics getInstance() {
    return INSTANCE;
  }

  public void recordException(Throwable throwable) {
  }
}
