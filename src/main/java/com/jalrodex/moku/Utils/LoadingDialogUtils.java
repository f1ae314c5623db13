/*
 * Every show and dismiss alias leads to show(context, message) or dismiss(), which share one
 * static dialog and the context that built it.
 */
package com.jalrodex.moku.Utils;

import android.app.Activity;
import android.content.Context;

import com.jalrodex.moku.view.dialog.LoadingDialog;

/**
 * One loading dialog at a time. Showing it over another screen first closes the one shown before;
 * a null message keeps the dialog's own tip.
 */
public class LoadingDialogUtils {
    private static LoadingDialog dialog;
    private static Context owner;

    public static void show(Context context) {
        show(context, null);
    }

    public static void show(Context context, String message) {
        // A finishing activity can no longer show windows, so the call is dropped.
        if (context instanceof Activity && ((Activity) context).isFinishing()) {
            return;
        }
        // A dialog belongs to the context it was built with, compared by identity; another context
        // closes it and builds a new one.
        if (dialog == null || owner != context) {
            dismiss();
            dialog = new LoadingDialog(context);
            owner = context;
        }
        // Repeated calls on the same screen reuse the dialog already showing and only change its
        // tip.
        if (!dialog.isShowing()) {
            dialog.show();
        }
        if (message != null) {
            dialog.setTip(message);
        }
    }

    public static void showLoading(Context context) {
        show(context);
    }

    public static void showLoading(Context context, String message) {
        show(context, message);
    }

    public static void showLoadingDialog(Context context) {
        show(context);
    }

    public static void showWithMessage(Context context, String message) {
        show(context, message);
    }

    public static void showMessage(Context context, String message) {
        show(context, message);
    }

    public static void dismiss() {
        if (dialog != null) {
            try {
                if (dialog.isShowing()) {
                    dialog.dismiss();
                }
            } catch (IllegalArgumentException e) {
                // its window is already gone with its activity
            }
            // Both references are cleared even when dismissing failed, so the next show always
            // builds a fresh dialog.
            dialog = null;
            owner = null;
        }
    }

    public static void dismissLoading() {
        dismiss();
    }

    public static void dismissLoadingDialog() {
        dismiss();
    }
}
