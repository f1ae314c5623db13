/*
 * Gets the path view from the activity's template fragment, stores it on the activity, and
 * installs a PathIndexListener as its image-switch listener.
 */
package com.jalrodex.moku.activity;

class JigsawSwitchRunnable implements Runnable {
  final JigsawHandler handler;

  JigsawSwitchRunnable(JigsawHandler jigsawHandler) {
    this.handler = jigsawHandler;
  }

  @Override
  public void run() {
    handler.activity.pathView = handler.activity.templateFragment.getPathView();
    this.handler.activity.pathView.setSwitchImageListener(new PathIndexListener(this));
  }
}
