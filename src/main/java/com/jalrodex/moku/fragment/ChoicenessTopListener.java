/*
 * Receives the top-section data for the choiceness fragment. Both outcomes stop the
 * pull-to-refresh spinner, and a failure also hides the loading dialog. A success parses one
 * ChoicenessFirstBean and passes its platTop and userTop lists to the adapter together.
 */
package com.jalrodex.moku.fragment;

import com.jalrodex.moku.bean.ChoicenessFirstBean;
import com.jalrodex.moku.network.DefaultResponseListener;
import com.jalrodex.moku.network.ResponseMessage;

class ChoicenessTopListener extends DefaultResponseListener {
    final ChoicenessFragment fragment;
    ChoicenessTopListener(ChoicenessFragment fragment) {
        this.fragment = fragment;
    }
    @Override
    public void onFailure(Exception e, int requestCode) {
        super.onFailure(e, requestCode);
        fragment.swipeRefreshLayout.setRefreshing(false);
        fragment.dismissLoading();
    }
    @Override
    public void onSuccess(ResponseMessage response, int requestCode) {
        fragment.swipeRefreshLayout.setRefreshing(false);
        ChoicenessFirstBean wishUser= response.getSimpleData(ChoicenessFirstBean.class);
        fragment.adapter.setTopData(wishUser.platTop,wishUser.userTop);
    }
}
