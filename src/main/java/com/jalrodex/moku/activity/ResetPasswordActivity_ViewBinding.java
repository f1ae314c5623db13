/*
 * Finds ResetPasswordActivity's views by id and attaches debounced listener classes to its three
 * clickable views: the captcha image, the SMS button and the submit button. unbind undoes both
 * steps. A binding has to be created after the activity's content view is set, because each view
 * is a required lookup in the decor view and a missing id makes ButterKnife throw.
 */
package com.jalrodex.moku.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalrodex.moku.R;

public class ResetPasswordActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which also marks the bindings as cleared.
   */
  private ResetPasswordActivity target;

  /**
   * Kept so unbind can still remove the listener after it has nulled the activity's fields.
   */
  private View showCodeView;
  private View checkNumView;
  private View loginView;

  @UiThread
  public ResetPasswordActivity_ViewBinding(ResetPasswordActivity target) {
    // Uses the window's decor view as the search root for every id.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ResetPasswordActivity_ViewBinding(final ResetPasswordActivity target, View source) {
    this.target = target;

    View view;
    target.etNumber = Utils.findRequiredViewAsType(source, R.id.et_number, "field 'etNumber'", EditText.class);
    target.etGraphicCheckNum = Utils.findRequiredViewAsType(source, R.id.et_graphic_check_num, "field 'etGraphicCheckNum'", EditText.class);
    // Fetched as a plain View first so it can be cast into the field and also receive a listener.
    // The description string names the field and method for the error message if the id is
    // missing.
    view = Utils.findRequiredView(source, R.id.iv_showCode, "field 'ivShowCode' and method 'onClick'");
    target.ivShowCode = Utils.castView(view, R.id.iv_showCode, "field 'ivShowCode'", ImageView.class);
    showCodeView = view;
    view.setOnClickListener(new ResetPasswordDebounceClickListener(this,target));
    target.etPhoneCheckNumber = Utils.findRequiredViewAsType(source, R.id.et_phone_check_number, "field 'etPhoneCheckNumber'", EditText.class);
    view = Utils.findRequiredView(source, R.id.bt_check_num, "field 'btCheckNum' and method 'onClick'");
    target.btCheckNum = Utils.castView(view, R.id.bt_check_num, "field 'btCheckNum'", Button.class);
    checkNumView = view;
    view.setOnClickListener(new ResetPasswordDebounceClickListenerTwo(this,target));
    view = Utils.findRequiredView(source, R.id.bt_login, "field 'btLogin' and method 'onClick'");
    target.btLogin = Utils.castView(view, R.id.bt_login, "field 'btLogin'", Button.class);
    loginView = view;
    view.setOnClickListener(new ResetPasswordDebounceClickListenerThree(this,target));
    target.layout = Utils.findRequiredViewAsType(source, R.id.layout, "field 'layout'", LinearLayout.class);
    target.etPassword = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'etPassword'", EditText.class);
    target.etRepeat = Utils.findRequiredViewAsType(source, R.id.et_repeat, "field 'etRepeat'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ResetPasswordActivity target = this.target;
    // A second unbind throws instead of passing silently, because the first call set target to
    // null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etNumber = null;
    target.etGraphicCheckNum = null;
    target.ivShowCode = null;
    target.etPhoneCheckNumber = null;
    target.btCheckNum = null;
    target.btLogin = null;
    target.layout = null;
    target.etPassword = null;
    target.etRepeat = null;

    // Clearing the click listeners releases the listener objects that were created with this
    // binding and the activity.
    showCodeView.setOnClickListener(null);
    showCodeView = null;
    checkNumView.setOnClickListener(null);
    checkNumView = null;
    loginView.setOnClickListener(null);
    loginView = null;
  }
}
