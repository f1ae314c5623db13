/*
 * Attaches a downloaded item's rounded thumbnail and its delete button to the ViewHolder when a
 * row is created.
 */
package com.jalrodex.moku.adapter;

import android.view.View;
import android.widget.ImageButton;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalrodex.moku.R;
import com.makeramen.roundedimageview.RoundedImageView;

/**
 * Binds the two row views by id. findRequiredView throws if the row layout lacks either id. unbind
 * only clears the fields.
 */
public class DownLoadListAdapter$ViewHolder_ViewBinding<T extends DownLoadListAdapter.ViewHolder> implements Unbinder {
    private T target;

    public DownLoadListAdapter$ViewHolder_ViewBinding(final T target, View source) {
        this.target = target;
        View view;
        view = Utils.findRequiredView(source, R.id.download_imageView, "field 'icon'");
        // castView requires a RoundedImageView here, so a plain ImageView under download_imageView
        // throws at bind time.
        target.icon = Utils.castView(view, R.id.download_imageView, "field 'icon'", RoundedImageView.class);
        view = Utils.findRequiredView(source, R.id.ib_delete, "field 'deleteBtn'");
        // Only the reference is bound here, and this class attaches no click listener to the
        // button.
        target.deleteBtn = Utils.castView(view, R.id.ib_delete, "field 'deleteBtn'", ImageButton.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        // target is nulled before the fields, so a repeated unbind throws rather than clearing an
        // already cleared holder.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.icon = null;
        target.deleteBtn = null;
    }
}
