package com.jalrodex.moku.view;

import android.content.Context;

/**
 * CommonAlertDialog under the name some screens use (its ButtonClickListener included).
 */
public class ConfirmDialog extends CommonAlertDialog {

    public ConfirmDialog(Context context) {
        super(context);
    }
}
