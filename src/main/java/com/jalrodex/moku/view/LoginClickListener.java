/*
 * Starts LoginActivity with the context of the EmptyTipView it was given; that context is read
 * when the button is clicked.
 */
package com.jalrodex.moku.view;

import android.content.Intent;
import android.view.View;

import com.jalrodex.moku.activity.LoginActivity;

/**
 * The empty view's login button opens the login screen.
 */
class LoginClickListener implements View.OnClickListener {
    final EmptyTipView emptyTipView;

    LoginClickListener(EmptyTipView emptyTipView) {
        this.emptyTipView = emptyTipView;
    }

    @Override
    public void onClick(View v) {
        emptyTipView.context.startActivity(new Intent(emptyTipView.context, LoginActivity.class));
    }
}
