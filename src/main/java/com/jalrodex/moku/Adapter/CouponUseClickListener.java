/*
 * Use icon handler that sends a logged-out user to login and a logged-in non-VIP user to
 * WebDisplayActivity with a page in the "loadUrl" extra; for a VIP user the click starts nothing.
 */
package com.jalrodex.moku.Adapter;

import android.content.Intent;
import android.view.View;

import com.jalrodex.moku.Utils.AppConfig;
import com.jalrodex.moku.activity.LoginActivity;
import com.jalrodex.moku.activity.WebDisplayActivity;

class CouponUseClickListener implements View.OnClickListener {
    final CouponAdapter couponAdapter;

    CouponUseClickListener(CouponAdapter couponAdapter) {
        this.couponAdapter = couponAdapter;
    }

    @Override
    public void onClick(View v) {
        // Login is checked before VIP status, so a logged-out user is never sent to the web page.
        if (!AppConfig.isLoggedIn()) {
            couponAdapter.context.startActivity(new Intent(couponAdapter.context, LoginActivity.class));
        } else if (!AppConfig.isVip()) {
            Intent intent = new Intent(couponAdapter.context, WebDisplayActivity.class);
            intent.putExtra("loadUrl","http://app.vendor.example/member/member.htm");
            couponAdapter.context.startActivity(intent);
        }
    }
}
