/*
 * Button listener for a MokuAlertDialog on TaoBaoGoodsFragment; its onClick body is empty, so a
 * tap runs no code here.
 */
package com.jalrodex.moku.fragment;

import android.view.View;

import com.jalrodex.moku.view.MokuAlertDialog;

class TaoBaoGoodsClickListener implements MokuAlertDialog.ButtonClickListener {
    final TaoBaoGoodsFragment fragment;

    TaoBaoGoodsClickListener(TaoBaoGoodsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
    }
}
