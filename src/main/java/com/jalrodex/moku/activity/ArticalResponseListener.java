/*
 * Loads article categories into the activity's pager and flags tabs whose copywriting count
 * changed since the previous load. On success it replaces activity.articals, refreshes the adapter
 * and closes the loading dialog. It then compares each count with the one stored in default shared
 * preferences under the article id, hands the flagged positions to the tab layout, and stores the
 * new counts. On failure it only closes the dialog.
 */
package com.jalrodex.moku.activity;

import com.jalrodex.moku.Utils.SharedPrefsUtils;
import com.jalrodex.moku.bean.Artical;
import com.jalrodex.moku.network.NetWorkUtils;
import com.jalrodex.moku.network.ResponseMessage;

import java.util.List;

class ArticalResponseListener implements NetWorkUtils.OnResponseListener {
    final ArticalActivity activity;

    ArticalResponseListener(ArticalActivity activity){

        this.activity=activity;
    }

    @Override
    public void onSuccess(ResponseMessage msg, int moduleId) {
        List<Artical> responseData = msg.getListData(Artical.class);
        activity.articals.clear();
        activity.articals.addAll(responseData);
        activity.pagerAdapter.notifyDataSetChanged();
        activity.dismissLoadingDialog();
        // The comparison must run before the loop below rewrites the stored counts. An id never
        // stored reads 0, so an article at position 2 with 7 entries adds "2".
        for (int i = 0; i < activity.articals.size(); i++) {
            Artical artical = activity.articals.get(i);
            // Articles in the "最近使用" category never get a red point.
            if (!artical.getCategoryName().equals("最近使用")) {
                int num = SharedPrefsUtils.getDefaultInt(activity.activity, String.valueOf(artical.getId()), 0);
                if (num != artical.getCopywriting().size()) {
                    activity.categoryNames.add(String.valueOf(i));
                }
            }
        }
        activity.tabLayout.setRedPoints(activity.categoryNames);
        for (Artical artical : activity.articals) {
            SharedPrefsUtils.putDefaultInt(activity.activity, String.valueOf(artical.getId()), artical.getCopywriting().size());
        }
    }

    @Override
    public void onFailure(Exception e, int moduleId) {
        activity.dismissLoadingDialog();
    }
}
