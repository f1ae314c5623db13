/*
 * Binds a home list row's image and its title, count and use text views onto the ViewHolder by id.
 * unbind nulls all four fields and may run only once.
 */
package com.jalrodex.moku.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalrodex.moku.R;

public class DefaultHomeAdapter$ViewHolder_ViewBinding<T extends DefaultHomeAdapter.ViewHolder>
        implements Unbinder {
    private T target;

    /**
     * The four lookups run in order, and the first missing or mistyped id throws. The fields bound
     * before it stay set and the later ones stay unset.
     */
    public DefaultHomeAdapter$ViewHolder_ViewBinding(T target, View source) {
        this.target = target;
        View view;
        view = Utils.findRequiredView(source, R.id.image, "field 'img'");
        target.img = Utils.castView(view, R.id.image, "field 'img'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.title, "field 'title'");
        target.title = Utils.castView(view, R.id.title, "field 'title'", TextView.class);
        view = Utils.findRequiredView(source, R.id.count, "field 'count'");
        target.count = Utils.castView(view, R.id.count, "field 'count'", TextView.class);
        view = Utils.findRequiredView(source, R.id.use, "field 'use'");
        target.use = Utils.castView(view, R.id.use, "field 'use'", TextView.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        // Clearing target before the fields makes any further unbind call throw instead of running
        // again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.img = null;
        target.title = null;
        target.count = null;
        target.use = null;
    }
}
