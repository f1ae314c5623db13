package com.jalrodex.moku.callback;

import com.jalrodex.moku.guide.GuideTask;

/**
 * Called once the views a guide points at have been laid out.
 */
public interface LayoutReadyCallback extends GuideTask {
    void onLayoutReady();

    /** As the next step of a guide, it runs once that guide has finished. */
    @Override
    default void onGuideFinished() {
        onLayoutReady();
    }
}
