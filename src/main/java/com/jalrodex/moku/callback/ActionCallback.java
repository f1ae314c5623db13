package com.jalrodex.moku.callback;

/**
 * Action of a guide step. Implementers override one of the two names; callers call onAction(),
 * which hands on to refresh() when only that one is overridden.
 */
public interface ActionCallback {
    default void onAction() {
        refresh();
    }

    default void refresh() {
    }
}
