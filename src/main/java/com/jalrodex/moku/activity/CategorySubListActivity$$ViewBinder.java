package com.jalrodex.moku.activity;

import android.view.View;
import android.widget.GridView;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.jalrodex.moku.R;

public class CategorySubListActivity$$ViewBinder<T extends CategorySubListActivity> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(ButterKnife.Finder finder, T target, Object source) {
        View view;
        view = (View) finder.findRequiredView(source, R.id.grid_view, "field 'mGridView'");
        target.mGridView = (GridView) finder.castView(view, R.id.grid_view, "field 'mGridView'");
        view = (View) finder.findRequiredView(source, R.id.scrollView, "field 'scrollView'");
        target.scrollView = (HorizontalScrollView) finder.castView(view, R.id.scrollView, "field 'scrollView'");
        view = (View) finder.findRequiredView(source, R.id.customize_empty, "field 'customizeEmptyView'");
        target.customizeEmptyView = (ImageView) finder.castView(view, R.id.customize_empty, "field 'customizeEmptyView'");
        view = (View) finder.findRequiredView(source, R.id.template_count, "field 'template_count'");
        target.template_count = (TextView) finder.castView(view, R.id.template_count, "field 'template_count'");
    }

    /**
     * Clears the bound fields. Any use of these views after unbind throws a NullPointerException.
     */
    @Override public void unbind(T target) {
        target.mGridView = null;
        target.scrollView = null;
        target.customizeEmptyView = null;
        target.template_count = null;
    }
}
