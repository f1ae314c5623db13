package com.jalrodex.moku.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.makeramen.roundedimageview.RoundedImageView;
import com.jalrodex.moku.R;
import com.jalrodex.moku.view.widget.CircleDisplay;

/**
 * All four ids are required, so a layout missing any of them fails at bind time.
 */
public class SticklistAdapter$ViewHolder$$ViewBinder<T extends SticklistAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.imageView, "field 'icon'");
    target.icon = (RoundedImageView) finder.castView(view, R.id.imageView, "field 'icon'");
    view = finder.findRequiredView(source, R.id.download, "field 'download'");
    // download and imageView_shadow are plain View fields, so no cast is needed.
    target.download = view;
    view = finder.findRequiredView(source, R.id.imageView_shadow, "field 'imageView_shadow'");
    target.imageView_shadow = view;
    view = finder.findRequiredView(source, R.id.progress, "field 'progress'");
    target.progress = (CircleDisplay) finder.castView(view, R.id.progress, "field 'progress'");
  }

  /**
   * Clears all four references so the holder no longer keeps the row's views.
   */
  @Override public void unbind(T target) {
    target.icon = null;
    target.download = null;
    target.imageView_shadow = null;
    target.progress = null;
  }
}
