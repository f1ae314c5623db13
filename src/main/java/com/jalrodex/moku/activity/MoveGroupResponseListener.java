/*
 * Loads the category list for MoveGroupActivity from a CloudFirstBean reply. It rebuilds two
 * parallel lists in the activity, categories with the names and categoryIds with the ids as
 * strings, then refreshes the adapter. A failure leaves both lists untouched.
 */
package com.jalrodex.moku.activity;

import com.jalrodex.moku.bean.CloudFirstBean;
import com.jalrodex.moku.network.NetWorkUtils;
import com.jalrodex.moku.network.ResponseMessage;

import java.util.List;

class MoveGroupResponseListener implements NetWorkUtils.OnResponseListener {
    final MoveGroupActivity moveGroupActivity;

    MoveGroupResponseListener(MoveGroupActivity activity) {
        this.moveGroupActivity = activity;
    }

    @Override
    public void onSuccess(ResponseMessage responseMessage, int tag) {
        CloudFirstBean firstBean = responseMessage.getSimpleData(CloudFirstBean.class);
        // Both lists are cleared and then filled in the same loop, so index i in categories names
        // the group whose id is at index i in categoryIds.
        this.moveGroupActivity.categoryIds.clear();
        this.moveGroupActivity.categories.clear();
        List<CloudFirstBean.GroupingBean> groups = firstBean.grouping;
        for (int i = 0; i < groups.size(); i++) {
            String category = groups.get(i).groupcategoryname;
            // For example, a group with id 7 and name X adds X to categories and "7" to
            // categoryIds.
            int catetoryId = groups.get(i).groupcategoryid;
            MoveGroupActivity moveGroupActivity = this.moveGroupActivity;
            moveGroupActivity.categories.add(category);
            MoveGroupActivity moveGroupActivity2 = this.moveGroupActivity;
            moveGroupActivity2.categoryIds.add(String.valueOf(catetoryId));
        }
        this.moveGroupActivity.adapter.notifyDataSetChanged();
    }

    @Override
    public void onFailure(Exception e, int code) {
    }
}
