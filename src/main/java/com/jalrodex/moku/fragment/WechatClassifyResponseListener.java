/*
 * Receives the classify list request for WechatBusinessActivity. Both outcomes close the loading
 * dialog, and only success replaces the tabs.
 */
package com.jalrodex.moku.fragment;

import com.jalrodex.moku.bean.WikiClassifyBean;
import com.jalrodex.moku.network.NetWorkUtils;
import com.jalrodex.moku.network.ResponseMessage;

class WechatClassifyResponseListener implements NetWorkUtils.OnResponseListener {
    final WechatBusinessActivity activity;
    final String classifyName;

    WechatClassifyResponseListener(WechatBusinessActivity activity, String classifyName) {
        this.activity = activity;
        this.classifyName = classifyName;
    }

    @Override
    public void onFailure(Exception e, int requestCode) {
        activity.dismissLoadingDialog();
    }

    @Override
    public void onSuccess(ResponseMessage message, int requestCode) {
        activity.dismissLoadingDialog();
        // The old list is cleared and the field then points to the newly parsed WikiClassifyBean
        // list. Both adapters are notified after that, and the title matching classifyName is
        // selected last, once the new list is in place.
        activity.classifyList.clear();
        activity.classifyList = message.getListData(WikiClassifyBean.class);
        activity.titleAdapter.notifyDataSetChanged();
        activity.pagerAdapter.notifyDataSetChanged();
        activity.selectCurrentTitle(classifyName);
    }
}
