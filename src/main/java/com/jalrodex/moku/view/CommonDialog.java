package com.jalrodex.moku.view;

import android.content.Context;

/**
 * CommonAlertDialog under the name some screens use (its ButtonClickListener included).
 */
public class CommonDialog extends CommonAlertDialog {

    public CommonDialog(Context context) {
        super(context);
    }
}
