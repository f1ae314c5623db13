package com.jalrodex.moku.view;

import android.view.MotionEvent;
import android.view.View;
import android.view.ViewParent;

/**
 * Holds the carousel still while a finger is on an image, and restarts it afterwards. The touch is
 * not consumed, so the image's click still works.
 */
class ImageTouchListener implements View.OnTouchListener {
    final ImageCycleView.CyclePagerAdapter adapter;

    ImageTouchListener(ImageCycleView.CyclePagerAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        ViewParent parent = v.getParent();
        while (parent != null && !(parent instanceof ImageCycleView)) {
            parent = parent.getParent();
        }
        if (parent != null) {
            ImageCycleView cycleView = (ImageCycleView) parent;
            switch (event.getActionMasked()) {
                case MotionEvent.ACTION_DOWN:
                    cycleView.stopAutoScroll();
                    break;
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                    cycleView.startAutoScroll();
                    break;
            }
        }
        return false;
    }
}
