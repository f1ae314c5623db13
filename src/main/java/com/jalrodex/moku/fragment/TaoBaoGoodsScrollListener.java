/*
 * Paging trigger for the goods list. When scrolling stops, it calls the fragment's loadGoods, but
 * only if the last item is visible and no load is already running.
 */
package com.jalrodex.moku.fragment;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

class TaoBaoGoodsScrollListener extends RecyclerView.OnScrollListener {
	final TaoBaoGoodsFragment fragment;
	final LinearLayoutManager layoutManager;

	TaoBaoGoodsScrollListener(TaoBaoGoodsFragment fragment, LinearLayoutManager layoutManager) {
		this.fragment = fragment;
		this.layoutManager = layoutManager;
	}

	@Override
	public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
		super.onScrollStateChanged(recyclerView, newState);
		if (newState == RecyclerView.SCROLL_STATE_IDLE) {
			int lastPosition = layoutManager.findLastVisibleItemPosition();
			// load the next page only when the list holds whole pages of 10 and the end is reached
			if (fragment.pendingGoods.size() > 0 && fragment.pendingGoods.size() % 10 == 0) {
				// The loadingGoods check keeps a second request from starting while one is still
				// in flight.
				if (lastPosition >= layoutManager.getItemCount() - 1 && !fragment.loadingGoods) {
					fragment.loadGoods();
				}
			}
		}
	}
}
