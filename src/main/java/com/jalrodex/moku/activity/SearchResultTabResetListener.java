/*
 * Gives the price tab the pressed background and the total and sales tabs the normal one, then
 * calls showPricePopup with the clicked view.
 */
package com.jalrodex.moku.activity;

import android.view.View;

import com.jalrodex.moku.R;

class SearchResultTabResetListener implements View.OnClickListener {
    final SearchGoodResultActivity activity;

    SearchResultTabResetListener(SearchGoodResultActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        this.activity.tvTotal.setBackgroundResource(R.drawable.tv_choose);
        this.activity.tvSale.setBackgroundResource(R.drawable.tv_choose);
        this.activity.tvPrice.setBackgroundResource(R.drawable.tv_choose_press);
        this.activity.showPricePopup(view);
    }
}
