/*
 * Connects the logout text view's click to the activity through PersonalInfoClickListener and
 * removes that listener in unbind. Unlike PayActivity's binding, it assigns no view fields to the
 * activity. A second unbind throws IllegalStateException, because target is cleared on the first.
 */
package com.jalrodex.moku.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalrodex.moku.R;

public class PersonalInfoActivity_ViewBinding implements Unbinder {
  private PersonalInfoActivity target;
  private View exitView;

  @UiThread
  public PersonalInfoActivity_ViewBinding(PersonalInfoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PersonalInfoActivity_ViewBinding(PersonalInfoActivity target, View viewGroup) {
    this.target = target;
    // The id must exist under the given root, or the lookup fails with a message naming the
    // onClick method.
    View viewLogout = Utils.findRequiredView(viewGroup, R.id.tv_personalactivity_exit, "method 'onClick'");
    this.exitView = viewLogout;
    viewLogout.setOnClickListener(new PersonalInfoClickListener(this, target));
  }

  @Override
  @CallSuper
  public void unbind() {
    PersonalInfoActivity _t = target;
    if (_t == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    target = null;
    this.exitView.setOnClickListener(null);
    this.exitView = null;
  }
}
