/*
 * Ends a registration request: either outcome closes the activity's loading dialog, and only
 * success moves on to the success screen with the name given at construction.
 */
package com.jalrodex.moku.activity;

import com.jalrodex.moku.network.DefaultResponseListener;
import com.jalrodex.moku.network.ResponseMessage;

class RegisterResponseListener extends DefaultResponseListener {
	final RegistActivity activity;
	final String name;

	RegisterResponseListener(RegistActivity activity, String name) {
		this.activity = activity;
		this.name = name;
	}

	@Override
	public void onFailure(Exception e, int id) {
		super.onFailure(e, id);
		activity.dismissLoadingDialog();
	}

	@Override
	public void onSuccess(ResponseMessage message, int id) {
		activity.dismissLoadingDialog();
		activity.goToRegistSuccess(name);
	}
}
