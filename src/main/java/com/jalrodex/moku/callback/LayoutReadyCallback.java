package com.jalrodex.moku.callback;

/**
 * Called once the views a guide points at have been laid out.
 */
public interface LayoutReadyCallback {
    void onLayoutReady();
}
