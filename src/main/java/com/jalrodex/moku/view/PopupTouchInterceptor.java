package com.jalrodex.moku.view;

import android.view.MotionEvent;
import android.view.View;

/**
 * For a popup whose background may not close it: touches outside its content are swallowed, so
 * only the back key (PopupKeyListener) or the content itself closes it.
 */
class PopupTouchInterceptor implements View.OnTouchListener {
    final CustomPopWindow popup;

    PopupTouchInterceptor(CustomPopWindow popup) {
        this.popup = popup;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        int x = (int) event.getX();
        int y = (int) event.getY();
        if (event.getAction() == MotionEvent.ACTION_DOWN
                && (x < 0 || x >= popup.width || y < 0 || y >= popup.height)) {
            return true;
        }
        return event.getAction() == MotionEvent.ACTION_OUTSIDE;
    }
}
