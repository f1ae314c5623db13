/*
 * Fills RegistActivity's view fields with views found by id under a root view. It routes clicks on
 * tv_sure, tv_xieyi and iv_reload to the activity's onClick through Butter Knife's
 * DebouncingOnClickListener. The three clicked views are kept in fields so unbind can detach their
 * listeners later. unbind nulls every bound field and may run only once per binding.
 */
package com.jalrodex.moku.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mcxtzhang.captchalib.SwipeCaptchaView;
import com.jalrodex.moku.R;

public class RegistActivity_ViewBinding implements Unbinder {
  private RegistActivity target;

  private View btLoginView;

  private View tvXieyiView;

  private View mReloadView;

  @UiThread
  public RegistActivity_ViewBinding(RegistActivity target) {
    // Uses the window's decor view as root, so the activity's content view must already be set or
    // every required lookup fails.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RegistActivity_ViewBinding(final RegistActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws when the id is missing; the description string names the field,
    // and where present the method, for that error.
    target.etNumber = Utils.findRequiredViewAsType(source, R.id.et_number, "field 'etNumber'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_sure, "field 'btLogin' and method 'onClick'");
    target.btLogin = Utils.castView(view, R.id.tv_sure, "field 'btLogin'", Button.class);
    btLoginView = view;
    // The debouncing wrapper ignores further clicks until its re-enable runs on the main thread,
    // so a rapid double tap on submit reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_xieyi, "field 'tv_xieyi' and method 'onClick'");
    target.tv_xieyi = Utils.castView(view, R.id.tv_xieyi, "field 'tv_xieyi'", TextView.class);
    tvXieyiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ll_xieyi = Utils.findRequiredViewAsType(source, R.id.ll_xieyi, "field 'll_xieyi'", LinearLayout.class);
    target.mSwipeCaptchaView = Utils.findRequiredViewAsType(source, R.id.swipe_view, "field 'mSwipeCaptchaView'", SwipeCaptchaView.class);
    view = Utils.findRequiredView(source, R.id.iv_reload, "field 'mReload' and method 'onClick'");
    target.mReload = Utils.castView(view, R.id.iv_reload, "field 'mReload'", ImageView.class);
    mReloadView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mSeekBar = Utils.findRequiredViewAsType(source, R.id.sb_move, "field 'mSeekBar'", SeekBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RegistActivity target = this.target;
    // A second unbind finds target already null and throws, so each binding unbinds at most once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etNumber = null;
    target.btLogin = null;
    target.tv_xieyi = null;
    target.ll_xieyi = null;
    target.mSwipeCaptchaView = null;
    target.mReload = null;
    target.mSeekBar = null;

    // Removing the listeners stops these views from holding wrappers that reference the activity.
    btLoginView.setOnClickListener(null);
    btLoginView = null;
    tvXieyiView.setOnClickListener(null);
    tvXieyiView = null;
    mReloadView.setOnClickListener(null);
    mReloadView = null;
  }
}
