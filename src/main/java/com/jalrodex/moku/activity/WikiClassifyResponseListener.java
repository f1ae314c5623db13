/*
 * Handles the wiki-category response for the business screen: it closes the loading dialog either
 * way and, on success, swaps in the new categories, refreshes the tag and page adapters, and
 * selects the requested keyword.
 */
package com.jalrodex.moku.activity;

import com.jalrodex.moku.bean.WikiClassifyBean;
import com.jalrodex.moku.network.NetWorkUtils;
import com.jalrodex.moku.network.ResponseMessage;

class WikiClassifyResponseListener implements NetWorkUtils.OnResponseListener {

    final WechatBusinessActicity activity;
    /**
     * The keyword from the original request, selected once the new categories are in place.
     */
    final String keyword;

    WikiClassifyResponseListener(WechatBusinessActicity activity, String keyword) {
        this.activity = activity;
        this.keyword = keyword;
    }

    @Override
    public void onFailure(Exception e, int what) {
        activity.dismissLoadingDialog();
    }

    @Override
    public void onSuccess(ResponseMessage rm, int what) {
        activity.dismissLoadingDialog();
        // The old list is cleared before the field is pointed at the new one.
        activity.classifies.clear();
        activity.classifies = rm.getListData(WikiClassifyBean.class);
        // Both adapters are refreshed before selectCategory runs, so the selection is made against
        // the new data.
        activity.titleAdapter.notifyDataSetChanged();
        activity.pagerAdapter.notifyDataSetChanged();
        activity.selectCategory(keyword);
    }
}
