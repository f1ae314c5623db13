package com.jalrodex.moku.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.jalrodex.moku.R;

public class TextEditActivity$$ViewBinder<T extends TextEditActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.edit_text, "field 'edit_text'");
        target.edit_text = finder.castView(view, R.id.edit_text, "field 'edit_text'");
        view = finder.findRequiredView(source, R.id.ok, "field 'ok' and method 'onClick'");
        target.ok = finder.castView(view, R.id.ok, "field 'ok'");
        // The ok click goes through the debounced listener to onClick, which returns the text.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.content_block, "field 'content_block' and method 'onContentClick'");
        target.content_block = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onContentClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.edit_radio, "field 'editRadio'");
        target.editRadio = finder.castView(view, R.id.edit_radio, "field 'editRadio'");
    }

    @Override
    public void unbind(T target) {
        target.edit_text = null;
        target.ok = null;
        target.content_block = null;
        target.editRadio = null;
    }
}
