/*
 * Forwards a long press on a template row to the adapter's longClickListener, with the row's
 * current position.
 */
package com.jalrodex.moku.Adapter;

import android.view.View;

class TemplateLongClickListener implements View.OnLongClickListener {
    final TemplateAdapter adapter;
    final TemplateAdapter.TemplateViewHolder holder;

    TemplateLongClickListener(TemplateAdapter templateAdapter, TemplateAdapter.TemplateViewHolder templateViewHolder) {
        this.adapter = templateAdapter;
        this.holder = templateViewHolder;
    }

    @Override
    public boolean onLongClick(View view) {
        this.adapter.longClickListener.onItemLongClick(this.holder.getAdapterPosition());
        // Returning true consumes the long press, so no ordinary click follows it.
        return true;
    }
}
