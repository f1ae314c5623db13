/*
 * Sales sort tab: highlights only the sales tab, sets sortType to "total_sales_des", resets page
 * to 1 and reloads goods. startPrice and endPrice are not touched.
 */
package com.jalrodex.moku.activity;

import android.view.View;

import com.jalrodex.moku.R;

class SearchGoodSalesSortListener implements View.OnClickListener {
    final SearchGoodResultActivity activity;

    SearchGoodSalesSortListener(SearchGoodResultActivity searchGoodResultActivity) {
        this.activity = searchGoodResultActivity;
    }

    @Override
    public void onClick(View view) {
        this.activity.tvTotal.setBackgroundResource(R.drawable.tv_choose);
        this.activity.tvSale.setBackgroundResource(R.drawable.tv_choose_press);
        this.activity.tvPrice.setBackgroundResource(R.drawable.tv_choose);
        this.activity.page = 1;
        this.activity.sortType = "total_sales_des";
        this.activity.loadGoods();
    }
}
