/*
 * Loads the group list. The reply is parsed as CloudFirstBean, its grouping list replaces
 * activity.groupings, and originalOrder is rebuilt from each group's groupcategoryid in list order
 * before the adapter is notified. Failures are left to DefaultResponseListener.
 */
package com.jalrodex.moku.activity;

import com.jalrodex.moku.bean.CloudFirstBean;
import com.jalrodex.moku.network.DefaultResponseListener;
import com.jalrodex.moku.network.ResponseMessage;

class GroupManagerLoadListener extends DefaultResponseListener {
    final GroupMangerActivity activity;

    GroupManagerLoadListener(GroupMangerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(Exception e, int code) {
        super.onFailure(e, code);
    }

    @Override
    public void onSuccess(ResponseMessage responseMessage, int code) {
        CloudFirstBean cloudCategoryBean = responseMessage.getSimpleData(CloudFirstBean.class);
        activity.groupings = cloudCategoryBean.grouping;
        // Cleared first so a reload does not append: groups with ids 5, 2, 9 leave originalOrder
        // exactly [5, 2, 9].
        activity.originalOrder.clear();
        for (int i = 0; i < activity.groupings.size(); i++) {
            int id = activity.groupings.get(i).groupcategoryid;
            activity.originalOrder.add(id);
        }
        activity.adapter.notifyDataSetChanged();

    }

}
