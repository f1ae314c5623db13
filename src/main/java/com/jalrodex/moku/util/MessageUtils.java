package com.jalrodex.moku.util;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import com.jalrodex.moku.MokuApplication;

/**
 * Toasts and simple dialogs.
 */
public class MessageUtils {

    /**
     * Shows the text with the application's context.
     */
    public static void showToast(String msg) {
        showToast(MokuApplication.getInstance(), msg);
    }

    /**
     * May be called from any thread: off the main thread the toast is posted to it.
     */
    public static void showToast(Context context, final String msg) {
        if (context == null) {
            return;
        }
        final Context appContext = context.getApplicationContext();
        if (Looper.myLooper() == Looper.getMainLooper()) {
            Toast.makeText(appContext, msg, Toast.LENGTH_SHORT).show();
            return;
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                Toast.makeText(appContext, msg, Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * A not yet shown spinner dialog with the message; touching outside does not close it.
     */
    public static ProgressDialog getProgressDialog(Context context, String msg) {
        ProgressDialog dialog = new ProgressDialog(context);
        dialog.setMessage(msg);
        dialog.setCanceledOnTouchOutside(false);
        return dialog;
    }

    /**
     * Shows a message with one "确定" button that runs the listener (null only closes it).
     */
    public static AlertDialog showDialog(Context context, String title, String msg,
                                         DialogInterface.OnClickListener listener, boolean cancelable) {
        return new AlertDialog.Builder(context)
                .setTitle(title)
                .setMessage(msg)
                .setPositiveButton("确定", listener)
                .setCancelable(cancelable)
                .show();
    }
}
