package com.jalrodex.moku.activity;

import android.view.View;
import android.widget.ImageView;

/**
 * A row's check box puts its contact on the watermark or takes it off.
 */
class WaterMarkerItemClickListener implements View.OnClickListener {
    final EditWaterMarkerActivity.WaterMarkAdapter adapter;
    final int position;

    WaterMarkerItemClickListener(EditWaterMarkerActivity.WaterMarkAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        adapter.activity.toggleContact((ImageView) v, position);
    }
}
