/*
 * Passes a guide tip's confirm action on to the helper's guideCallback, and does nothing while
 * that callback is unset.
 */
package com.jalrodex.moku.Utils;

import com.jalrodex.moku.guide.ActionCallback;

class NotifyingCallback implements ActionCallback  {
    final GuideViewHelper fragment;

    NotifyingCallback(GuideViewHelper fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onConfirm() {
        if (this.fragment.guideCallback != null) {
            this.fragment.guideCallback.onGuideFinished();
        }
    }
}
