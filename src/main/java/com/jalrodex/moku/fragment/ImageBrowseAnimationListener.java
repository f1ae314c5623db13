/*
 * When the animation ends, sets both the fragment's mask view and the animated view to GONE, so
 * neither takes layout space afterwards; the start and repeat events do nothing.
 */
package com.jalrodex.moku.fragment;

import android.view.View;
import android.view.animation.Animation;

class ImageBrowseAnimationListener implements Animation.AnimationListener {
	final ImageBrowseFragment fragment;
	final View view;

	ImageBrowseAnimationListener(ImageBrowseFragment fragment, View view) {
		this.fragment = fragment;
		this.view = view;
	}

	@Override
	public void onAnimationStart(Animation animation) {

	}

	@Override
	public void onAnimationEnd(Animation animation) {
		fragment.maskView.setVisibility(View.GONE);
		view.setVisibility(View.GONE);
	}

	@Override
	public void onAnimationRepeat(Animation animation) {

	}
}
