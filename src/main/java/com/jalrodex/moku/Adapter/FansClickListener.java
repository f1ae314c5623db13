/*
 * Forwards a tap on a fans row to the adapter's followUser, passing the attention at the captured
 * position and that row's follow view so it can be updated.
 */
package com.jalrodex.moku.Adapter;

import android.view.View;

class FansClickListener implements View.OnClickListener {
    final FansAdapter adapter;
    final int position;
    final FansAdapter.FansViewHolder holder;

    FansClickListener(FansAdapter fansAdapter, int i, FansAdapter.FansViewHolder fansViewHolder) {
        this.adapter = fansAdapter;
        this.position = i;
        this.holder = fansViewHolder;
    }

    @Override
    public void onClick(View v) {
        this.adapter.followUser(this.adapter.attentions.get(this.position), this.holder.tvFollow);
    }
}
