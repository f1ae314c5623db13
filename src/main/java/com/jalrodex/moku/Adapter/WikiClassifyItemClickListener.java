/*
 * Relays a tap on a classification item to the adapter's assentListener, passing only the
 * position.
 */
package com.jalrodex.moku.Adapter;

import android.view.View;
import android.widget.AdapterView;

class WikiClassifyItemClickListener implements AdapterView.OnItemClickListener {
    final WikiItemDetailAdapter adapter;

    WikiClassifyItemClickListener(WikiItemDetailAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The listener is read at click time, so one set after this object was built still
        // receives taps; with none set, taps do nothing.
        if (this.adapter.assentListener != null) {
            this.adapter.assentListener.onItemClick(position);
        }

    }
}
