package com.jalrodex.moku.activity;

import android.view.View;
import android.widget.EditText;

/**
 * "完成" of the price popup: filters the results to the typed price range (a blank field leaves
 * that end open) and loads them again from page 1.
 */
class PriceFilterClickListener implements View.OnClickListener {
    final SearchGoodResultActivity activity;
    final EditText etHigh;
    final EditText etLow;

    PriceFilterClickListener(SearchGoodResultActivity activity, EditText etHigh, EditText etLow) {
        this.activity = activity;
        this.etHigh = etHigh;
        this.etLow = etLow;
    }

    @Override
    public void onClick(View v) {
        activity.startPrice = etLow.getText().toString().trim();
        activity.endPrice = etHigh.getText().toString().trim();
        activity.pricePopup.dismiss();
        activity.page = 1;
        activity.loadGoods();
    }
}
