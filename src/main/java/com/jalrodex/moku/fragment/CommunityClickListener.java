/*
 * Routes taps on the community screen's menu entries to their pages: messages, post management,
 * followed users, fans and collections. Each entry is gated on AppConfig.isLoggedIn(), and a
 * logged-out user is sent to LoginActivity instead. Every handled id therefore starts exactly one
 * activity through the fragment's context. Ids without a case are ignored.
 */
package com.jalrodex.moku.fragment;

import android.content.Intent;
import android.view.View;

import com.jalrodex.moku.R;
import com.jalrodex.moku.Utils.AppConfig;
import com.jalrodex.moku.activity.AttentionActivity;
import com.jalrodex.moku.activity.CollectionActivity;
import com.jalrodex.moku.activity.ForumManagerActivity;
import com.jalrodex.moku.activity.ForumMsgActivity;
import com.jalrodex.moku.activity.LoginActivity;
import com.jalrodex.moku.activity.MyFansActivity;

class CommunityClickListener implements View.OnClickListener {
    final CommunityFragmet fragment;

    CommunityClickListener(CommunityFragmet fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rl_msg:
                // 论坛消息
                fragment.currentTab = 0;
                fragment.popupWindow.setUnreadCount(fragment.currentTab);
                // The login state is read at tap time, not cached, so logging in elsewhere takes
                // effect on the next tap.
                if (AppConfig.isLoggedIn()) {
                    Intent intent = new Intent(fragment.context, ForumMsgActivity.class);
                    fragment.context.startActivity(intent);
                } else {
                    Intent i = new Intent(fragment.context, LoginActivity.class);
                    fragment.context.startActivity(i);
                }
                break;
            case R.id.tv_post:
                // 论坛帖子管理页面
                if (AppConfig.isLoggedIn()) {
                    Intent intent = new Intent(fragment.context, ForumManagerActivity.class);
                    fragment.context.startActivity(intent);
                } else {
                    Intent i = new Intent(fragment.context, LoginActivity.class);
                    fragment.context.startActivity(i);
                }
                break;
            case R.id.tv_attention:
                // 我关注的
                if (AppConfig.isLoggedIn()) {
                    Intent intent = new Intent(fragment.context, AttentionActivity.class);
                    fragment.context.startActivity(intent);
                } else {
                    Intent i = new Intent(fragment.context, LoginActivity.class);
                    fragment.context.startActivity(i);
                }
                break;
            case R.id.tv_fans:
                // 我的粉丝
                if (AppConfig.isLoggedIn()) {
                    Intent intent = new Intent(fragment.context, MyFansActivity.class);
                    fragment.context.startActivity(intent);
                } else {
                    Intent i = new Intent(fragment.context, LoginActivity.class);
                    fragment.context.startActivity(i);
                }
                break;
            case R.id.tv_collect:
                // 我的收藏页面
                if (AppConfig.isLoggedIn()) {
                    Intent intent = new Intent(fragment.context, CollectionActivity.class);
                    fragment.context.startActivity(intent);
                } else {
                    Intent i = new Intent(fragment.context, LoginActivity.class);
                    fragment.context.startActivity(i);
                }
                break;
            default:
                break;
        }
    }
}
