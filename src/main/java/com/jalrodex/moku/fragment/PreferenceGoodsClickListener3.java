/*
 * Debounced listener built with a PreferenceGoodsFragment_ViewBinding. Rapid repeat clicks are
 * suppressed by DebouncingOnClickListener, and each remaining click goes to the fragment's
 * onViewClicked.
 */
package com.jalrodex.moku.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class PreferenceGoodsClickListener3 extends DebouncingOnClickListener {
	final PreferenceGoodsFragment_ViewBinding binding;
	final PreferenceGoodsFragment fragment;

	PreferenceGoodsClickListener3(PreferenceGoodsFragment_ViewBinding binding, PreferenceGoodsFragment fragment) {
		this.binding = binding;
		this.fragment = fragment;
	}

	@Override
	public void doClick(View p0) {
		fragment.onViewClicked(p0);
	}
}
