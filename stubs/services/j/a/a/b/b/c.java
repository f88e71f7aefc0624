/*
 * Stand-in for the second Flipper plugin that DebugToolsInitializer adds, which the code names
 * only as j.a.a.b.b.c (see com.facebook.flipper.core.FlipperPlugin). It takes the Application.
 */
package j.a.a.b.b;

import android.content.Context;

import com.facebook.flipper.core.FlipperPlugin;

public class c implements FlipperPlugin {
  public c(Context context) {
  }
}
