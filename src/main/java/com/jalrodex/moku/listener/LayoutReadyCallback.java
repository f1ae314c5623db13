package com.jalrodex.moku.listener;

/**
 * Called once the guide's target view has been laid out and can be located on screen.
 */
public interface LayoutReadyCallback {
    void onLocated();
}
