package com.jalrodex.moku.guide;

/**
 * The user confirmed a guide step.
 */
public interface ActionCallback {
    void onConfirm();
}
