/*
 * Binds three views of StickerSelectListActivity by id from a source view and clears them again in
 * unbind. The binding holds the activity as its target from construction until unbind.
 */
package com.jalrodex.moku.activity;

import android.view.View;
import android.widget.GridView;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalrodex.moku.R;

public class StickerSelectListActivity_ViewBinding<T extends com.jalrodex
        .moku.activity.StickerSelectListActivity> implements Unbinder {
    private T target;

    /**
     * Leaves target null, so unbind on an instance made this way throws at once.
     */
    public StickerSelectListActivity_ViewBinding() {
    }

    public StickerSelectListActivity_ViewBinding(T target, View source) {
        this.target = target;
        // findRequiredView throws if grid_view is absent under source, and castView throws if it
        // is not a GridView; either way binding stops partway, with earlier fields already set.
        target.mGridView = (GridView)Utils.castView((View)Utils.findRequiredView(source, R.id.grid_view, "field 'mGridView'"), R.id.grid_view, "field 'mGridView'", GridView.class);
        target.scrollView = (HorizontalScrollView)Utils.castView((View)Utils.findRequiredView(source, R.id.scrollView, "field 'scrollView'"), R.id.scrollView, "field 'scrollView'", HorizontalScrollView.class);
        target.customizeEmptyView = (ImageView)Utils.castView((View)Utils.findRequiredView(source, R.id.customize_empty, "field 'customizeEmptyView'"), R.id.customize_empty, "field " +
                "'customizeEmptyView'", ImageView.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        // A second unbind finds target already null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.mGridView = null;
        target.scrollView = null;
        target.customizeEmptyView = null;
    }
}
