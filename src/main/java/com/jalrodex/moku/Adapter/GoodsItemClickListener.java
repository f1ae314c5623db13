/*
 * Forwards a tap to the adapter's listener with the TaoBaoGoodsBean captured at creation. When no
 * listener is set, the tap is ignored.
 */
package com.jalrodex.moku.Adapter;

import android.view.View;

import com.jalrodex.moku.bean.TaoBaoGoodsBean;

class GoodsItemClickListener implements View.OnClickListener {
    final GoodsItemAdapter adapter;
    final TaoBaoGoodsBean bean;

    GoodsItemClickListener(GoodsItemAdapter adapter, TaoBaoGoodsBean bean) {
        this.adapter = adapter;
        this.bean = bean;
    }

    @Override
    public void onClick(View v) {
        if (adapter.listener != null) {
            adapter.listener.onGoodsClick(bean);
        }
    }
}
