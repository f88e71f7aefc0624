/*
 * Stand-in for Flipper (see com.facebook.flipper.core.FlipperPlugin).
 */
package com.facebook.flipper.plugins.inspector;

public class DescriptorMapping {
  public static DescriptorMapping withDefaults() {
    // Empty here; Flipper's registers the default view descriptors.
    return new DescriptorMapping();
  }
}
