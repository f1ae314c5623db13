/*
 * ButterKnife binding for ResetActivity. It looks up every field by id with a required type check.
 * It also sends clicks on the captcha image, the code button, the confirm button and the terms
 * text to target.onClick. Those four views are kept in private fields, so unbind can detach their
 * listeners after clearing the activity's fields.
 */
package com.jalrodex.moku.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalrodex.moku.R;

public class ResetActivity_ViewBinding implements Unbinder {
  private ResetActivity target;

  /**
   * The four view fields exist only so unbind can remove the click listeners it set.
   */
  private View viewShowCode;

  private View viewXieyi;

  private View viewCheckNum;

  private View viewSure;

  @UiThread
  public ResetActivity_ViewBinding(ResetActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ResetActivity_ViewBinding(ResetActivity target, View source) {
    this.target = target;

    View view;
    target.etNumber = Utils.findRequiredViewAsType(source, R.id.et_number, "field 'etNumber'", EditText.class);
    target.etGraphicCheckNum = Utils.findRequiredViewAsType(source, R.id.et_graphic_check_num, "field 'etGraphicCheckNum'", EditText.class);
    // Clickable views are found first and cast afterwards. The combined field-and-method
    // description shows up in the error if the view is missing.
    view = Utils.findRequiredView(source, R.id.iv_showCode, "field 'ivShowCode' and method 'onClick'");
    target.ivShowCode = Utils.castView(view, R.id.iv_showCode, "field 'ivShowCode'", ImageView.class);
    viewShowCode = view;
    // DebouncingOnClickListener filters out rapid repeated clicks, so a double tap does not send
    // two SMS or registration requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.etPhoneCheckNumber = Utils.findRequiredViewAsType(source, R.id.et_phone_check_number, "field 'etPhoneCheckNumber'", EditText.class);
    view = Utils.findRequiredView(source, R.id.bt_check_num, "field 'btCheckNum' and method 'onClick'");
    target.btCheckNum = Utils.castView(view, R.id.bt_check_num, "field 'btCheckNum'", Button.class);
    viewCheckNum = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The tv_sure view is stored in btLogin and must be a Button even though its id suggests a
    // text view.
    view = Utils.findRequiredView(source, R.id.tv_sure, "field 'btLogin' and method 'onClick'");
    target.btLogin = Utils.castView(view, R.id.tv_sure, "field 'btLogin'", Button.class);
    viewSure = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.layout = Utils.findRequiredViewAsType(source, R.id.layout, "field 'layout'", LinearLayout.class);
    target.etPassword = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'etPassword'", EditText.class);
    target.etRepeat = Utils.findRequiredViewAsType(source, R.id.et_repeat, "field 'etRepeat'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_xieyi, "field 'tv_xieyi' and method 'onClick'");
    target.tv_xieyi = Utils.castView(view, R.id.tv_xieyi, "field 'tv_xieyi'", TextView.class);
    viewXieyi = view;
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
    ResetActivity target = this.target;
    // A second unbind throws because target was set to null on the first one.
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
    target.tv_xieyi = null;

    // Removing the listeners breaks their link back to the activity through target.
    viewShowCode.setOnClickListener(null);
    viewShowCode = null;
    viewCheckNum.setOnClickListener(null);
    viewCheckNum = null;
    viewSure.setOnClickListener(null);
    viewSure = null;
    viewXieyi.setOnClickListener(null);
    viewXieyi = null;
  }
}
