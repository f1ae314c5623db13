/*
 * Feeds a wiki entry reply into WikiItemFragment. A success dismisses loading and passes the
 * parsed list, unchecked, to setData. A failure on page 1 clears dataList and shows that empty
 * list. A failure on a later page posts HideLoadingRunnable to the recycler view after 500 ms.
 */
package com.jalrodex.moku.fragment;

import com.jalrodex.moku.bean.WikiEntryBean;
import com.jalrodex.moku.network.NetWorkUtils;
import com.jalrodex.moku.network.ResponseMessage;

import java.util.List;

class WikiResponseListener implements NetWorkUtils.OnResponseListener {
    final WikiItemFragment fragment;
    WikiResponseListener( WikiItemFragment fragment) {
        this.fragment=fragment;
    }
    
    @Override
    public void onFailure(Exception e, int type) {
       fragment.dismissLoading();
        if ( fragment.page == 1) {
           fragment. dataList.clear();
           fragment. setData(fragment.dataList);
        }
        if ( fragment.page != 1) {
           fragment  .mRecyclerView.postDelayed(new HideLoadingRunnable(this), 500);
        }
    }
    
    @Override
    public void onSuccess(ResponseMessage responseMessage, int type) {
        fragment. dismissLoading();
        List<WikiEntryBean> wikiEntryBean = (List<WikiEntryBean>) responseMessage.getListData(WikiEntryBean.class);
        fragment. setData(wikiEntryBean);
    }
}
