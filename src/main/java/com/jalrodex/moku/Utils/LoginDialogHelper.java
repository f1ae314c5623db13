/*
 * Builds a login prompt with a cancel button that has no listener and a button that opens
 * LoginActivity through LoginDialogClickListener.
 */
package com.jalrodex.moku.Utils;

import android.content.Context;

import com.jalrodex.moku.view.MokuAlertDialog;

public class LoginDialogHelper {
    public static void showLoginDialog(final Context context) {
        MokuAlertDialog dialog = new MokuAlertDialog(context);
        dialog.setTitle("请登录");
        dialog.insertButton("取消", null);
        dialog.addButton("立即登录", new LoginDialogClickListener(context));
    }
}
