/*
 * Opens goods search when the goods screen's search box is tapped.
 */
package com.jalrodex.moku.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

class OpenSearchGoodsSearchBoxListener implements View.OnClickListener {
    final TaoBaoGoodsActivity activity;

    OpenSearchGoodsSearchBoxListener(TaoBaoGoodsActivity taoBaoGoodsActivity) {
        activity = taoBaoGoodsActivity;
    }

    @Override
    public void onClick(View view) {
        // The tap starts SearchGoodsActivity instead of typing in place, so the search itself
        // happens on that screen.
        Activity activity = this.activity;
        activity.startActivity(new Intent(activity, SearchGoodsActivity.class));
    }
}
