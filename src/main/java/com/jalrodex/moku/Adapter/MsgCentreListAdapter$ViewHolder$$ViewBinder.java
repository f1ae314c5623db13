package com.jalrodex.moku.adapter;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.jalrodex.moku.R;

/**
 * Binds the four text and image views, and the row-wide click target, by id. A missing id throws.
 */
public class MsgCentreListAdapter$ViewHolder$$ViewBinder<T extends MsgCentreListAdapter.ViewHolder> implements
        ButterKnife.ViewBinder<T> {

    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.msgcentre_img, "field 'imgView'");
        target.imgView = finder.castView(view, R.id.msgcentre_img,"field 'imgView'");

        view = finder.findRequiredView(source, R.id.msgcentre_typename,"field 'typenameText'");
        target.typenameText = finder.castView(view, R.id.msgcentre_typename,"field 'typenameText'");

        view = finder.findRequiredView(source, R.id.msgcenter_message,"field 'messageText'");
        target.messageText = finder.castView(view, R.id.msgcenter_message, "field 'messageText'");

        view = finder.findRequiredView(source, R.id.msgcenter_num,"field 'numText'");
        target.numText = finder.castView(view, R.id.msgcenter_num, "field 'numText'");

        // msgcenter_lay has no field. It is looked up only to attach layOnclick, so unbind has
        // nothing to clear for it.
        view = finder.findRequiredView(source, R.id.msgcenter_lay, "method 'layOnclick'");
        // Debouncing keeps a quick double tap from opening the message list twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.layOnclick(view);
            }
        });
    }

    @Override
    public void unbind(T target) {
        target.imgView = null;
        target.typenameText = null;
        target.messageText = null;
        target.numText = null;
    }
}
