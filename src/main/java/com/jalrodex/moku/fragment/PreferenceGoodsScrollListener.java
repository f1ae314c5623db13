/*
 * Loads the next goods page when scrolling stops with the adapter's last item visible. This
 * happens only if the previous response left firstPage at 0 and the footer is hidden.
 */
package com.jalrodex.moku.fragment;

import androidx.recyclerview.widget.RecyclerView;

class PreferenceGoodsScrollListener extends RecyclerView.OnScrollListener {
    final PreferenceGoodsFragment fragment;
    PreferenceGoodsScrollListener(PreferenceGoodsFragment fragment) {
        this.fragment = fragment;
    }
    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        super.onScrollStateChanged(recyclerView, newState);
        if (newState==RecyclerView.SCROLL_STATE_IDLE&&fragment.firstPage==0&&fragment.layoutManager.findLastVisibleItemPosition()==fragment.adapter.getItemCount()-1&&!fragment.adapter.isFooterVisible()) {
            fragment.loadGoods();
            // The footer doubles as a busy flag. Later idle events fail the footer check until the
            // response listener hides it again.
            fragment.adapter.setFooterVisible(true);
        }
    }
}
