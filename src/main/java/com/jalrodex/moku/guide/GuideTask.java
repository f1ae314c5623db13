package com.jalrodex.moku.guide;

/**
 * The step that runs once a guide has finished (been dismissed).
 */
public interface GuideTask {
    void onGuideFinished();
}
