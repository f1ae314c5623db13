/*
 * Closes the TaoBaoGoodsActivity passed to the constructor by calling its finish method whenever
 * the attached view is clicked.
 */
package com.jalrodex.moku.activity;

import android.view.View;

class BackButtonClickListener implements View.OnClickListener {
    final TaoBaoGoodsActivity activity;

    BackButtonClickListener(TaoBaoGoodsActivity taoBaoGoodsActivity) {
        activity = taoBaoGoodsActivity;
    }

    @Override
    public void onClick(View view) {
        activity.finish();
    }
}
