/*
 * Handles one page of cloud search results. A null or empty first page replaces the list with the
 * empty-tip view. On later pages it only toasts that there is no more data. A non-empty page is
 * appended to cloudList and handed to the adapter with the current page number, and page then
 * advances so the next search fetches the following page. A failure shows the empty tip only if
 * nothing has loaded yet.
 */
package com.jalrodex.moku.activity;

import android.view.View;

import androidx.core.content.ContextCompat;

import com.jalrodex.moku.R;
import com.jalrodex.moku.Utils.ToastUtils;
import com.jalrodex.moku.bean.CloudSecondBean;
import com.jalrodex.moku.network.NetWorkUtils;
import com.jalrodex.moku.network.ResponseMessage;

import java.util.List;

class SearchCloudResponseListener implements NetWorkUtils.OnResponseListener {
    final SearchCloudActivity activity;

    SearchCloudResponseListener(SearchCloudActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(Exception e, int code) {
        activity.dismissLoadingDialog();

        // Pages loaded earlier stay on screen after a failure; the empty tip appears only when
        // cloudList holds nothing.
        if(activity.cloudList.size()==0){
            activity.recylerView.setVisibility(View.GONE);
            activity.emptyTipView.setVisibility(View.VISIBLE);
            activity.emptyTipView.setTipText("暂无搜索结果~~~");
            activity.emptyTipView.setTextColor(ContextCompat.getColor(activity.activity, R.color.moku_color_yellow));
        }
    }

    @Override
    public void onSuccess(ResponseMessage responseMessage, int code) {
        activity.dismissLoadingDialog();
        List<CloudSecondBean> cloudSecondBeans = responseMessage.getListData(CloudSecondBean.class);
        // A null list takes the same two paths as an empty list below.
        if (cloudSecondBeans == null) {
            if(activity.page==1){
                activity.recylerView.setVisibility(View.GONE);
                activity.emptyTipView.setVisibility(View.VISIBLE);
                activity.emptyTipView.setTipText("暂无搜索结果~~~");
                activity.emptyTipView.setTextColor(ContextCompat.getColor(activity.activity, R.color.moku_color_yellow));
            } else {
                ToastUtils.showToast("暂无更多数据");
            }

        } else {
            if (cloudSecondBeans.size() == 0) {
                if(activity.page==1){
                    activity.recylerView.setVisibility(View.GONE);
                    activity.emptyTipView.setVisibility(View.VISIBLE);
                    activity.emptyTipView.setTipText("暂无搜索结果~~~");
                    activity.emptyTipView.setTextColor(ContextCompat.getColor(activity.activity, R.color.moku_color_yellow));
                } else {
                    ToastUtils.showToast("暂无更多数据");
                }

            } else {
                activity.recylerView.setVisibility(View.VISIBLE);
                activity.emptyTipView.setVisibility(View.GONE);
                activity.cloudList.addAll(cloudSecondBeans);
                // refreshItems receives the page number before the increment: the first batch goes
                // in with page 1, and page then becomes 2.
                activity.adapter.refreshItems(cloudSecondBeans, activity.page);
                activity.page++;
            }
        }

    }
}
