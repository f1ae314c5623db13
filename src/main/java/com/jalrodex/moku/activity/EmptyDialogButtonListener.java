package com.jalrodex.moku.activity;

import android.view.View;

import com.jalrodex.moku.view.MokuAlertDialog;

/**
 * Listener for the confirm button in SearchGoodsResultItemClickListener's dialog; its onClick body is
 * empty.
 */
class EmptyDialogButtonListener implements MokuAlertDialog.ButtonClickListener {
    final SearchGoodsResultItemClickListener owner;

    EmptyDialogButtonListener(SearchGoodsResultItemClickListener owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View view) {
    }
}
