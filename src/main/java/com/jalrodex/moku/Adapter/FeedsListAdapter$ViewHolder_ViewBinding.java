/*
 * Binds a FeedsListAdapter.ViewHolder to the views of one row. The constructor looks up each
 * required id under source, casts it to the field's type and stores it in the holder. It also
 * wires the save_all button's clicks to onSaveAllClick. unbind later nulls those fields, and it
 * may run only once per binding.
 */
package com.jalrodex.moku.adapter;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalrodex.moku.R;
import org.apmem.tools.layouts.FlowLayout;

public class FeedsListAdapter$ViewHolder_ViewBinding<T extends FeedsListAdapter.ViewHolder> implements
        Unbinder {

    /**
     * Held until unbind; a null value afterwards marks the binding as already cleared.
     */
    private T target;

    public FeedsListAdapter$ViewHolder_ViewBinding(final T target, View source) {
        this.target = target;
        View view;
        // findRequiredView throws when source lacks the id and names the field in its message, so
        // a layout missing any of these views fails here rather than at first use.
        view = Utils.findRequiredView(source, R.id.avatar, "field 'avater'");
        target.avater = Utils.castView(view, R.id.avatar, "field 'avater'", ImageView.class);

        view = Utils.findRequiredView(source, R.id.nickname, "field 'name'");
        target.name = Utils.castView(view, R.id.nickname, "field 'name'", TextView.class);

        view = Utils.findRequiredView(source, R.id.content, "field 'content'");
        target.content = Utils.castView(view, R.id.content, "field 'content'", TextView.class);

        view = Utils.findRequiredView(source, R.id.images, "field 'images'");
        target.images = Utils.castView(view, R.id.images, "field 'images'", FlowLayout.class);

        view = Utils.findRequiredView(source, R.id.timestamp, "field 'timestamp'");
        target.timestamp = Utils.castView(view, R.id.timestamp, "field 'timestamp'", TextView.class);

        // The description names both the field and the method because this one view serves both.
        view = Utils.findRequiredView(source, R.id.save_all, "field 'saveButton' and method 'onSaveAllClick'");
        target.saveButton = Utils.castView(view, R.id.save_all, "field 'saveButton'", Button.class);
        // The debouncing listener drops further clicks until its re-enable runs on the main
        // thread, so a quick double tap calls onSaveAllClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onSaveAllClick(view);
            }
        });
    }

    @Override
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.avater = null;
        target.name = null;
        target.content = null;
        target.images = null;
        target.timestamp = null;
        target.saveButton = null;
    }
}
