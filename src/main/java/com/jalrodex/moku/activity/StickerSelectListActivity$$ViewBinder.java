package com.jalrodex.moku.activity;

import android.view.View;
import android.widget.GridView;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.jalrodex.moku.R;

public class StickerSelectListActivity$$ViewBinder<T extends com.jalrodex
        .moku.activity.StickerSelectListActivity> implements ButterKnife.ViewBinder<T> {
    public StickerSelectListActivity$$ViewBinder() {
    }

    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        target.mGridView = (GridView)finder.castView((View)finder
                .findRequiredView(source, R.id.grid_view, "field 'mGridView'"), R.id.grid_view, "field 'mGridView'");
        target.scrollView = (HorizontalScrollView)finder.castView((View)finder
                .findRequiredView(source, R.id.scrollView, "field 'scrollView'"), R.id.scrollView, "field 'scrollView'");
        target.customizeEmptyView = (ImageView)finder.castView((View)finder
                .findRequiredView(source, R.id.customize_empty, "field 'customizeEmptyView'"), R.id.customize_empty, "field " +
                "'customizeEmptyView'");
    }

    @Override
    public void unbind(T target) {
        target.mGridView = null;
        target.scrollView = null;
        target.customizeEmptyView = null;
    }
}
