/*
 * Forwards a tapped label's grid position to the adapter's itemListener; a null itemListener makes
 * the tap a no-op.
 */
package com.jalrodex.moku.Adapter;

import android.view.View;
import android.widget.AdapterView;

class WikiPreviewItemClickListener implements AdapterView.OnItemClickListener {
    final WikiItemPreviewDetailAdapter adapter;

    WikiPreviewItemClickListener(WikiItemPreviewDetailAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        if (adapter.itemListener != null) {
            // Only the position is passed on; the label text must be looked up from it by the
            // receiver.
            adapter.itemListener.onItemClick(position);
        }
    }
}
