/*
 * Forwards a sticker tap to the adapter's listener with the sticker and its bind-time position.
 * When no listener is set, the tap is ignored.
 */
package com.jalrodex.moku.Adapter;

import android.view.View;

import com.jalrodex.moku.bean.StickerExclusiveBean;

class StickerExclusiveClickListener implements View.OnClickListener {
    final StickerExclusiveAdapter adapter;
    final StickerExclusiveBean bean;
    final int position;

    StickerExclusiveClickListener(StickerExclusiveAdapter adapter, StickerExclusiveBean bean, int position) {
        this.adapter = adapter;
        this.bean = bean;
        this.position = position;
    }

    public void onClick(View v) {
        if (this.adapter.listener != null) {
            this.adapter.listener.onStickerClick(this.bean, this.position);
        }
    }
}
