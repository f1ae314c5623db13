/*
 * Item-click hook for the preference goods adapter. It passes the tapped goods bean, along with
 * this listener's fragment, to the fragment's static showJumpDialogFor.
 */
package com.jalrodex.moku.fragment;

import com.jalrodex.moku.Adapter.PreferenceGoodsAdapter;
import com.jalrodex.moku.bean.PreferenceGoodsBean;

class PreferenceGoodsItemListener implements PreferenceGoodsAdapter.GoodsClickListener {
    final PreferenceGoodsFragment fragment;
    PreferenceGoodsItemListener(PreferenceGoodsFragment fragment) {
        this.fragment = fragment;
    }
    @Override
    public void onItemClick(PreferenceGoodsBean bean) {
        PreferenceGoodsFragment.showJumpDialogFor(fragment, bean);
    }
}
