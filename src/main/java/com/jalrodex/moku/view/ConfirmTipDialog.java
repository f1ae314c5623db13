package com.jalrodex.moku.view;

import android.content.Context;

/**
 * MokuAlertDialog under the name some screens use.
 */
public class ConfirmTipDialog extends MokuAlertDialog {

    public ConfirmTipDialog(Context context) {
        super(context);
    }
}
