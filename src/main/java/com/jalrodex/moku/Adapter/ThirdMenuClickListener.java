/*
 * Marks the tapped item as the ThirdMenuAdapter's selection, redraws the list so the highlight
 * moves, then passes the position and adapter tag to JigsawActivity's static callback, which must
 * be set before any tap.
 */
package com.jalrodex.moku.Adapter;

import android.view.View;

import com.jalrodex.moku.activity.JigsawActivity;

class ThirdMenuClickListener implements View.OnClickListener {
    final ThirdMenuAdapter adapter;
    final int position;

    ThirdMenuClickListener(ThirdMenuAdapter jigsawToolAdapter, int i) {
        this.adapter = jigsawToolAdapter;
        this.position = i;
    }

    @Override
    public void onClick(View v) {
        this.adapter.selectedPosition = this.position;
        this.adapter.notifyDataSetChanged();
        JigsawActivity.callback.onFailure(this.position, this.adapter.tag);
    }
}
