package com.jalrodex.moku.adapter;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.jalrodex.moku.R;

public class CopyWriteListAdapter$ViewHolder$$ViewBinder<T extends CopyWriteListAdapter.ViewHolder>
        implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.copywrite_text,
                "field 'copywriteText'");
        target.copywriteText = finder.castView(view, R.id.copywrite_text, "field 'copywriteText'");
        view = finder.findRequiredView(source, R.id.copywrite_btn, "method 'textOnclick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.textOnclick(p0);
            }
        });
    }

    @Override
    public void unbind(T target) {
        target.copywriteText = null;
    }
}
