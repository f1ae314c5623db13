/*
 * Binds a SticklistAdapter.ViewHolder's icon, download, shadow and progress fields to views found
 * by id under source. unbind nulls all four and throws on a second call.
 */
package com.jalrodex.moku.adapter;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.makeramen.roundedimageview.RoundedImageView;
import com.jalrodex.moku.R;
import com.jalrodex.moku.view.widget.CircleDisplay;

public class SticklistAdapter$ViewHolder_ViewBinding<T extends SticklistAdapter.ViewHolder> implements Unbinder {
  private T target;

  public SticklistAdapter$ViewHolder_ViewBinding(final T target, View source) {
    this.target = target;
    View view;
    view = Utils.findRequiredView(source, R.id.imageView, "field 'icon'");
    target.icon = (RoundedImageView) Utils.castView(view, R.id.imageView, "field 'icon'", RoundedImageView.class);
    view = Utils.findRequiredView(source, R.id.download, "field 'download'");
    // download and imageView_shadow are stored as plain Views without castView, so any view type
    // in the layout is accepted for them.
    target.download = view;
    view = Utils.findRequiredView(source, R.id.imageView_shadow, "field 'imageView_shadow'");
    target.imageView_shadow = view;
    view = Utils.findRequiredView(source, R.id.progress, "field 'progress'");
    // progress must be a CircleDisplay; a view of another type throws here while the holder is
    // built.
    target.progress = (CircleDisplay) Utils.castView(view, R.id.progress, "field 'progress'", CircleDisplay.class);
  }

  @Override public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;
    target.icon = null;
    target.download = null;
    target.imageView_shadow = null;
    target.progress = null;
  }
}
