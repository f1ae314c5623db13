/*
 * Opens CommunityDetailActivity for a tapped entry of CollectionActivity's collections list,
 * passing the logged-in user's id and the entry's id as extras.
 */
package com.jalrodex.moku.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.jalrodex.moku.Utils.AppConfig;

class CollectionItemClickListener implements AdapterView.OnItemClickListener {
    final CollectionActivity collectionActivity;

    CollectionItemClickListener(CollectionActivity collectionActivity) {
        this.collectionActivity = collectionActivity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Intent intent = new Intent(this.collectionActivity.activity, CommunityDetailActivity.class);
        intent.putExtra("userid", AppConfig.userInfo.getUserid());
        // position indexes collections directly, so the list must stay in step with the rows the
        // adapter displays.
        intent.putExtra("id", this.collectionActivity.collections.get(position).getId());
        this.collectionActivity.activity.startActivity(intent);
    }
}
