/*
 * Butter Knife binding for RegisterActivity. The constructor binds the phone and code inputs, the
 * empty-phone warning layout, the register and error texts, and the identify button. It wires the
 * register text, the identify button and the register button to the target's no-argument handlers
 * behind debounced listeners. unbind drops the target and nulls the six fields, and a second call
 * throws.
 */
package com.jalrodex.moku.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalrodex.moku.R;

public class RegisterActivity_ViewBinding<T extends RegisterActivity> implements Unbinder {
	private T target;

	public RegisterActivity_ViewBinding(final T target, View source) {
		this.target = target;
		View view;
		view = Utils.findRequiredView(source, R.id.register_edit_phone, "field 'phoneEdit'");
		target.phoneEdit = Utils.castView(view, R.id.register_edit_phone, "field 'phoneEdit'", EditText.class);
		view = Utils.findRequiredView(source, R.id.register_edit_identify, "field 'identfyEdit'");
		target.identfyEdit = Utils.castView(view, R.id.register_edit_identify, "field 'identfyEdit'", EditText.class);
		view = Utils.findRequiredView(source, R.id.phone_empty_show, "field 'errorEmpty'");
		target.errorEmpty = Utils.castView(view, R.id.phone_empty_show, "field 'errorEmpty'", LinearLayout.class);
		// register_text is both a field and a click target; onTextClick takes no argument, so the
		// clicked view p0 is not passed on.
		view = Utils.findRequiredView(source, R.id.register_text, "field 'registerText' and method 'onTextClick'");
		target.registerText = Utils.castView(view, R.id.register_text, "field 'registerText'", TextView.class);
		view.setOnClickListener(
			new DebouncingOnClickListener() {
				@Override public void doClick(
					View p0
				) {
					target.onTextClick();
				}
			});
		view = Utils.findRequiredView(source, R.id.register_text_error, "field 'errorText'");
		target.errorText = Utils.castView(view, R.id.register_text_error, "field 'errorText'", TextView.class);
		// The identify button stays reachable as identifyBtn, so the activity can change it while
		// its click still goes to onIdentifyClick.
		view = Utils.findRequiredView(source, R.id.register_btn_identify, "field 'identifyBtn' and method 'onIdentifyClick'");
		target.identifyBtn = Utils.castView(view, R.id.register_btn_identify, "field 'identifyBtn'", Button.class);
		view.setOnClickListener(
			new DebouncingOnClickListener() {
				@Override public void doClick(
					View p0
				) {
					target.onIdentifyClick();
				}
			});
		// The register button only gets a listener, so no field is set here and unbind has none to
		// clear for it.
		view = Utils.findRequiredView(source, R.id.register_btn_register, "method 'onRegisterClick'");
		view.setOnClickListener(
			new DebouncingOnClickListener() {
				@Override public void doClick(
					View p0
				) {
					target.onRegisterClick();
				}
			});
	}

	@Override public void unbind() {
		T target = this.target;
		// The first unbind nulls target, so calling unbind again throws here.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;
		target.phoneEdit = null;
		target.identfyEdit = null;
		target.errorEmpty = null;
		target.registerText = null;
		target.errorText = null;
		target.identifyBtn = null;
	}
}
