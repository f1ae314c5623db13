/*
 * Binds PayActivity's views and click listeners the way ButterKnife bindings do, and undoes them
 * in unbind. The constructor looks up each required view under the given root and casts it into
 * the activity field. For the three clickable rows and button, it also keeps the view and sets a
 * listener on it. unbind clears those fields and listeners, and it may run only once.
 */
package com.jalrodex.moku.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalrodex.moku.R;
import com.jalrodex.moku.view.StateButton;

public class PayActivity_ViewBinding implements Unbinder {
  private PayActivity target;

  /**
   * Kept so that unbind can remove their click listeners.
   */
  private View alipayView;
  private View weichatView;
  private View payView;

  @UiThread
  public PayActivity_ViewBinding(PayActivity target) {
    // Without an explicit root, the window's whole decor view is searched.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PayActivity_ViewBinding(PayActivity target, View source) {
    this.target = target;

    target.tvMomey = Utils.findRequiredViewAsType(source, R.id.tv_momey, "field 'tvMomey'", TextView.class);
    target.cbAlipay = Utils.findRequiredViewAsType(source, R.id.cb_alipay, "field 'cbAlipay'", CheckBox.class);
    // findRequiredView fails when the id is absent; the description text names the field and
    // method for that error.
    View viewAlipay = Utils.findRequiredView(source, R.id.rl_alipay, "field 'rlAlipay' and method 'onClick'");
    target.rlAlipay = Utils.castView(viewAlipay, R.id.rl_alipay, "field 'rlAlipay'", RelativeLayout.class);
    alipayView = viewAlipay;
    // Each clickable view gets its own listener object holding this binding and the activity.
    viewAlipay.setOnClickListener(new PayOnClickListener(this, target));

    target.cbWeichat = Utils.findRequiredViewAsType(source, R.id.cb_weichat, "field 'cbWeichat'", CheckBox.class);
    View viewWeichat = Utils.findRequiredView(source, R.id.rl_weichat, "field 'rlWeichat' and method 'onClick'");
    target.rlWeichat = Utils.castView(viewWeichat, R.id.rl_weichat, "field 'rlWeichat'", RelativeLayout.class);
    weichatView = viewWeichat;
    viewWeichat.setOnClickListener(new PayDebouncingClickListener(this, target));

    View viewPay = Utils.findRequiredView(source, R.id.tv_pay, "field 'tvPay' and method 'onClick'");
    target.tvPay = Utils.castView(viewPay, R.id.tv_pay, "field 'tvPay'", StateButton.class);
    payView = viewPay;
    viewPay.setOnClickListener(new PayClickListener(this, target));
  }

  @Override
  @CallSuper
  public void unbind() {
    PayActivity _t = target;
    // A second unbind throws, because target is cleared on the first call.
    if (_t == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    target = null;

    _t.tvMomey = null;
    _t.cbAlipay = null;
    _t.rlAlipay = null;
    _t.cbWeichat = null;
    _t.rlWeichat = null;
    _t.tvPay = null;

    alipayView.setOnClickListener(null);
    alipayView = null;
    weichatView.setOnClickListener(null);
    weichatView = null;

    payView.setOnClickListener(null);
    payView = null;
  }
}
