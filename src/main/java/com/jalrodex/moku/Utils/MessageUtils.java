package com.jalrodex.moku.Utils;

import android.os.Handler;
import android.os.Looper;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

/**
 * Toasts from any thread: one custom-layout toast (ShowToastRunnable) through the application
 * context, shown on the main thread.
 */
public class MessageUtils {
    static Toast toast;
    static TextView textView;
    static ImageView imageView;

    private static final Handler handler = new Handler(Looper.getMainLooper());

    public static void showToast(String message) {
        runOnMainThread(new ShowToastRunnable(message));
    }

    public static void showErrorToast(String message) {
        showToast(message);
    }

    private static void runOnMainThread(Runnable runnable) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            runnable.run();
        } else {
            handler.post(runnable);
        }
    }
}
