/*
 * Passes a click on a preference goods item, with that item's bean, to the adapter's listener. The
 * listener is read at click time, so clicks made before one is set are ignored.
 */
package com.jalrodex.moku.Adapter;

import android.view.View;

import com.jalrodex.moku.bean.PreferenceGoodsBean;

class PreferenceGoodsClickListener implements View.OnClickListener {
    final PreferenceGoodsAdapter adapter;
    final PreferenceGoodsBean bean;

    PreferenceGoodsClickListener(PreferenceGoodsAdapter adapter, PreferenceGoodsBean bean) {
        this.adapter = adapter;
        this.bean = bean;
    }

    @Override
    public void onClick(View v) {
        if (adapter.listener != null) {
            adapter.listener.onItemClick(bean);
        }
    }
}
