/*
 * Butter Knife binding for RedeemActivity. It binds the code input and the message text to fields.
 * It hooks the paste and redeem buttons to onPasteClick and onRedeemClick through debounced
 * listeners, without keeping those buttons as fields. unbind clears the target and both fields,
 * and a second call throws.
 */
package com.jalrodex.moku.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalrodex.moku.R;

public class RedeemActivity_ViewBinding<T extends RedeemActivity> implements Unbinder {
	private T target;

	public RedeemActivity_ViewBinding(final T target, View source) {
		this.target = target;
		View view;
		view = Utils.findRequiredView(source, R.id.redeem_code_input, "field 'mRedeemCodeInput'");
		target.mRedeemCodeInput = Utils.castView(view, R.id.redeem_code_input, "field 'mRedeemCodeInput'", EditText.class);
		view = Utils.findRequiredView(source, R.id.redeem_message, "field 'mRedeemCodeMessage'");
		target.mRedeemCodeMessage = Utils.castView(view, R.id.redeem_message, "field 'mRedeemCodeMessage'", TextView.class);
		// paste_button is looked up only for its listener; it has no field, so unbind has nothing
		// to clear for it.
		view = Utils.findRequiredView(source, R.id.paste_button, "method 'onPasteClick'");
		view.setOnClickListener(
			new DebouncingOnClickListener() {
				@Override public void doClick(
					View p0
				) {
					target.onPasteClick(p0);
				}
			});
		view = Utils.findRequiredView(source, R.id.redeem_button, "method 'onRedeemClick'");
		view.setOnClickListener(
			new DebouncingOnClickListener() {
				@Override public void doClick(
					View p0
				) {
					target.onRedeemClick(p0);
				}
			});
	}

	@Override public void unbind() {
		T target = this.target;
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		// Nulling target before the fields makes any later unbind hit the exception above.
		this.target = null;
		target.mRedeemCodeInput = null;
		target.mRedeemCodeMessage = null;
	}
}
