package com.jalrodex.moku.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.jalrodex.moku.R;

/**
 * Binds RedeemActivity's two fields and two click handlers. findRequiredView throws at bind time
 * if an id is missing from the layout.
 */
public class RedeemActivity$$ViewBinder<T extends RedeemActivity> implements ButterKnife.ViewBinder<T> {
	@Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
		View view;
		view = finder.findRequiredView(source, R.id.redeem_code_input, "field 'mRedeemCodeInput'");
		target.mRedeemCodeInput = finder.castView(view, R.id.redeem_code_input, "field 'mRedeemCodeInput'");
		view = finder.findRequiredView(source, R.id.redeem_message, "field 'mRedeemCodeMessage'");
		target.mRedeemCodeMessage = finder.castView(view, R.id.redeem_message, "field 'mRedeemCodeMessage'");
		view = finder.findRequiredView(source, R.id.paste_button, "method 'onPasteClick'");
		// The debouncing listener ignores a repeat tap that arrives before the previous click has
		// been handled.
		view.setOnClickListener(
			new DebouncingOnClickListener() {
				@Override public void doClick(
					View p0
				) {
					target.onPasteClick(p0);
				}
			});
		view = finder.findRequiredView(source, R.id.redeem_button, "method 'onRedeemClick'");
		view.setOnClickListener(
			new DebouncingOnClickListener() {
				@Override public void doClick(
					View p0
				) {
					target.onRedeemClick(p0);
				}
			});
	}

	/**
	 * Only the fields are cleared. The click listeners stay attached to the views.
	 */
	@Override public void unbind(T target) {
		target.mRedeemCodeInput = null;
		target.mRedeemCodeMessage = null;
	}
}
