package com.jalrodex.moku.view;

import android.content.Context;

/**
 * CommonAlertDialog under the name some screens use (its ButtonClickListener included).
 */
public class AlertTipDialog extends CommonAlertDialog {

    public AlertTipDialog(Context context) {
        super(context);
    }
}
