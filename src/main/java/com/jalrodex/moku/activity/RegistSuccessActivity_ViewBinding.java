/*
 * Fills RegistSuccessActivity's three input fields, its submit StateButton and the ll_pwd row from
 * views under a root view. Debounced clicks on tv_sure go to onViewClicked. unbind clears those
 * fields and the single listener, and may run only once.
 */
package com.jalrodex.moku.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalrodex.moku.R;
import com.jalrodex.moku.view.StateButton;

public class RegistSuccessActivity_ViewBinding implements Unbinder {
  private RegistSuccessActivity target;

  private View tvSureView;

  @UiThread
  public RegistSuccessActivity_ViewBinding(RegistSuccessActivity target) {
    // The decor view is the root, so this works only after the activity's content view is set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RegistSuccessActivity_ViewBinding(final RegistSuccessActivity target, View source) {
    this.target = target;

    View view;
    target.etPhoneCheckNumber = Utils.findRequiredViewAsType(source, R.id.et_phone_check_number, "field 'etPhoneCheckNumber'", EditText.class);
    target.etPassword = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'etPassword'", EditText.class);
    target.etRepeat = Utils.findRequiredViewAsType(source, R.id.et_repeat, "field 'etRepeat'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_sure, "field 'tvSure' and method 'onViewClicked'");
    target.tvSure = Utils.castView(view, R.id.tv_sure, "field 'tvSure'", StateButton.class);
    tvSureView = view;
    // onViewClicked takes no parameter, so the clicked view p0 is dropped. The wrapper lets one
    // click through until its re-enable runs on the main thread.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.ll_pwd = Utils.findRequiredViewAsType(source, R.id.ll_pwd, "field 'll_pwd'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RegistSuccessActivity target = this.target;
    // Calling unbind a second time throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etPhoneCheckNumber = null;
    target.etPassword = null;
    target.etRepeat = null;
    target.tvSure = null;
    target.ll_pwd = null;

    tvSureView.setOnClickListener(null);
    tvSureView = null;
  }
}
