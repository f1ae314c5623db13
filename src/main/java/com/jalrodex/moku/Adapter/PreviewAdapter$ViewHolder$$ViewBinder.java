package com.jalrodex.moku.adapter;

import android.view.View;
import android.widget.CheckBox;

import butterknife.ButterKnife;

import com.makeramen.roundedimageview.RoundedImageView;
import com.jalrodex.moku.R;

/**
 * Both ids are required. A missing view, or one of the wrong type, fails at bind time.
 */
public class PreviewAdapter$ViewHolder$$ViewBinder<T extends PreviewAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.imageView, "field 'image'");
    target.image = (RoundedImageView) finder.castView(view, R.id.imageView, "field 'image'");
    view = finder.findRequiredView(source, R.id.select, "field 'selectBox'");
    target.selectBox = (CheckBox) finder.castView(view, R.id.select, "field 'selectBox'");
  }

  /**
   * Drops the view references held by the holder.
   */
  @Override public void unbind(T target) {
    target.image = null;
    target.selectBox = null;
  }
}
