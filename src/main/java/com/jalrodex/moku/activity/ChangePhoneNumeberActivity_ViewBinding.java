/*
 * Connects the activity's phone-change form to its layout. The constructor looks up each required
 * view by id, stores it in the activity's fields and gives the three clickable views their
 * listeners; unbind reverses all of it. The binding keeps its own references to the three
 * clickable views, so their listeners can still be cleared after the activity's fields are nulled.
 * unbind may run once per binding, and a second call throws.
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

/**
 * Binds ChangePhoneNumeberActivity's fields; the three clickable views go to its onClick.
 */
public class ChangePhoneNumeberActivity_ViewBinding implements Unbinder {
  private ChangePhoneNumeberActivity target;

  private View ivShowCodeView;

  private View btCheckNumView;

  private View tvSureView;

  @UiThread
  public ChangePhoneNumeberActivity_ViewBinding(ChangePhoneNumeberActivity target) {
    // With no explicit root, views are searched from the window's decor view, so the activity's
    // content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChangePhoneNumeberActivity_ViewBinding(ChangePhoneNumeberActivity target, View source) {
    this.target = target;

    View view;
    // The description strings only feed ButterKnife's error message when an id is missing or the
    // view is of another type.
    target.etNumber = Utils.findRequiredViewAsType(source, R.id.et_number, "field 'etNumber'", EditText.class);
    target.etGraphicCheckNum = Utils.findRequiredViewAsType(source, R.id.et_graphic_check_num, "field 'etGraphicCheckNum'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_showCode, "field 'ivShowCode' and method 'onClick'");
    target.ivShowCode = Utils.castView(view, R.id.iv_showCode, "field 'ivShowCode'", ImageView.class);
    ivShowCodeView = view;
    view.setOnClickListener(new ChangePhoneClickListener(this, target));
    target.etPhoneCheckNumber = Utils.findRequiredViewAsType(source, R.id.et_phone_check_number, "field 'etPhoneCheckNumber'", EditText.class);
    view = Utils.findRequiredView(source, R.id.bt_check_num, "field 'btCheckNum' and method 'onClick'");
    target.btCheckNum = Utils.castView(view, R.id.bt_check_num, "field 'btCheckNum'", Button.class);
    btCheckNumView = view;
    view.setOnClickListener(new ChangePhoneSendCodeClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.tv_sure, "field 'tvSure' and method 'onClick'");
    target.tvSure = Utils.castView(view, R.id.tv_sure, "field 'tvSure'", Button.class);
    tvSureView = view;
    view.setOnClickListener(new ClickDelegateListener(this, target));
  }

  @Override
  @CallSuper
  public void unbind() {
    ChangePhoneNumeberActivity target = this.target;
    // target is nulled right after this check, so a repeated call fails here instead of clearing
    // everything twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etNumber = null;
    target.etGraphicCheckNum = null;
    target.ivShowCode = null;
    target.etPhoneCheckNumber = null;
    target.btCheckNum = null;
    target.tvSure = null;

    // Listeners come off through the views kept by the binding, since the activity's fields were
    // just nulled.
    ivShowCodeView.setOnClickListener(null);
    ivShowCodeView = null;
    btCheckNumView.setOnClickListener(null);
    btCheckNumView = null;
    tvSureView.setOnClickListener(null);
    tvSureView = null;
  }
}
