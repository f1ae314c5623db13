/*
 * Binds a PreviewAdapter.ViewHolder's image and selectBox fields to the imageView and select views
 * of one row. It fails at once if either view is missing or of another type. unbind nulls both
 * fields and may be called only once.
 */
package com.jalrodex.moku.adapter;

import android.view.View;
import android.widget.CheckBox;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.makeramen.roundedimageview.RoundedImageView;
import com.jalrodex.moku.R;

public class PreviewAdapter$ViewHolder_ViewBinding<T extends PreviewAdapter.ViewHolder> implements Unbinder {
  private T target;

  public PreviewAdapter$ViewHolder_ViewBinding(final T target, View source) {
    this.target = target;
    View view;
    view = Utils.findRequiredView(source, R.id.imageView, "field 'image'");
    // The image view must be a RoundedImageView, not just any ImageView, or castView throws.
    target.image = (RoundedImageView) Utils.castView(view, R.id.imageView, "field 'image'", RoundedImageView.class);
    view = Utils.findRequiredView(source, R.id.select, "field 'selectBox'");
    target.selectBox = (CheckBox) Utils.castView(view, R.id.select, "field 'selectBox'", CheckBox.class);
  }

  @Override public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;
    target.image = null;
    target.selectBox = null;
  }
}
