package com.jalrodex.moku.Utils;

/**
 * Another name for {@link MessageUtils#showToast(String)}.
 */
public class ToastUtils {
    public static void showToast(String message) {
        MessageUtils.showToast(message);
    }
}
