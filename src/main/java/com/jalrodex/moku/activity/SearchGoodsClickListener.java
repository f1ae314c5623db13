/*
 * Forwards a click on its view to the search activity's clearHistory, with no confirmation step.
 */
package com.jalrodex.moku.activity;

import android.view.View;

class SearchGoodsClickListener implements View.OnClickListener {
    final SearchGoodsActivity activity;

    SearchGoodsClickListener(SearchGoodsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.clearHistory();
    }
}
