/*
 * Stand-in for Flipper (see FlipperPlugin): a client that keeps its plugins and connects to nothing.
 */
package com.facebook.flipper.core;

import java.util.ArrayList;
import java.util.List;

public class FlipperClient {
  private final List<FlipperPlugin> plugins = new ArrayList<>();
  private boolean started;

  public void addPlugin(FlipperPlugin plugin) {
    plugins.add(plugin);
  }

  public List<FlipperPlugin> getPlugins() {
    return plugins;
  }

  public void start() {
    started = true;
  }

  public boolean isStarted() {
    return started;
  }
}
