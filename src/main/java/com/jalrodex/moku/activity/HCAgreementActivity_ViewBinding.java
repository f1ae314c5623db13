/*
 * ButterKnife binding for HCAgreementActivity: it fills the checkbox and confirm-button fields and
 * sends confirm clicks to onViewClicked; unbind clears both fields and the button's listener.
 */
package com.jalrodex.moku.activity;

import android.view.View;
import android.widget.CheckBox;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalrodex.moku.R;
import com.jalrodex.moku.view.StateButton;

public class HCAgreementActivity_ViewBinding implements Unbinder {
  private HCAgreementActivity target;

  private View sureView;

  @UiThread
  public HCAgreementActivity_ViewBinding(HCAgreementActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HCAgreementActivity_ViewBinding(final HCAgreementActivity target, View source) {
    this.target = target;

    View view;
    // The checkbox has no click binding, so it is looked up and cast in one step and no view is
    // kept for unbind.
    target.checkbox = Utils.findRequiredViewAsType(source, R.id.checkbox, "field 'checkbox'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.tv_sure, "field 'tvSure' and method 'onViewClicked'");
    target.tvSure = Utils.castView(view, R.id.tv_sure, "field 'tvSure'", StateButton.class);
    sureView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {

      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    HCAgreementActivity target = this.target;
    // Throws on a second unbind because target is nulled on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.checkbox = null;
    target.tvSure = null;

    // Detaching the listener drops its reference to the activity.
    sureView.setOnClickListener(null);
    sureView = null;
  }
}
