/*
 * Binds a BrandResultActivity's back text view into its tvBack field and clears that field on
 * unbind. The one-argument constructor searches the activity window's decor view.
 */
package com.jalrodex.moku.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalrodex.moku.R;

public class BrandResultActivity_ViewBinding implements Unbinder {
  private BrandResultActivity target;

  @UiThread
  public BrandResultActivity_ViewBinding(BrandResultActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BrandResultActivity_ViewBinding(BrandResultActivity target, View source) {
    this.target = target;

    target.tvBack = Utils.findRequiredViewAsType(source, R.id.tv_back, "field 'tvBack'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BrandResultActivity target = this.target;
    // target is null only after an earlier unbind, so calling unbind again throws rather than
    // doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvBack = null;
  }
}
