package com.jalrodex.moku.guide;

/**
 * Called once a guide has gone and the views of the next step are laid out.
 */
public interface LayoutReadyCallback {
    void onLayoutReady();
}
