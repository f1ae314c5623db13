/*
 * Opens the personal center of a fan when a list row is tapped, passing the followerId of that
 * row's AttentionBean as the "userid" extra.
 */
package com.jalrodex.moku.Adapter;

import android.content.Intent;
import android.view.View;

import com.jalrodex.moku.activity.OtherPersonalCenterActivity;
import com.jalrodex.moku.bean.AttentionBean;

class FansItemClickListener implements View.OnClickListener {
    /**
     * 第position条
     */
    final int position;
    final  FansAdapter adapter;


    FansItemClickListener(FansAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }


    @Override
    public void onClick(View view) {

        Intent intent = new Intent(adapter.context , OtherPersonalCenterActivity.class);
        intent.putExtra("userid",((AttentionBean) adapter.attentions.get(this.position)).followerId);

        adapter.context.startActivity(intent);
    }
}
