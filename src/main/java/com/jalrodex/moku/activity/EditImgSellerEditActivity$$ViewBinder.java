package com.jalrodex.moku.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.jalrodex.moku.R;

/**
 * Binds editText for EditImgSellerEditActivity. It throws if the layout lacks the id.
 */
public class EditImgSellerEditActivity$$ViewBinder<T extends EditImgSellerEditActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.editimg_selleredit_text, "field 'editText'");
    target.editText = finder.castView(view, R.id.editimg_selleredit_text, "field 'editText'");
  }

  /**
   * Drops the view reference on unbind.
   */
  @Override public void unbind(T target) {
    target.editText = null;
  }
}
