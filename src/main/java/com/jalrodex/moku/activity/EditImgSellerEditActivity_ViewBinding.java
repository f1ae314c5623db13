/*
 * Binds the single editText field of EditImgSellerEditActivity from a source view and clears it on
 * unbind.
 */
package com.jalrodex.moku.activity;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalrodex.moku.R;

/**
 * Binds editText for EditImgSellerEditActivity. It throws if the layout lacks the id.
 */
public class EditImgSellerEditActivity_ViewBinding<T extends EditImgSellerEditActivity> implements Unbinder {
  private T target;

  public EditImgSellerEditActivity_ViewBinding(final T target, View source) {
    this.target = target;
    View view;
    view = Utils.findRequiredView(source, R.id.editimg_selleredit_text, "field 'editText'");
    target.editText = Utils.castView(view, R.id.editimg_selleredit_text, "field 'editText'", EditText.class);
  }

  /**
   * Drops the view reference on unbind.
   */
  @Override public void unbind() {
    T target = this.target;
    // Calling unbind twice throws here, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;
    target.editText = null;
  }
}
