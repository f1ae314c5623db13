/*
 * Confirm handler for editing a seller watermark. It opens EditWaterMarkerActivity, passing the
 * marker's property model under "data" and the sticker id under "stickerId", so the editor knows
 * which sticker's values it is changing.
 */
package com.jalrodex.moku.view;

import android.content.Intent;
import android.view.View;

import com.jalrodex.moku.activity.EditWaterMarkerActivity;

class WaterMarkEditClickListener implements ConfirmDialog.ButtonClickListener {
    final WaterMarkStickerListener owner;

    WaterMarkEditClickListener(WaterMarkStickerListener waterMarkStickerListener) {
        this.owner = waterMarkStickerListener;
    }

    @Override
    public void onClick(View view) {
        // Extra keys must match what EditWaterMarkerActivity reads.
        Intent intent = new Intent(this.owner.pagerView.getContext(), EditWaterMarkerActivity.class);
        intent.putExtra("data", this.owner.marker.getPropertyModel());
        intent.putExtra("stickerId", this.owner.stickerId);
        this.owner.pagerView.context.startActivity(intent);
    }
}
