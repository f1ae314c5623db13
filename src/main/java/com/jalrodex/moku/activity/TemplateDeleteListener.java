/*
 * Confirm-button handler for deleting a user template. It removes the template from the store by
 * key and drops the row at the given position from the adapter. When no user templates remain, it
 * also empties the recent list and refreshes the pager.
 */
package com.jalrodex.moku.activity;

import android.view.View;

import com.jalrodex.moku.Adapter.TemplateAdapter;
import com.jalrodex.moku.view.MokuAlertDialog;

class TemplateDeleteListener implements MokuAlertDialog.ButtonClickListener {

    final TemplateActivity activity;
    final String key;
    final TemplateAdapter adapter;
    final int position;

    TemplateDeleteListener(TemplateActivity activity, String key, TemplateAdapter adapter, int position) {
        this.activity = activity;
        this.key = key;
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        activity.templateStore.clearUserTemplate(key);
        adapter.removeItem(position);
        if (activity.templateStore.getUserTemplates().size() == 0) {
            activity.recentTemplates.clear();
            activity.pagerAdapter.notifyDataSetChanged();
        }
    }
}
