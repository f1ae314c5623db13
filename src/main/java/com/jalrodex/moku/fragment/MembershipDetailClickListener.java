/*
 * Handles taps on template items of the membership page with the same gate as the other membership
 * listeners. Logged-out users get LoginActivity and non-VIP users get a toast asking them to open
 * a membership. Only VIP users reach fragment.onTemplateClick(position).
 */
package com.jalrodex.moku.fragment;

import android.content.Intent;
import android.view.View;

import com.jalrodex.moku.ItemCallbacks;
import com.jalrodex.moku.Utils.AppConfig;
import com.jalrodex.moku.Utils.MessageUtils;
import com.jalrodex.moku.activity.LoginActivity;

class MembershipDetailClickListener implements ItemCallbacks.OnItemClickListener {
    final MembershipBenefitsFragment fragment;

    MembershipDetailClickListener(MembershipBenefitsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(View view, int position) {
        if (AppConfig.isLoggedIn()) {
            if (AppConfig.isVip()) {
                fragment.onTemplateClick(position);
            } else {
                MessageUtils.showToast("请先开通会员");
            }
        } else {
            fragment.startActivity(new Intent(fragment.context, LoginActivity.class));
        }
    }
}
