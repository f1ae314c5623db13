/*
 * Opens goods search from the goods screen's "all" control.
 */
package com.jalrodex.moku.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

class OpenSearchGoodsAllListener implements View.OnClickListener {
    final TaoBaoGoodsActivity activity;

    OpenSearchGoodsAllListener(TaoBaoGoodsActivity taoBaoGoodsActivity) {
        this.activity = taoBaoGoodsActivity;
    }

    @Override
    public void onClick(View view) {
        // Widened to Activity only to start SearchGoodsActivity with this screen as the Intent's
        // context.
        Activity activity = this.activity;
        activity.startActivity(new Intent(activity, SearchGoodsActivity.class));
    }
}
