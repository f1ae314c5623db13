/*
 * On a long press, asks TemplateFragment to confirm deleting a local template. It passes the
 * position, the id of localTemplates at that position, and the adapter, so adapter positions must
 * line up with localTemplates.
 */
package com.jalrodex.moku.fragment;

import com.jalrodex.moku.Adapter.TemplateAdapter;

class TemplateAdapterCallback implements TemplateAdapter.TemplateLongClickListener {
    final TemplateFragment fragment;
    final TemplateAdapter adapter;

    TemplateAdapterCallback(TemplateFragment fragment, TemplateAdapter adapter) {
        this.fragment = fragment;
        this.adapter = adapter;
    }

    @Override
    public void onItemLongClick(int position) {
        fragment.confirmDelete(position, fragment.localTemplates.get(position).id, adapter);
    }
}
