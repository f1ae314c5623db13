/*
 * Forwards onNext to the helper's nextCallback, which is read at call time. Nothing happens while
 * that callback is null.
 */
package com.jalrodex.moku.Utils;

import com.jalrodex.moku.listener.ActionCallback;

class GuideNextListener implements
		ActionCallback {

	final GuideViewHelper helper;

	GuideNextListener(GuideViewHelper helper) {

		super();
		this.helper = helper;
	}

	@Override
	public void onNext() {

		if (this.helper.nextCallback != null)
			this.helper.nextCallback.onNext();
	}
}
