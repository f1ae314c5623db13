/*
 * Button handler for a MokuAlertDialog in the preference goods fragment. Its click body is empty,
 * so the button triggers no action of its own.
 */
package com.jalrodex.moku.fragment;

import android.view.View;

import com.jalrodex.moku.view.MokuAlertDialog;

class PreferenceGoodsDialogListener implements MokuAlertDialog.ButtonClickListener {
    final PreferenceGoodsFragment fragment;
    PreferenceGoodsDialogListener(PreferenceGoodsFragment fragment) {
        this.fragment = fragment;
    }
    @Override
    public void onClick(View view) {
    }
}
