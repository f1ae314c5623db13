package com.jalrodex.moku.adapter;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.jalrodex.moku.R;

/**
 * Binds the six feed-row views by id. Each lookup throws if the id is missing from the layout.
 */
public class FeedsListAdapter$ViewHolder$$ViewBinder<T extends FeedsListAdapter.ViewHolder> implements
        ButterKnife.ViewBinder<T> {

    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.avatar, "field 'avater'");
        target.avater = finder.castView(view, R.id.avatar, "field 'avater'");

        view = finder.findRequiredView(source, R.id.nickname, "field 'name'");
        target.name = finder.castView(view, R.id.nickname, "field 'name'");

        view = finder.findRequiredView(source, R.id.content, "field 'content'");
        target.content = finder.castView(view, R.id.content, "field 'content'");

        view = finder.findRequiredView(source, R.id.images, "field 'images'");
        target.images = finder.castView(view, R.id.images, "field 'images'");

        view = finder.findRequiredView(source, R.id.timestamp, "field 'timestamp'");
        target.timestamp = finder.castView(view, R.id.timestamp, "field 'timestamp'");

        // The same view supplies both the saveButton field and the save click handler, so the
        // error text names both.
        view = finder.findRequiredView(source, R.id.save_all, "field 'saveButton' and method 'onSaveAllClick'");
        target.saveButton = finder.castView(view, R.id.save_all, "field 'saveButton'");
        // DebouncingOnClickListener drops taps that arrive in quick succession, so one burst of
        // taps triggers a single save.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onSaveAllClick(view);
            }
        });
    }

    @Override
    public void unbind(T target) {
        target.avater = null;
        target.name = null;
        target.content = null;
        target.images = null;
        target.timestamp = null;
        target.saveButton = null;
    }
}
