/*
 * Reset button of the search result filters. It closes the price popup if one exists, clears
 * sortType and both price bounds, highlights the total tab while clearing the sales and price
 * tabs, and reloads goods from page 1.
 */
package com.jalrodex.moku.activity;

import android.view.View;

import com.jalrodex.moku.R;

class SearchGoodResetClickListener implements View.OnClickListener {
    final SearchGoodResultActivity activity;

    SearchGoodResetClickListener(SearchGoodResultActivity searchGoodResultActivity) {
        this.activity = searchGoodResultActivity;
    }

    @Override
    public void onClick(View view) {
        if (this.activity.pricePopup != null) {
            this.activity.pricePopup.dismiss();
        }
        this.activity.sortType = "";
        this.activity.startPrice = "";
        this.activity.endPrice = "";
        this.activity.tvTotal.setBackgroundResource(R.drawable.tv_choose_press);
        this.activity.tvSale.setBackgroundResource(R.drawable.tv_choose);
        this.activity.tvPrice.setBackgroundResource(R.drawable.tv_choose);
        // page goes back to 1 before loadGoods, so the reload starts from the first page under the
        // cleared filters.
        this.activity.page = 1;
        this.activity.loadGoods();
    }
}
