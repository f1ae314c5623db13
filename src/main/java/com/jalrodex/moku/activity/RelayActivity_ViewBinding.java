/*
 * ButterKnife binding for RelayActivity: finds the view with id et_content, which must be an
 * EditText, and stores it in etContent. unbind clears that field again.
 */
package com.jalrodex.moku.activity;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalrodex.moku.R;

public class RelayActivity_ViewBinding implements Unbinder {
  private RelayActivity target;

  @UiThread
  public RelayActivity_ViewBinding(RelayActivity target) {
    // When only the activity is given, its window decor view is the root for the view lookup.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RelayActivity_ViewBinding(RelayActivity target, View source) {
    this.target = target;

    target.etContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'etContent'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RelayActivity target = this.target;
    // target is cleared on the first unbind, so a second unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etContent = null;
  }
}
