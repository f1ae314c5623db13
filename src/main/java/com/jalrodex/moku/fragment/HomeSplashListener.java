/*
 * Handles the home splash response by scanning the returned entries for a floating ad. If one is
 * found, its image, target and jump type go to the home fragment's ad dialog, and an analytics
 * event is then tracked.
 */
package com.jalrodex.moku.fragment;

import com.jalrodex.moku.bean.SplashBen;
import com.jalrodex.moku.network.NetWorkUtils;
import com.jalrodex.moku.network.ResponseMessage;

import java.util.List;

class HomeSplashListener implements NetWorkUtils.OnResponseListener {
    final HomeFragment homeFragment;

    HomeSplashListener(HomeFragment homefragment) {
        this.homeFragment = homefragment;
    }

    @Override
    public void onFailure(Exception e, int i) {
    }

    @Override
    public void onSuccess(ResponseMessage responseMessage, int i) {
        List listData = responseMessage.getListData(SplashBen.class);
        // Only the first entry whose isLevitate equals 1 is used; break stops the scan, so a later
        // match is ignored.
        for (int i2 = 0; i2 < listData.size(); i2++) {
            SplashBen splashBen = (SplashBen) listData.get(i2);
            if (splashBen.getIsLevitate() == 1) {
                SplashBen.LevitateBean levitate = splashBen.getLevitate();
                homeFragment.unusedCount = levitate.getLevwhetherJump();
                homeFragment.showAdDialog("https://static.app.example/" + levitate.getLevImageUrl(), levitate.getLevweburl(), String.valueOf(levitate.getLevjumpType()));
                break;
            }
        }
        // This runs whether or not any entry matched, including when the list is empty.
        homeFragment.trackEvent("进入示例首页");
    }
}
