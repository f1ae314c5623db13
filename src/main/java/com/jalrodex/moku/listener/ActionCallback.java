package com.jalrodex.moku.listener;

/**
 * Moves a guide on to its next step.
 */
public interface ActionCallback {
    void onNext();
}
