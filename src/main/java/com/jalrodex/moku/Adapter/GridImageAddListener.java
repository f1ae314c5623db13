/*
 * Forwards a tap to the adapter's callback.onAddClick. A null callback throws
 * NullPointerException.
 */
package com.jalrodex.moku.Adapter;

import android.view.View;

class GridImageAddListener implements View.OnClickListener {
    final GridImageAdapter adapter;

    GridImageAddListener(GridImageAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {
        this.adapter.callback.onAddClick();
    }
}
