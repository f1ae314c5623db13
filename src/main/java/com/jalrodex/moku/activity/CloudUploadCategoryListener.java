/*
 * Turns the category response into the upload screen's aligned name and id lists.
 */
package com.jalrodex.moku.activity;

import com.jalrodex.moku.bean.CloudFirstBean;
import com.jalrodex.moku.network.DefaultResponseListener;
import com.jalrodex.moku.network.ResponseMessage;

/**
 * Fills the upload screen's category choice; the first category is chosen until the user picks
 * another.
 */
class CloudUploadCategoryListener extends DefaultResponseListener {
    final CloudUploadActivity activity;

    CloudUploadCategoryListener(CloudUploadActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(ResponseMessage responseMessage, int code) {
        CloudFirstBean bean = responseMessage.getSimpleData(CloudFirstBean.class);
        // The lists are cleared before the null check, so an answer without data leaves no
        // categories and the picker reports none.
        activity.categoryNames.clear();
        activity.categoryIds.clear();
        if (bean == null || bean.grouping == null) {
            return;
        }
        // Names and ids are added together, so the same index refers to one category.
        for (CloudFirstBean.GroupingBean grouping : bean.grouping) {
            activity.categoryNames.add(grouping.groupcategoryname);
            activity.categoryIds.add(grouping.groupcategoryid);
        }
        if (!activity.categoryNames.isEmpty()) {
            activity.selectCategory(0);
        }
    }
}
