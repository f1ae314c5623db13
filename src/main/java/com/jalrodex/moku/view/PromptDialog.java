package com.jalrodex.moku.view;

import android.content.Context;

/**
 * MokuAlertDialog under the name some screens use.
 */
public class PromptDialog extends MokuAlertDialog {

    public PromptDialog(Context context) {
        super(context);
    }
}
