package com.jalrodex.moku.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.jalrodex.moku.R;

public class LoginPwActivity$$ViewBinder<T extends LoginPwActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
            target.phoneEdit = finder.castView((View) finder.findRequiredView(source, R.id.login_edit_phone, "field 'phoneEdit'"), R.id.login_edit_phone, "field 'phoneEdit'");
            target.identfyEdit = finder.castView((View) finder.findRequiredView(source, R.id.login_edit_identify, "field 'identfyEdit'"), R.id.login_edit_identify, "field 'identfyEdit'");
            target.errorEmpty = finder.castView((View) finder.findRequiredView(source, R.id.login_empty_show, "field 'errorEmpty'"), R.id.login_empty_show, "field 'errorEmpty'");
            target.errorText = finder.castView((View) finder.findRequiredView(source, R.id.login_text_error, "field 'errorText'"), R.id.login_text_error, "field 'errorText'");
        ((View) finder.findRequiredView(source, R.id.login_btn_login, "method 'onLoginClick'")).setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLoginClick();
      }
    });
  }

    @Override
    public void unbind(T target) {
          target.phoneEdit = null;
          target.identfyEdit = null;
          target.errorEmpty = null;
          target.errorText = null;
  }
}
