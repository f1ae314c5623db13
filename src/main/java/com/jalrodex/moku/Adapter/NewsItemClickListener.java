/*
 * Click handler for one news row: it reads the post id and author id from adapter.newsList at
 * click time and opens CommunityDetailActivity with them as "id" and "userId".
 */
package com.jalrodex.moku.Adapter;

import android.content.Intent;
import android.view.View;

import com.jalrodex.moku.activity.CommunityDetailActivity;
import com.jalrodex.moku.bean.ComNewestBean;

class NewsItemClickListener implements View.OnClickListener {
    final NewsAdapter adapter;
    final int position;

    NewsItemClickListener(NewsAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        int id = adapter.newsList.get(position).getId();
        int userid = adapter.newsList.get(position).getUserId();
        Intent intent = new Intent(adapter.context, CommunityDetailActivity.class);
        intent.putExtra("id", id);
        // The key here is "userId"; the personal-center listeners use "userid", which is a
        // different extra.
        intent.putExtra("userId", userid);
        adapter.context.startActivity(intent);
    }
}
