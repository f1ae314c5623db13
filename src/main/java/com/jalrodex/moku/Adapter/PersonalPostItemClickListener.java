/*
 * List item handler for the personal center's posts: it opens CommunityDetailActivity with the
 * current user's id and the tapped post's id from PersonalCenterAdapter.postList.
 */
package com.jalrodex.moku.Adapter;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.jalrodex.moku.Utils.AppConfig;
import com.jalrodex.moku.activity.CommunityDetailActivity;
import com.jalrodex.moku.bean.PersonlCenterBean;

class PersonalPostItemClickListener implements AdapterView.OnItemClickListener {
    final PersonalCenterAdapter adapter;

    PersonalPostItemClickListener(PersonalCenterAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Intent intent = new Intent(adapter.context, CommunityDetailActivity.class);
        intent.putExtra("userid", AppConfig.userInfo.getUserid() );
        // The tapped position indexes postList directly, so position 0 opens the first post.
        intent.putExtra("id", adapter.postList.get(position).id );
        adapter.context.startActivity(intent);
    }
}
