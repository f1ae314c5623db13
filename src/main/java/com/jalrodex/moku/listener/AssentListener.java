package com.jalrodex.moku.listener;

/**
 * Events of the wiki detail lists. Each implementer overrides the ones it handles; the others do
 * nothing.
 */
public interface AssentListener {
    /** The assent (like) count was tapped by a logged-in user. */
    default void onAssent() {
    }

    /** A grid cell at position was tapped. */
    default void onItemClick(int position) {
        scrollToTop(position);
    }

    /** Scroll the list so that the item at position comes to the top. */
    default void scrollToTop(int position) {
    }

    default void onScrollEnd() {
    }
}
