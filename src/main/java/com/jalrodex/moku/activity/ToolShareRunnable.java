/*
 * Saves the edited images and hands them to ConservedPhoneActivity. The current page is always
 * saved first; when the toggle is checked, every other page is saved after it in pager order. The
 * path list travels in the intent under FILEPATH, and the tool screen then closes.
 */
package com.jalrodex.moku.activity;

import android.content.Intent;

import com.jalrodex.moku.view.PagerItemView;

/**
 * 保存图片并打开转存界面
 */

class ToolShareRunnable implements Runnable {
    final ToolActivity activity;

    ToolShareRunnable(ToolActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        // Clearing first keeps paths from an earlier run out of the list.
        activity.tempImages.clear();
        String path = activity.currentItemView.saveToFile();
        activity.tempImages.add(path);
        // refreshImages runs after the current page is saved and before any other page is written.
        activity.refreshImages();
        boolean decorate = activity.toggleButton.isChecked();
        if (decorate) {
            for (int i = 0; i < activity.pagerItems.size(); i++) {
                PagerItemView view = (PagerItemView) activity.pagerItems.get(i);
                if (view != activity.currentItemView) {
                    path = view.saveToFile();
                    activity.tempImages.add(path);
                }
            }
        }
        Intent intent = new Intent(activity.activity, ConservedPhoneActivity.class);
        intent.putExtra("FLAG", "TOOLACTIVITY");
        intent.putExtra("entry_name", activity.entryType);
        intent.putStringArrayListExtra("FILEPATH", activity.tempImages);
        activity.startActivity(intent);
        activity.finish();
    }
}
