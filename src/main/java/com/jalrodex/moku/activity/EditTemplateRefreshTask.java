/*
 * Captures the template editor's layout as an image after the editing controls are taken off it.
 * For template type 0 it draws the layout straight into a bitmap and saves it. For types 1 and 2
 * it removes the length buttons, moves the bottom items for type 2, and posts
 * EditTemplateCaptureRunnable on the scroll view to do the capture. The loading dialog is
 * dismissed on every path, before any posted capture runs.
 */
package com.jalrodex.moku.activity;

import android.graphics.Bitmap;
import android.graphics.Canvas;

import com.jalrodex.moku.Utils.LoadingDialogUtils;
import com.jalrodex.moku.Utils.ScreenUtils;

class EditTemplateRefreshTask implements Runnable {
    final EditTemplateActivity activity;

    EditTemplateRefreshTask(EditTemplateActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        // Drops pending handler work so that no queued update changes the layout while it is being
        // captured.
        activity.handler.removeCallbacksAndMessages(null);
        if (activity.finalImageView.getParent() != null) {
            activity.templateLayout.removeView(activity.finalImageView);
        }

        if (activity.templateType == 0) {
            // The bitmap takes the layout's current width and height, so the layout must already
            // be measured; a zero size makes createBitmap throw.
            activity.templateBitmap = Bitmap.createBitmap(activity.templateLayout.getWidth(), activity.templateLayout.getHeight(), Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(activity.templateBitmap);
            activity.templateLayout.draw(canvas);
            if (null != activity.templateBitmap) {
                activity.saveImage();
            }
        } else if (activity.templateType == 1
                || activity.templateType == 2) {
            if (activity.addLengthButton != null && activity.addLengthButton.getParent() != null) {
                activity.templateLayout.removeView(activity.addLengthButton);
            }
            if (activity.reduceLengthButton != null && activity.reduceLengthButton.getParent() != null) {
                activity.templateLayout.removeView(activity.reduceLengthButton);
            }
            if (activity.templateType == 2) {
                // Index 0, or an index equal to the module count, gets a 40dp offset; any other
                // index gets 75dp.
                if (activity.currentModuleIndex == 0 || activity.currentModuleIndex == activity.modules.size()) {
                    activity.placeBottomItems(ScreenUtils.dpToPx(activity.context, 40f));
                } else {
                    activity.placeBottomItems(ScreenUtils.dpToPx(activity.context, 75f));
                }
            }
            // Posting defers the capture until the view changes above have been laid out.
            activity.scrollView.post(new EditTemplateCaptureRunnable(this));
        }

        LoadingDialogUtils.dismiss();
    }
}
