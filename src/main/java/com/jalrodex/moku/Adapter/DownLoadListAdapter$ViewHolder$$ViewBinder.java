package com.jalrodex.moku.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.jalrodex.moku.R;

/**
 * Binds the two row views by id. findRequiredView throws if the row layout lacks either id. unbind
 * only clears the fields.
 */
public class DownLoadListAdapter$ViewHolder$$ViewBinder<T extends DownLoadListAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.download_imageView, "field 'icon'");
        target.icon = finder.castView(view, R.id.download_imageView, "field 'icon'");
        view = finder.findRequiredView(source, R.id.ib_delete, "field 'deleteBtn'");
        target.deleteBtn = finder.castView(view, R.id.ib_delete, "field 'deleteBtn'");
    }

    @Override
    public void unbind(T target) {
        target.icon = null;
        target.deleteBtn = null;
    }
}
