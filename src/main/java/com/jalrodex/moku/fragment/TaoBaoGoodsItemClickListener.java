/*
 * Item click handler for the goods adapter; it passes the tapped TaoBaoGoodsBean, together with
 * the fragment, to the static TaoBaoGoodsFragment.showJumpDialogFor.
 */
package com.jalrodex.moku.fragment;

import com.jalrodex.moku.Adapter.GoodsItemAdapter;
import com.jalrodex.moku.bean.TaoBaoGoodsBean;

class TaoBaoGoodsItemClickListener implements GoodsItemAdapter.OnGoodsClickListener {
	final TaoBaoGoodsFragment fragment;

	TaoBaoGoodsItemClickListener(TaoBaoGoodsFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onGoodsClick(TaoBaoGoodsBean bean) {
		TaoBaoGoodsFragment.showJumpDialogFor(fragment, bean);
	}
}
