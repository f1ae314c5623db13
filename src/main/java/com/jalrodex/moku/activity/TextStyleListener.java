/*
 * Refills the activity's style list from a successful response and refreshes the pager. It then
 * puts red points on tabs whose text count differs from the count saved under the style id (0 when
 * unsaved). A failure only closes the loading dialog.
 */
package com.jalrodex.moku.activity;

import com.jalrodex.moku.Utils.SharedPrefsUtils;
import com.jalrodex.moku.bean.TextStyle;
import com.jalrodex.moku.network.NetWorkUtils;
import com.jalrodex.moku.network.ResponseMessage;

class TextStyleListener implements NetWorkUtils.OnResponseListener {
    final TextStyleActivity activity;

    TextStyleListener(TextStyleActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(ResponseMessage response, int sign) {
        activity.dismissLoadingDialog();
        activity.styles.clear();
        activity.styles.addAll(response.getListData(TextStyle.class));
        activity.pagerAdapter.notifyDataSetChanged();
        // tabNames holds tab indices as strings, and it is appended to rather than cleared before
        // setRedPoints reads it.
        for (int i = 0; i < activity.styles.size(); i++) {
            TextStyle textStyle = activity.styles.get(i);
            if (SharedPrefsUtils.getDefaultInt(activity.activity, textStyle.getId(), 0) != textStyle.getTexts().size()) {
                activity.tabNames.add(String.valueOf(i));
            }
        }
        activity.tabLayout.setRedPoints(activity.tabNames);
    }

    @Override
    public void onFailure(Exception e, int sign) {
        activity.dismissLoadingDialog();
    }
}
