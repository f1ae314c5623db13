/*
 * Handles each paged post request for the choiceness fragment. On success it parses a list of
 * posting beans, stops the refresh spinner and appends the list to the adapter at the current
 * page. On failure it only hides the loading dialog after the base handling.
 */
package com.jalrodex.moku.fragment;

import com.jalrodex.moku.Utils.MessageUtils;
import com.jalrodex.moku.bean.ChoicenessFirstBean;
import com.jalrodex.moku.network.DefaultResponseListener;
import com.jalrodex.moku.network.ResponseMessage;

import java.util.List;

class ChoicenessPostListener extends DefaultResponseListener {
    final ChoicenessFragment fragment;
    ChoicenessPostListener(ChoicenessFragment fragment) {
        this.fragment = fragment;
    }
    @Override
    public void onFailure(Exception e, int requestCode) {
        super.onFailure(e, requestCode);
        fragment.dismissLoading();
    }
    @Override
    public void onSuccess(ResponseMessage response, int requestCode) {
        fragment.dismissLoading();
        List<ChoicenessFirstBean.PostingBean> postings = response.getListData(ChoicenessFirstBean.PostingBean.class);
        fragment.swipeRefreshLayout.setRefreshing(false);
        fragment.adapter.appendSpecialFollows(postings,fragment.page);
        // The page counter advances only when posts arrive, so after an empty or null page the
        // next request asks for that same page again, and a toast is shown.
        if (postings!=null&&postings.size()>0){
            ++fragment.page;
        }else {
            MessageUtils.showToast("暂无更多数据");
        }
    }
}
