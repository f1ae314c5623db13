package com.jalrodex.moku.activity;

import com.jalrodex.moku.Utils.PictureHelper;
import com.jalrodex.moku.view.PathView;

/**
 * Replacing a cell's photo: the cell's index is kept and the picker opens for one image; the
 * result (request 188) goes into that cell.
 */
class PathIndexListener implements PathView.SwitchImageListener {
    final JigsawSwitchRunnable runnable;

    PathIndexListener(JigsawSwitchRunnable runnable) {
        this.runnable = runnable;
    }

    @Override
    public void onSwitch(int index) {
        runnable.handler.activity.selectedIndex = index;
        PictureHelper.openImagePicker(runnable.handler.activity, 1);
    }
}
