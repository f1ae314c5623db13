/*
 * Debounced click listener holding a PreferenceGoodsFragment_ViewBinding.
 * DebouncingOnClickListener drops quick repeats, and each accepted click is sent to the fragment's
 * onViewClicked with its view.
 */
package com.jalrodex.moku.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class PreferenceGoodsClickListener4 extends DebouncingOnClickListener {
	final PreferenceGoodsFragment_ViewBinding binding;
	final PreferenceGoodsFragment fragment;

	PreferenceGoodsClickListener4(PreferenceGoodsFragment_ViewBinding binding, PreferenceGoodsFragment fragment) {
		this.binding = binding;
		this.fragment = fragment;
	}

	@Override
	public void doClick(View p0) {
		fragment.onViewClicked(p0);
	}
}
