/*
 * Injects PersonalServiceActivity's three CardView fields by id and nulls them in unbind. It sets
 * no listeners, because the activity attaches those itself in bindListeners. unbind works once; a
 * second call throws IllegalStateException.
 */
package com.jalrodex.moku.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalrodex.moku.R;

public class PersonalServiceActivity_ViewBinding implements Unbinder {

  private PersonalServiceActivity target;

  @UiThread
  public PersonalServiceActivity_ViewBinding(PersonalServiceActivity target) {
    // With no root given, the window's decor view is searched.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PersonalServiceActivity_ViewBinding(PersonalServiceActivity target, View source) {
    this.target = target;

    // Each lookup fails if the id is missing or the view is not a CardView.
    target.tv1 = Utils.findRequiredViewAsType(source, R.id.ll_pic_watermark, "field 'tv1'", CardView.class);
    target.tv2 = Utils.findRequiredViewAsType(source, R.id.ll_pic_temple, "field 'tv2'", CardView.class);
    target.tv3 = Utils.findRequiredViewAsType(source, R.id.ll_pic_stickers, "field 'tv3'", CardView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PersonalServiceActivity _t = target;
    if (_t == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    target = null;

    _t.tv1 = null;
    _t.tv2 = null;
    _t.tv3 = null;
  }
}
