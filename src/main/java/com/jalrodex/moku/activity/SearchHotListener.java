package com.jalrodex.moku.activity;

import com.jalrodex.moku.bean.HotSearch;
import com.jalrodex.moku.network.NetWorkUtils;
import com.jalrodex.moku.network.ResponseMessage;

import java.util.List;

/**
 * Appends the title of every returned hot search to activity.hotSearchNames, then hands the whole list
 * to the hot-word view.
 */
class SearchHotListener implements NetWorkUtils.OnResponseListener {
    final SearchActivity activity;

    SearchHotListener(SearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(Exception e, int code) {
        activity.dismissLoadingDialog();
    }

    @Override
    public void onSuccess(ResponseMessage message, int code) {
        activity.dismissLoadingDialog();
        List<HotSearch> tags = message.getListData(HotSearch.class);
        for (int i = 0; i < tags.size(); i++) {
            // hotWords is never cleared here, so a second successful response adds its titles
            // again.
            activity.hotSearchNames.add(tags.get(i).title);
        }
        activity.multipleHotTextView.setTextViews(activity.hotSearchNames);
    }
}
