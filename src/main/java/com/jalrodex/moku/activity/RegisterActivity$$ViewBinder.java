package com.jalrodex.moku.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.jalrodex.moku.R;

/**
 * Binds RegisterActivity's six fields and three click handlers. Each lookup throws at bind time if
 * the id is missing from the layout.
 */
public class RegisterActivity$$ViewBinder<T extends RegisterActivity> implements ButterKnife.ViewBinder<T> {
	@Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
		View view;
		view = finder.findRequiredView(source, R.id.register_edit_phone, "field 'phoneEdit'");
		target.phoneEdit = finder.castView(view, R.id.register_edit_phone, "field 'phoneEdit'");
		view = finder.findRequiredView(source, R.id.register_edit_identify, "field 'identfyEdit'");
		target.identfyEdit = finder.castView(view, R.id.register_edit_identify, "field 'identfyEdit'");
		view = finder.findRequiredView(source, R.id.phone_empty_show, "field 'errorEmpty'");
		target.errorEmpty = finder.castView(view, R.id.phone_empty_show, "field 'errorEmpty'");
		// The same view serves as both a bound field and a click target.
		view = finder.findRequiredView(source, R.id.register_text, "field 'registerText' and method 'onTextClick'");
		target.registerText = finder.castView(view, R.id.register_text, "field 'registerText'");
		view.setOnClickListener(
			new DebouncingOnClickListener() {
				@Override public void doClick(
					View p0
				) {
					target.onTextClick();
				}
			});
		view = finder.findRequiredView(source, R.id.register_text_error, "field 'errorText'");
		target.errorText = finder.castView(view, R.id.register_text_error, "field 'errorText'");
		view = finder.findRequiredView(source, R.id.register_btn_identify, "field 'identifyBtn' and method 'onIdentifyClick'");
		target.identifyBtn = finder.castView(view, R.id.register_btn_identify, "field 'identifyBtn'");
		view.setOnClickListener(
			new DebouncingOnClickListener() {
				@Override public void doClick(
					View p0
				) {
					target.onIdentifyClick();
				}
			});
		// The register button has only a click handler; no field keeps a reference to it.
		view = finder.findRequiredView(source, R.id.register_btn_register, "method 'onRegisterClick'");
		view.setOnClickListener(
			new DebouncingOnClickListener() {
				@Override public void doClick(
					View p0
				) {
					target.onRegisterClick();
				}
			});
	}

	/**
	 * Clears all six fields. Click listeners remain on the views, and the activity's countdown can
	 * still fire afterwards.
	 */
	@Override public void unbind(T target) {
		target.phoneEdit = null;
		target.identfyEdit = null;
		target.errorEmpty = null;
		target.registerText = null;
		target.errorText = null;
		target.identifyBtn = null;
	}
}
