/*
 * Handles each page of the preference goods request. Both outcomes hide the loading dialog, stop
 * the refresh spinner and hide the footer. A non-empty page goes to the adapter at the current
 * page number, and then the page counter advances.
 */
package com.jalrodex.moku.fragment;

import com.jalrodex.moku.bean.PreferenceGoodsBean;
import com.jalrodex.moku.network.NetWorkUtils;
import com.jalrodex.moku.network.ResponseMessage;

import java.util.List;

class PreferenceGoodsResponseListener implements NetWorkUtils.OnResponseListener {

    final PreferenceGoodsFragment fragment;

    PreferenceGoodsResponseListener(PreferenceGoodsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onFailure(Exception e, int requestCode) {
        fragment.dismissLoading();
        fragment.mRefresh.setRefreshing(false);
        fragment.adapter.setFooterVisible(false);
    }

    @Override
    public void onSuccess(ResponseMessage response, int requestCode) {
        fragment.dismissLoading();
        fragment.mRefresh.setRefreshing(false);
        fragment.adapter.setFooterVisible(false);
        List<PreferenceGoodsBean> goods = response.getListData(PreferenceGoodsBean.class);
        if (goods != null && goods.size() > 0) {
            fragment.adapter.setGoods(goods,fragment.page);
            // PreferenceGoodsScrollListener loads more only when this is 0. For example, 20 or 40
            // items give 0, while 7 items give 7 and stop further paging.
            fragment.firstPage = goods.size() % 20;
            ++fragment.page;
            // loadTaokeUrl runs only while isLoading is false, and the flip to true keeps later
            // pages from calling it again.
            if (!fragment.isLoading){
                fragment.loadTaokeUrl();
                fragment.isLoading = !fragment.isLoading;
            }
        } else if (fragment.page == 1) {
            // an empty first page, as after a refresh, empties the list
            fragment.adapter.setGoods(goods, 1);
        }
    }
}
