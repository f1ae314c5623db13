/*
 * Connects a history row's selection checkbox, thumbnail, title, time and status views to the
 * ViewHolder's fields, and releases them in unbind. The holder fields must be visible within the
 * package, because they are assigned directly.
 */
package com.jalrodex.moku.adapter;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalrodex.moku.R;

/**
 * Fills each ViewHolder field from the row layout by id. findRequiredView fails when an id is
 * absent, and the quoted field name appears in that error.
 */
public class HistoryListAdapter$ViewHolder_ViewBinding<T extends HistoryListAdapter.ViewHolder> implements Unbinder {
    private T target;

    /**
     * Each pair of calls first finds the view and then checks its type. For example, if
     * history_template_select were a TextView, castView would throw naming 'mSelector' and the
     * other four fields would stay unset.
     */
    public HistoryListAdapter$ViewHolder_ViewBinding(final T target, View source) {
        this.target = target;
        View view;
        view = Utils.findRequiredView(source, R.id.history_template_select, "field 'mSelector'");
        target.mSelector = Utils.castView(view, R.id.history_template_select, "field 'mSelector'", CheckBox.class);
        view = Utils.findRequiredView(source, R.id.history_template_thumb, "field 'mThumb'");
        target.mThumb = Utils.castView(view, R.id.history_template_thumb, "field 'mThumb'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.history_template_title, "field 'mTitle'");
        target.mTitle = Utils.castView(view, R.id.history_template_title, "field 'mTitle'", TextView.class);
        view = Utils.findRequiredView(source, R.id.history_template_time, "field 'mTime'");
        target.mTime = Utils.castView(view, R.id.history_template_time, "field 'mTime'", TextView.class);
        view = Utils.findRequiredView(source, R.id.history_template_status, "field 'mStatus'");
        target.mStatus = Utils.castView(view, R.id.history_template_status, "field 'mStatus'", TextView.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        // unbind may run once per binding. The null check on target turns a second call into an
        // IllegalStateException.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        // Nulling the five fields means the holder no longer keeps the row's views even if the
        // holder itself stays alive.
        target.mSelector = null;
        target.mThumb = null;
        target.mTitle = null;
        target.mTime = null;
        target.mStatus = null;
    }
}
