package com.jalrodex.moku.view;

import android.content.Context;

/**
 * CommonAlertDialog under the name some screens use (its ButtonClickListener included).
 */
public class TipAlertDialog extends CommonAlertDialog {

    public TipAlertDialog(Context context) {
        super(context);
    }
}
