package com.jalrodex.moku.view;

import android.content.Context;

/**
 * The app's common alert: a CommonAlertDialog (shown on construction, title, message, a row of
 * buttons that close it before calling their listener) with negative/positive buttons as well.
 * setTitle and setMessage return this type so that chains can go on to those buttons.
 */
public class MokuAlertDialog extends CommonAlertDialog {

    public MokuAlertDialog(Context context) {
        super(context);
    }

    @Override
    public MokuAlertDialog setTitle(int titleId) {
        super.setTitle(titleId);
        return this;
    }

    @Override
    public MokuAlertDialog setTitle(String title) {
        super.setTitle(title);
        return this;
    }

    @Override
    public MokuAlertDialog setMessage(int messageId) {
        super.setMessage(messageId);
        return this;
    }

    @Override
    public MokuAlertDialog setMessage(String message) {
        super.setMessage(message);
        return this;
    }

    /**
     * The cancel side: goes first when called before setPositiveButton, as the callers do.
     */
    public MokuAlertDialog setNegativeButton(String text, ButtonClickListener listener) {
        insertButton(text, listener);
        return this;
    }

    public MokuAlertDialog setPositiveButton(String text, ButtonClickListener listener) {
        addButton(text, listener);
        return this;
    }
}
