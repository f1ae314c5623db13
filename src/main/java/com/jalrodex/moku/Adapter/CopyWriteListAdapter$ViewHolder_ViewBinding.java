/*
 * Binds a row's copywriting text view and wires the row's copy button to the holder's textOnclick
 * through a debounced listener. unbind clears only the text field.
 */
package com.jalrodex.moku.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalrodex.moku.R;

public class CopyWriteListAdapter$ViewHolder_ViewBinding<T extends CopyWriteListAdapter.ViewHolder>
        implements Unbinder {
    private T target;

    public CopyWriteListAdapter$ViewHolder_ViewBinding(final T target, View source) {
        this.target = target;
        View view;
        view = Utils.findRequiredView(source, R.id.copywrite_text,
                "field 'copywriteText'");
        target.copywriteText = Utils.castView(view, R.id.copywrite_text, "field 'copywriteText'", TextView.class);
        // The button has no field. It is looked up only to attach textOnclick, so unbind has
        // nothing to clear for it and its listener stays attached.
        view = Utils.findRequiredView(source, R.id.copywrite_btn, "method 'textOnclick'");
        // DebouncingOnClickListener drops taps that arrive in quick succession, so a burst of taps
        // calls textOnclick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.textOnclick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        T target = this.target;
        // target was nulled by the first unbind, so a second call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.copywriteText = null;
    }
}
