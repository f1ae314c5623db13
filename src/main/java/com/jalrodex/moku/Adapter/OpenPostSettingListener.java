/*
 * Opens the post top-setting screen for one post in the personal center topic list. The post id is
 * read from holder.postList at click time, using the position given when the listener was created,
 * and id + "" sends it as a String extra under POSTID.
 */
package com.jalrodex.moku.Adapter;

import android.content.Intent;
import android.view.View;

import com.jalrodex.moku.activity.PostTopSettingActivity;
import com.jalrodex.moku.bean.PersonlCenterBean;

class OpenPostSettingListener implements View.OnClickListener {
    final PersonalCenterAdapter.TopicListAdapter holder;
    final int position;

    OpenPostSettingListener(PersonalCenterAdapter.TopicListAdapter holder, int position) {
        this.holder = holder;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(holder.context, PostTopSettingActivity.class);
        intent.putExtra("POSTID", ((PersonlCenterBean.PostListBean) holder.postList.get(position)).id + "");
        holder.context.startActivity(intent);
    }

}
