/*
 * Binds LoginPwActivity's phone and code inputs, error panel and error text into its fields, and
 * wires the login button to onLoginClick. Each lookup fails when its id is missing or holds
 * another view type. unbind later nulls the four fields.
 */
package com.jalrodex.moku.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalrodex.moku.R;

public class LoginPwActivity_ViewBinding<T extends LoginPwActivity> implements Unbinder {
    /**
     * Set until unbind and null afterwards, which is how unbind refuses a second call.
     */
    private T target;

    public LoginPwActivity_ViewBinding(final T target, View source) {
            this.target = target;
            target.phoneEdit = Utils.castView((View) Utils.findRequiredView(source, R.id.login_edit_phone, "field 'phoneEdit'"), R.id.login_edit_phone, "field 'phoneEdit'", EditText.class);
            target.identfyEdit = Utils.castView((View) Utils.findRequiredView(source, R.id.login_edit_identify, "field 'identfyEdit'"), R.id.login_edit_identify, "field 'identfyEdit'", EditText.class);
            target.errorEmpty = Utils.castView((View) Utils.findRequiredView(source, R.id.login_empty_show, "field 'errorEmpty'"), R.id.login_empty_show, "field 'errorEmpty'", LinearLayout.class);
            target.errorText = Utils.castView((View) Utils.findRequiredView(source, R.id.login_text_error, "field 'errorText'"), R.id.login_text_error, "field 'errorText'", TextView.class);
        ((View) Utils.findRequiredView(source, R.id.login_btn_login, "method 'onLoginClick'")).setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // This uses the target captured by the constructor, not this.target, so a click after
        // unbind still reaches the activity.
        target.onLoginClick();
      }
    });
  }

    @Override
    public void unbind() {
          T target = this.target;
          if (target == null) throw new IllegalStateException("Bindings already cleared.");
          this.target = null;
          target.phoneEdit = null;
          target.identfyEdit = null;
          target.errorEmpty = null;
          target.errorText = null;
  }
}
