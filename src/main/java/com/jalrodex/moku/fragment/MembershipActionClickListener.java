/*
 * Handles taps on items of the membership page with a three-way gate. Logged-out users go to
 * LoginActivity, and logged-in users without VIP see a toast asking them to open a membership
 * first. Only VIP users reach fragment.downloadWatermark with the tapped position.
 */
package com.jalrodex.moku.fragment;

import android.content.Intent;
import android.view.View;

import com.jalrodex.moku.ItemCallbacks;
import com.jalrodex.moku.Utils.AppConfig;
import com.jalrodex.moku.Utils.MessageUtils;
import com.jalrodex.moku.activity.LoginActivity;

class MembershipActionClickListener implements ItemCallbacks.OnItemClickListener {
    final MembershipBenefitsFragment fragment;

    MembershipActionClickListener(MembershipBenefitsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(View view, int position) {
        if (AppConfig.isLoggedIn()) {
            if (AppConfig.isVip()) {
                fragment.downloadWatermark(position);
            } else {
                MessageUtils.showToast("请先开通会员");
            }
        } else {
            fragment.startActivity(new Intent(fragment.context, LoginActivity.class));
        }
    }
}
