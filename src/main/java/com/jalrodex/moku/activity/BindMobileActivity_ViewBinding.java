/*
 * Connects a BindMobileActivity to its layout. The constructor looks up each required view by id,
 * casts it into the activity's fields, and gives the three tappable views click listeners that
 * hold this binding and the target. Unbind later nulls those fields and detaches the listeners.
 * The one-argument constructor searches the window's decor view, so the layout must already be set
 * or the required lookups fail.
 */
package com.jalrodex.moku.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalrodex.moku.R;

public class BindMobileActivity_ViewBinding implements Unbinder {
  private BindMobileActivity target;

  /**
   * Kept only so unbind can detach this view's click listener; the next two view fields serve the
   * same role.
   */
  private View btCheckNumView;

  private View ivShowCodeView;

  private View btLoginView;

  @UiThread
  public BindMobileActivity_ViewBinding(BindMobileActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BindMobileActivity_ViewBinding(final BindMobileActivity target, View source) {
    this.target = target;

    View view;
    target.etNumber = Utils.findRequiredViewAsType(source, R.id.et_number, "field 'etNumber'", EditText.class);
    target.etPhoneCheckNumber = Utils.findRequiredViewAsType(source, R.id.et_phone_check_number, "field 'etPhoneCheckNumber'", EditText.class);
    view = Utils.findRequiredView(source, R.id.bt_check_num, "field 'btCheckNum' and method 'onClick'");
    target.btCheckNum = Utils.castView(view, R.id.bt_check_num, "field 'btCheckNum'", Button.class);
    btCheckNumView = view;
    view.setOnClickListener(new BindMobileFirstClickListener(this, target));
    target.etGraphicCheckNum = Utils.findRequiredViewAsType(source, R.id.et_graphic_check_num, "field 'etGraphicCheckNum'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_showCode, "field 'ivShowCode' and method 'onClick'");
    target.ivShowCode = Utils.castView(view, R.id.iv_showCode, "field 'ivShowCode'", ImageView.class);
    ivShowCodeView = view;
    view.setOnClickListener(new BindMobileSecondClickListener(this, target));
    // The login button is stored only here and not on the activity, so its listener can still be
    // cleared in unbind.
    view = Utils.findRequiredView(source, R.id.bt_login, "method 'onClick'");
    btLoginView = view;
    view.setOnClickListener(new BindMobileThirdClickListener(this, target));
  }

  @Override
  @CallSuper
  public void unbind() {
    BindMobileActivity target = this.target;
    // A second unbind call fails fast here, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etNumber = null;
    target.etPhoneCheckNumber = null;
    target.btCheckNum = null;
    target.etGraphicCheckNum = null;
    target.ivShowCode = null;

    btCheckNumView.setOnClickListener(null);
    btCheckNumView = null;
    ivShowCodeView.setOnClickListener(null);
    ivShowCodeView = null;
    btLoginView.setOnClickListener(null);
    btLoginView = null;
  }
}
