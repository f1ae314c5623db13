/*
 * Starts a new goods search from the text in the search box.
 */
package com.jalrodex.moku.activity;

import android.text.TextUtils;
import android.view.View;

import com.jalrodex.moku.Utils.MessageUtils;

class SearchButtonClickListener implements View.OnClickListener {
    final SearchGoodResultActivity activity;

    SearchButtonClickListener(SearchGoodResultActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // A blank or whitespace-only query only shows a toast asking for a search term; nothing is
        // reset or loaded.
        if (TextUtils.isEmpty(this.activity.searchEdit.getText().toString().trim())) {
            MessageUtils.showToast("请输入要查询的商品");
        } else {
            this.activity.toggleKeyboard();
            // A new query clears the sort type and the price range, saves the trimmed text to
            // history and restarts at page 1 before loadGoods fetches results.
            this.activity.sortType = "";
            this.activity.startPrice = "";
            this.activity.endPrice = "";
            SearchGoodResultActivity.saveHistoryFor(this.activity, this.activity.searchEdit.getText().toString().trim());
            this.activity.page = 1;
            this.activity.loadGoods();
        }
    }
}
