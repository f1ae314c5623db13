package com.jalrodex.moku.Utils;

import com.blog.www.guideview.GuideBuilder;

/**
 * Last step of its chain: closing it stores is_first_show_member_guide under cloud_show_guide, so the guide is not shown again.
 */
class MemberBaikeGuideListener implements GuideBuilder.OnVisibilityChangedListener {
    final GuideViewHelper helper;

    MemberBaikeGuideListener(GuideViewHelper helper) {
        this.helper = helper;
    }

    @Override
    public void onDismiss() {
        SharedPrefsUtils.putBoolean(helper.hostActivity, "cloud_show_guide", "is_first_show_member_guide", true);
    }

    @Override
    public void onShown() {
    }
}
