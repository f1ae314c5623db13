/*
 * Share icon handler for one coupon row. A logged-out user goes to the login screen. A logged-in
 * non-VIP user goes to WebDisplayActivity with a page address in the "loadUrl" extra. A VIP user
 * shares the coupon's couponurl as a web page through ShareHelper. The position is fixed when
 * getView attaches the listener and is looked up in the adapter's goods list at click time.
 */
package com.jalrodex.moku.Adapter;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.jalrodex.moku.Utils.AppConfig;
import com.jalrodex.moku.Utils.ShareHelper;
import com.jalrodex.moku.activity.LoginActivity;
import com.jalrodex.moku.activity.WebDisplayActivity;
import com.jalrodex.moku.bean.Coupon;

class CouponShareClickListener implements View.OnClickListener {
    final CouponAdapter couponAdapter;
    final int position;

    CouponShareClickListener(CouponAdapter couponAdapter, int position) {
        this.couponAdapter = couponAdapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        if (AppConfig.isLoggedIn()){
            if (!AppConfig.isVip()) {
                Intent intent = new Intent(couponAdapter.context, WebDisplayActivity.class);
                intent.putExtra("loadUrl","http://app.vendor.example/member/member.htm");
                couponAdapter.context.startActivity(intent);
            } else {
                // The cast requires the adapter's context to be an Activity; any other context
                // type throws ClassCastException here.
                ShareHelper shareHelper = new ShareHelper((Activity) couponAdapter.context);
                // goods is the flattened list that getCount rebuilds, so the position indexes
                // goods across all categories.
                shareHelper.shareWebPageToSina(couponAdapter.goods.get(position).couponurl,"星云优惠券");
            }
        } else {
            couponAdapter.context.startActivity(new Intent(couponAdapter.context, LoginActivity.class));
        }


    }
}
