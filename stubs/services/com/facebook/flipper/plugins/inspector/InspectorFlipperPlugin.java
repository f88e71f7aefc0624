/*
 * Stand-in for Flipper (see com.facebook.flipper.core.FlipperPlugin): the layout inspector plugin.
 */
package com.facebook.flipper.plugins.inspector;

import android.content.Context;

import com.facebook.flipper.core.FlipperPlugin;

public class InspectorFlipperPlugin implements FlipperPlugin {
  /**
   * Arguments ignored here; Flipper's plugin uses them to inspect views.
   */
  public InspectorFlipperPlugin(Context context, DescriptorMapping descriptorMapping) {
  }
}
