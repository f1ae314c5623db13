/*
 * Turns a long press on a template into a delete confirmation, giving TemplateActivity the
 * position, the id of recentTemplates at that position, and the adapter to update.
 */
package com.jalrodex.moku.activity;

import com.jalrodex.moku.Adapter.TemplateAdapter;

class TemplateItemClickListener implements TemplateAdapter.TemplateLongClickListener{
    final TemplateActivity activity;
    final TemplateAdapter adapter;

    TemplateItemClickListener(TemplateActivity activity, TemplateAdapter adapter) {
        this.activity = activity;
        this.adapter = adapter;
    }

    @Override
    public void onItemLongClick(int pos) {
        activity.confirmDelete(pos,activity.recentTemplates.get(pos).id,adapter);
    }

;}
