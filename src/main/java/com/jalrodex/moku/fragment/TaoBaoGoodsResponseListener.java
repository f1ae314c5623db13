/*
 * Applies one page of goods from the server to TaoBaoGoodsFragment. The loadingGoods flag is
 * cleared in both callbacks so another page can be requested. Page 1 replaces pendingGoods and
 * later pages are appended to it. The page counter moves on after each successful reply while the
 * views exist, and the refresh spinner is stopped whenever its view is still there.
 */
package com.jalrodex.moku.fragment;

import android.view.View;

import com.jalrodex.moku.bean.TaoBaoGoodsBean;
import com.jalrodex.moku.network.NetWorkUtils;
import com.jalrodex.moku.network.ResponseMessage;

class TaoBaoGoodsResponseListener implements NetWorkUtils.OnResponseListener {
    final TaoBaoGoodsFragment fragment;

    TaoBaoGoodsResponseListener(TaoBaoGoodsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onFailure(Exception e, int requestId) {
        fragment.loadingGoods = false;
        if (fragment.mRefresh != null) {
            fragment.mRefresh.setRefreshing(false);
        }
    }

    @Override
    public void onSuccess(ResponseMessage response, int requestId) {
        fragment.loadingGoods = false;
        // The views are unbound once the fragment is destroyed; an answer after that changes nothing.
        if (fragment.mRefresh == null) {
            return;
        }
        // goods holds only the page just received, while pendingGoods accumulates every page
        // shown.
        fragment.goods = response.getListData(TaoBaoGoodsBean.class);

        if (fragment.goods != null) {
            if (fragment.page == 1) {
                fragment.pendingGoods.clear();
                fragment.pendingGoods.addAll(fragment.goods);
                fragment.adapter.setGoods(fragment.pendingGoods, 1);
                fragment.adapter.notifyDataSetChanged();
            } else {
                // Appending lets the adapter animate just the new rows: with 20 goods held and 10
                // arriving, positionStart is 20 and notifyItemRangeInserted(20, 10) is sent.
                int positionStart = fragment.pendingGoods.size();
                fragment.pendingGoods.addAll(fragment.goods);
                fragment.adapter.setGoods(fragment.pendingGoods, 1);
                fragment.adapter.notifyItemRangeInserted(positionStart, fragment.goods.size());
            }
        }
        // The empty tip is shown when there are no goods and hidden otherwise.
        if (fragment.pendingGoods.size() == 0) {
            fragment.et.setVisibility(View.VISIBLE);
            fragment.et.setTipText("暂无此优惠券");
        } else {
            fragment.et.setVisibility(View.GONE);
        }

        fragment.page += 1;
        fragment.mRefresh.setRefreshing(false);
    }
}
