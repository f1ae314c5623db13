package com.jalrodex.moku.listener;

import com.jalrodex.moku.guide.GuideTask;

/**
 * Called once the guide's target view has been laid out and can be located on screen.
 */
public interface LayoutReadyCallback extends GuideTask {
    void onLocated();

    /** As the next step of a guide, it runs once that guide has finished. */
    @Override
    default void onGuideFinished() {
        onLocated();
    }
}
