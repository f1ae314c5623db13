/*
 * Looks up TextEditActivity's views in source by id and stores them in its fields. Clicks on ok
 * and content_block go through debounced listeners to onClick and onContentClick. unbind nulls the
 * four fields and the stored target, so it may run once; a second call throws.
 */
package com.jalrodex.moku.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalrodex.moku.R;

public class TextEditActivity_ViewBinding<T extends TextEditActivity> implements Unbinder {
    private T target;

    public TextEditActivity_ViewBinding(final T target, View source) {
        this.target = target;
        View view;
        view = Utils.findRequiredView(source, R.id.edit_text, "field 'edit_text'");
        target.edit_text = Utils.castView(view, R.id.edit_text, "field 'edit_text'", EditText.class);
        // The view found here is the same object cast into target.ok, so the listener below is set
        // on that field's view.
        view = Utils.findRequiredView(source, R.id.ok, "field 'ok' and method 'onClick'");
        target.ok = Utils.castView(view, R.id.ok, "field 'ok'", TextView.class);
        // The ok click goes through the debounced listener to onClick, which returns the text.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // content_block is stored as a plain View with no cast, and its clicks go to
        // onContentClick.
        view = Utils.findRequiredView(source, R.id.content_block, "field 'content_block' and method 'onContentClick'");
        target.content_block = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onContentClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.edit_radio, "field 'editRadio'");
        target.editRadio = Utils.castView(view, R.id.edit_radio, "field 'editRadio'", RadioGroup.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        // Only the fields are cleared; the click listeners stay set on the views themselves.
        target.edit_text = null;
        target.ok = null;
        target.content_block = null;
        target.editRadio = null;
    }
}
