/*
 * Blinks the activity's final image view inside the template layout by passing two delayed
 * messages back and forth. Message 0 adds the view and counts one blink. Message 1 removes the
 * view and queues the next add while fewer than three blinks have run.
 */
package com.jalrodex.moku.activity;

import android.os.Handler;
import android.os.Message;

class EditTemplateHandler extends Handler {
    final EditTemplateActivity activity;

    EditTemplateHandler(EditTemplateActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        switch (msg.what) {
            case 0:
                // addView throws for a view that already has a parent, so an attached view is
                // removed first.
                if (activity.finalImageView.getParent() != null) {
                    activity.templateLayout.removeView(activity.finalImageView);
                }
                activity.templateLayout.addView(activity.finalImageView);
                activity.lastIndex++;
                this.sendEmptyMessageDelayed(1, 500);
                break;
            case 1:
                activity.templateLayout.removeView(activity.finalImageView);
                // If lastIndex starts at 0, the adds raise it to 1, 2 and 3, and the loop stops
                // after the third removal.
                if (activity.lastIndex < 3) {
                    this.sendEmptyMessageDelayed(0, 500);
                }
                break;
        }
    }
}
