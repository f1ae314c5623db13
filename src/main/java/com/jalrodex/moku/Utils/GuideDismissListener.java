/*
 * When the guide overlay is dismissed, stores true under is_first_enter in the ENTRYPHOTOS
 * preferences of the helper's host activity. Showing the guide does nothing.
 */
package com.jalrodex.moku.Utils;

import com.blog.www.guideview.GuideBuilder;

class GuideDismissListener implements
		GuideBuilder.OnVisibilityChangedListener {

	final GuideViewHelper helper;

	GuideDismissListener(GuideViewHelper helper) {

		super();
		this.helper = helper;
	}

	@Override
	public void onDismiss() {

		SharedPrefsUtils.putBoolean(this.helper.hostActivity,
				"ENTRYPHOTOS", "is_first_enter", true);
	}

	@Override
	public void onShown() {

	}
}//end of class
