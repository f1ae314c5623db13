package com.jalrodex.moku.Utils;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

/**
 * Keeps a view (a web page) above the soft keyboard: whenever the visible part of the window
 * changes, the view's height is set to end where the visible part ends, and back when the keyboard
 * closes.
 */
public class ViewHeightFitter {

    private final View view;
    private final View decorView;
    private final int originalHeight;
    private int lastVisibleBottom;

    private ViewHeightFitter(View view, Activity activity) {
        this.view = view;
        this.decorView = activity.getWindow().getDecorView();
        this.originalHeight = view.getLayoutParams() != null ? view.getLayoutParams().height : ViewGroup.LayoutParams.MATCH_PARENT;
    }

    public static void attach(View view, Activity activity) {
        if (view == null) {
            return;
        }
        final ViewHeightFitter fitter = new ViewHeightFitter(view, activity);
        view.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                fitter.fit();
            }
        });
    }

    private void fit() {
        Rect visible = new Rect();
        decorView.getWindowVisibleDisplayFrame(visible);
        if (visible.bottom == lastVisibleBottom || view.getLayoutParams() == null) {
            return;
        }
        lastVisibleBottom = visible.bottom;
        int[] location = new int[2];
        view.getLocationInWindow(location);
        int keyboardHeight = decorView.getHeight() - visible.bottom;
        // A gap of more than a quarter of the window is taken as the keyboard, a smaller one as
        // the navigation bar.
        if (keyboardHeight > decorView.getHeight() / 4) {
            view.getLayoutParams().height = Math.max(0, visible.bottom - location[1]);
        } else {
            view.getLayoutParams().height = originalHeight;
        }
        view.requestLayout();
    }
}
