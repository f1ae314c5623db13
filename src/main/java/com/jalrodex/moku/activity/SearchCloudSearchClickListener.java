/*
 * Search button handler. A query that is blank after trimming only shows a toast. Otherwise paging
 * restarts at page 1 with an emptied cloudList before search runs.
 */
package com.jalrodex.moku.activity;

import android.text.TextUtils;
import android.view.View;

import com.jalrodex.moku.Utils.ToastUtils;

class SearchCloudSearchClickListener implements View.OnClickListener {
    final SearchCloudActivity activity;

    SearchCloudSearchClickListener(SearchCloudActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        String key = activity.etSearch.getText().toString().trim();
        if (TextUtils.isEmpty(key)) {
            ToastUtils.showToast("请先输入搜索内容");
        } else {
            // The reset comes before search(), so new results replace the previous query's list
            // rather than being added to it.
            activity.page = 1;
            activity.cloudList.clear();
            activity.search();
        }

    }
}
