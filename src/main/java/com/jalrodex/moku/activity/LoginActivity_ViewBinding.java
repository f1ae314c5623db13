/*
 * View binding for LoginActivity in Butter Knife style. The constructor finds each annotated view
 * in the given root, stores it in the activity's field and wires each clickable view to
 * target.onClick through a DebouncingOnClickListener. Clickable views are also kept in private
 * fields so that unbind can detach their listeners, and unbind nulls every reference it set.
 * unbind may run only once.
 */
package com.jalrodex.moku.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalrodex.moku.R;

public class LoginActivity_ViewBinding implements Unbinder {
  private LoginActivity target;

  private View viewBtLogin;

  private View viewIvWeixin;

  private View viewIvQq;

  private View viewBtReset;

  private View viewTvForget;

  @UiThread
  public LoginActivity_ViewBinding(LoginActivity target) {
    // This form uses the window's decor view as the root, so the layout must already be set as
    // content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view has another type; the
    // description string names the field in that error.
    target.etNumber = Utils.findRequiredViewAsType(source, R.id.et_number, "field 'etNumber'", EditText.class);
    target.etGraphicCheckNum = Utils.findRequiredViewAsType(source, R.id.et_graphic_check_num, "field 'etGraphicCheckNum'", EditText.class);
    // A clickable view is found once, then cast for the field and kept privately, so unbind
    // reaches the same instance.
    view = Utils.findRequiredView(source, R.id.bt_login, "field 'btLogin' and method 'onClick'");
    target.btLogin = Utils.castView(view, R.id.bt_login, "field 'btLogin'", Button.class);
    viewBtLogin = view;
    // Debouncing drops a click that follows too closely on another, so a double tap on login does
    // not send two requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_weixin, "field 'ivWeixin' and method 'onClick'");
    target.ivWeixin = Utils.castView(view, R.id.iv_weixin, "field 'ivWeixin'", ImageView.class);
    viewIvWeixin = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_qq, "field 'ivQq' and method 'onClick'");
    target.ivQq = Utils.castView(view, R.id.iv_qq, "field 'ivQq'", ImageView.class);
    viewIvQq = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_reset, "field 'btReset' and method 'onClick'");
    target.btReset = Utils.castView(view, R.id.bt_reset, "field 'btReset'", TextView.class);
    viewBtReset = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_forget, "field 'tvForget' and method 'onClick'");
    target.tvForget = Utils.castView(view, R.id.tv_forget, "field 'tvForget'", TextView.class);
    viewTvForget = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    LoginActivity target = this.target;
    // A second unbind throws, because target is already null after the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etNumber = null;
    target.etGraphicCheckNum = null;
    target.btLogin = null;
    target.ivWeixin = null;
    target.ivQq = null;
    target.btReset = null;
    target.tvForget = null;

    // Removing the listeners stops the views from keeping the activity reachable through the
    // anonymous listeners that capture it.
    viewBtLogin.setOnClickListener(null);
    viewBtLogin = null;
    viewIvWeixin.setOnClickListener(null);
    viewIvWeixin = null;
    viewIvQq.setOnClickListener(null);
    viewIvQq = null;
    viewBtReset.setOnClickListener(null);
    viewBtReset = null;
    viewTvForget.setOnClickListener(null);
    viewTvForget = null;
  }
}
