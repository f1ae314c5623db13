/*
 * Opens CommunityDetailActivity for a post in another user's center, passing the post id and the
 * viewer's own user id, or 0 when nobody is logged in.
 */
package com.jalrodex.moku.Adapter;

import android.content.Intent;
import android.view.View;

import com.jalrodex.moku.Utils.AppConfig;
import com.jalrodex.moku.activity.CommunityDetailActivity;
import com.jalrodex.moku.bean.PersonlCenterBean;

class PersonalPostClickListener implements View.OnClickListener {
    final OtherPersonalCenterDetailAdapter adapter;
    final int position;

    PersonalPostClickListener(OtherPersonalCenterDetailAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(adapter.context, CommunityDetailActivity.class);
        intent.putExtra("id", adapter.postList.get(position).id );
        // Without a login the extra is 0, so the detail screen receives a "userid" value in both
        // cases.
        if(AppConfig.isLoggedIn()) {
            //登陆状态
            intent.putExtra("userid",AppConfig.userInfo.getUserid());
        } else {
            intent.putExtra("userid",0);
        }
        adapter.context.startActivity(intent);
    }
}
