/*
 * Applies a gender pick from the account dialog: the chosen label is shown, a one-based code is
 * stored and the dialog is closed.
 */
package com.jalrodex.moku.activity;

import android.content.DialogInterface;

/**
 * 性别选择框事件
 */

class AccountManageDialogClickListener implements DialogInterface.OnClickListener {
    final AccountManageActivity activity;

    AccountManageDialogClickListener(AccountManageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        activity.tvGender.setText(activity.genders[which]);
        // The item index is shifted by one, so picking the first entry (which 0) stores 1.
        activity.gender = which + 1;
        dialog.dismiss();
    }
}
