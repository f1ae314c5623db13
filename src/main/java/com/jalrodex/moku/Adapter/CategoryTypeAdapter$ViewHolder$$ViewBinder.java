package com.jalrodex.moku.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.jalrodex.moku.R;

public class CategoryTypeAdapter$ViewHolder$$ViewBinder<T extends CategoryTypeAdapter.ViewHolder>
        implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.category_name, "field 'name'");
        target.name = finder.castView(view, R.id.category_name, "field 'name'");
        view = finder.findRequiredView(source, R.id.category_icon, "field 'icon'");
        target.icon = finder.castView(view, R.id.category_icon, "field 'icon'");
    }

    @Override
    public void unbind(T target) {
        target.name = null;
        target.icon = null;
    }
}
