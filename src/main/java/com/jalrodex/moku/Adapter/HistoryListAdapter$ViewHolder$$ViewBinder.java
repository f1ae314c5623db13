package com.jalrodex.moku.adapter;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.jalrodex.moku.R;

/**
 * Fills each ViewHolder field from the row layout by id. findRequiredView fails when an id is
 * absent, and the quoted field name appears in that error.
 */
public class HistoryListAdapter$ViewHolder$$ViewBinder<T extends HistoryListAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.history_template_select, "field 'mSelector'");
        target.mSelector = finder.<CheckBox>castView(view, R.id.history_template_select, "field 'mSelector'");
        view = finder.findRequiredView(source, R.id.history_template_thumb, "field 'mThumb'");
        target.mThumb = finder.<ImageView>castView(view, R.id.history_template_thumb, "field 'mThumb'");
        view = finder.findRequiredView(source, R.id.history_template_title, "field 'mTitle'");
        target.mTitle = finder.<TextView>castView(view, R.id.history_template_title, "field 'mTitle'");
        view = finder.findRequiredView(source, R.id.history_template_time, "field 'mTime'");
        target.mTime = finder.<TextView>castView(view, R.id.history_template_time, "field 'mTime'");
        view = finder.findRequiredView(source, R.id.history_template_status, "field 'mStatus'");
        target.mStatus = finder.<TextView>castView(view, R.id.history_template_status, "field 'mStatus'");
    }

    @Override
    public void unbind(T target) {
        target.mSelector = null;
        target.mThumb = null;
        target.mTitle = null;
        target.mTime = null;
        target.mStatus = null;
    }
}
