/*
 * Button handler for the login prompt. A click starts LoginActivity from the context captured when
 * the handler was built.
 */
package com.jalrodex.moku.Utils;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.jalrodex.moku.activity.LoginActivity;
import com.jalrodex.moku.view.MokuAlertDialog;

final class  LoginDialogClickListener implements MokuAlertDialog.ButtonClickListener {
    final Context context;
    LoginDialogClickListener(Context paramContext) {
        context = paramContext;
    }

    @Override
    public void onClick(View paramView) {
        // The clicked view is ignored. Only the stored context matters.
        Intent localIntent = new Intent(this.context, LoginActivity.class);
        this.context.startActivity(localIntent);
    }
}
