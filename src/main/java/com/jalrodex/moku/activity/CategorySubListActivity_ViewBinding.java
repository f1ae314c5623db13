/*
 * Binds four views of the layout to fields of CategorySubListActivity: a grid, a horizontal scroll
 * view, an empty-state image and a count text. The constructor must run once the layout is in
 * place, and unbind releases the fields when the screen is done with them.
 */
package com.jalrodex.moku.activity;

import android.view.View;
import android.widget.GridView;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalrodex.moku.R;

public class CategorySubListActivity_ViewBinding<T extends CategorySubListActivity> implements Unbinder {
    /**
     * Set to null by unbind, which is how a second unbind is detected.
     */
    private T target;

    public CategorySubListActivity_ViewBinding(T target, View source) {
        this.target = target;
        View view;
        // findRequiredView throws if the id is absent, and the description names the field in that
        // error.
        view = (View) Utils.findRequiredView(source, R.id.grid_view, "field 'mGridView'");
        target.mGridView = (GridView) Utils.castView(view, R.id.grid_view, "field 'mGridView'", GridView.class);
        view = (View) Utils.findRequiredView(source, R.id.scrollView, "field 'scrollView'");
        target.scrollView = (HorizontalScrollView) Utils.castView(view, R.id.scrollView, "field 'scrollView'", HorizontalScrollView.class);
        view = (View) Utils.findRequiredView(source, R.id.customize_empty, "field 'customizeEmptyView'");
        target.customizeEmptyView = (ImageView) Utils.castView(view, R.id.customize_empty, "field 'customizeEmptyView'", ImageView.class);
        view = (View) Utils.findRequiredView(source, R.id.template_count, "field 'template_count'");
        target.template_count = (TextView) Utils.castView(view, R.id.template_count, "field 'template_count'", TextView.class);
    }

    /**
     * Clears the bound fields. Any use of these views after unbind throws a NullPointerException.
     */
    @Override public void unbind() {
        T target = this.target;
        // Calling unbind twice throws instead of failing quietly.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The binder drops the activity first, so it no longer holds the screen.
        this.target = null;
        target.mGridView = null;
        target.scrollView = null;
        target.customizeEmptyView = null;
        target.template_count = null;
    }
}
