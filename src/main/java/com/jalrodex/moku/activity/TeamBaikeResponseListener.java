/*
 * Loads the team wiki list. On success it replaces the activity's list with the parsed items and
 * shows either the list or a no-team tip. Both outcomes close the loading dialog.
 */
package com.jalrodex.moku.activity;

import com.jalrodex.moku.bean.WikiItemInfoBean;
import com.jalrodex.moku.network.NetWorkUtils;
import com.jalrodex.moku.network.ResponseMessage;

class TeamBaikeResponseListener implements NetWorkUtils.OnResponseListener {
    final TeamBaikeActivity activity;

    TeamBaikeResponseListener(TeamBaikeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(ResponseMessage responseMessage, int id) {
        activity.dismissLoadingDialog();
        // clear empties the old list object before the reference is replaced, so anything still
        // holding that list sees it empty. A null wikiItems would throw here.
        activity.wikiItems.clear();
        activity.wikiItems = responseMessage.getListData(WikiItemInfoBean.class);
        // Both a null and an empty result lead to the no-team tip.
        if (activity.wikiItems != null && activity.wikiItems.size() > 0) {
            activity.showWikiList();
        } else {
            activity.showNoTeamTip();
        }
    }

    @Override
    public void onFailure(Exception e, int id) {
        activity.dismissLoadingDialog();
    }
}
