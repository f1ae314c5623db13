/*
 * Looks up the category name text and icon in a row view by id and stores them on the ViewHolder,
 * and unbind clears them once.
 */
package com.jalrodex.moku.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalrodex.moku.R;

public class CategoryTypeAdapter$ViewHolder_ViewBinding<T extends CategoryTypeAdapter.ViewHolder>
        implements Unbinder {
    private T target;

    public CategoryTypeAdapter$ViewHolder_ViewBinding(T target, View source) {
        this.target = target;
        View view;
        // findRequiredView throws when the id is missing, and castView throws when the view is not
        // of the field's type. The quoted text names the field in that error.
        view = Utils.findRequiredView(source, R.id.category_name, "field 'name'");
        target.name = Utils.castView(view, R.id.category_name, "field 'name'", TextView.class);
        view = Utils.findRequiredView(source, R.id.category_icon, "field 'icon'");
        target.icon = Utils.castView(view, R.id.category_icon, "field 'icon'", ImageView.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        // Because the first call nulls target, a second unbind throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.name = null;
        target.icon = null;
    }
}
