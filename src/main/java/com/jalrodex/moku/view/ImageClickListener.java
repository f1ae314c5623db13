package com.jalrodex.moku.view;

import android.view.View;

/**
 * Reports a tapped carousel image with its real index to the callback.
 */
class ImageClickListener implements View.OnClickListener {
    final ImageCycleView.CyclePagerAdapter adapter;
    final int position;

    ImageClickListener(ImageCycleView.CyclePagerAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        if (adapter.listener != null) {
            adapter.listener.onItemClick(position, v);
        }
    }
}
