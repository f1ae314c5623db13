/*
 * Confirm button of a dialog on the posting screen. Clicking it finishes every activity held by
 * ActivityStack, not only PostingActivity.
 */
package com.jalrodex.moku.activity;

import android.view.View;

import com.jalrodex.moku.Utils.ActivityStack;
import com.jalrodex.moku.view.CommonDialog;

class PostingConfirmListener implements CommonDialog.ButtonClickListener {
    final PostingActivity activity;

    PostingConfirmListener(PostingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        ActivityStack.getInstance().finishAllActivities();
    }

}
