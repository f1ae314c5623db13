package com.jalrodex.moku.activity;

import android.view.View;

import com.jalrodex.moku.view.MokuAlertDialog;

/**
 * Listener for the confirm button in SearchGoodsItemClickListener2's dialog; its onClick body is
 * empty.
 */
class EmptyDialogButtonListener implements MokuAlertDialog.ButtonClickListener {
    final SearchGoodsItemClickListener2 owner;

    EmptyDialogButtonListener(SearchGoodsItemClickListener2 owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View view) {
    }
}
