package com.jalrodex.moku.view;

import android.content.Context;

/**
 * CommonAlertDialog under the name some screens use (its ButtonClickListener included).
 */
public class AppAlertDialog extends CommonAlertDialog {

    public AppAlertDialog(Context context) {
        super(context);
    }
}
