package com.jalrodex.moku.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.jalrodex.moku.R;

public class DefaultHomeAdapter$ViewHolder$$ViewBinder<T extends DefaultHomeAdapter.ViewHolder>
        implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.image, "field 'img'");
        target.img = finder.castView(view, R.id.image, "field 'img'");
        view = finder.findRequiredView(source, R.id.title, "field 'title'");
        target.title = finder.castView(view, R.id.title, "field 'title'");
        view = finder.findRequiredView(source, R.id.count, "field 'count'");
        target.count = finder.castView(view, R.id.count, "field 'count'");
        view = finder.findRequiredView(source, R.id.use, "field 'use'");
        target.use = finder.castView(view, R.id.use, "field 'use'");
    }

    @Override
    public void unbind(T target) {
        target.img = null;
        target.title = null;
        target.count = null;
        target.use = null;
    }
}
