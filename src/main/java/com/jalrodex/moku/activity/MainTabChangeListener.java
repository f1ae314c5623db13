/*
 * Tab change handler for the main screen: it keeps a short history of tab indexes, swaps the vip
 * tab icon between its selected and default images, and records a click event when the wiki tab
 * opens.
 */
package com.jalrodex.moku.activity;

import android.widget.TabHost;

import com.jalrodex.moku.R;
import com.jalrodex.moku.Utils.CustomEventUtils;

class MainTabChangeListener implements TabHost.OnTabChangeListener {

    final MainActivity activity;

    MainTabChangeListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onTabChanged(String s) {
        activity.tabHistory.add(activity.mTabHost.getCurrentTab());
        // Dropping the oldest entry keeps at most the two most recent tab indexes.
        if (activity.tabHistory.size() > 2) {
            activity.tabHistory.remove(0);
        }
        if ("vip".equals(s)) {
            activity.tabVipPage.setBackgroundResource(R.drawable.icon_vip_page_click_on);
        } else {
            activity.tabVipPage.setBackgroundResource(R.drawable.icon_vip_page_default);
        }
        if ("baike".equals(s)) {//百科
            CustomEventUtils.recordClick("wiki", "toolfeedsid=" + 0, null, String.valueOf(0), false, null, null);
        }
    }
}
