/*
 * Binds a MsgCentreListAdapter.ViewHolder to the views of one row. Four ids are looked up under
 * source, type-checked and stored in the holder's fields. The msgcenter_lay view gets a click
 * listener that calls layOnclick. unbind clears the fields once, and a second call throws.
 */
package com.jalrodex.moku.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalrodex.moku.R;

public class MsgCentreListAdapter$ViewHolder_ViewBinding<T extends MsgCentreListAdapter.ViewHolder> implements
        Unbinder {

    private T target;

    public MsgCentreListAdapter$ViewHolder_ViewBinding(final T target, View source) {
        this.target = target;
        View view;
        view = Utils.findRequiredView(source, R.id.msgcentre_img, "field 'imgView'");
        target.imgView = Utils.castView(view, R.id.msgcentre_img,"field 'imgView'", ImageView.class);

        view = Utils.findRequiredView(source, R.id.msgcentre_typename,"field 'typenameText'");
        target.typenameText = Utils.castView(view, R.id.msgcentre_typename,"field 'typenameText'", TextView.class);

        view = Utils.findRequiredView(source, R.id.msgcenter_message,"field 'messageText'");
        target.messageText = Utils.castView(view, R.id.msgcenter_message, "field 'messageText'", TextView.class);

        view = Utils.findRequiredView(source, R.id.msgcenter_num,"field 'numText'");
        target.numText = Utils.castView(view, R.id.msgcenter_num, "field 'numText'", TextView.class);

        // This view is found only for its click handler and is kept in no field. unbind therefore
        // has nothing to clear for it, and the listener stays on the view.
        view = Utils.findRequiredView(source, R.id.msgcenter_lay, "method 'layOnclick'");
        // The debouncing listener drops further clicks until its re-enable runs on the main
        // thread, so a quick double tap calls layOnclick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.layOnclick(view);
            }
        });
    }

    @Override
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.imgView = null;
        target.typenameText = null;
        target.messageText = null;
        target.numText = null;
    }
}
