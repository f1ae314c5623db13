/*
 * Debounced click listener built with a CloudFragment_ViewBinding. DebouncingOnClickListener drops
 * rapid repeat clicks, and each accepted click is passed to the fragment's onViewClicked with the
 * clicked view.
 */
package com.jalrodex.moku.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class CloudViewClickListener1 extends DebouncingOnClickListener {
	final CloudFragment_ViewBinding binding;
	final CloudFragment fragment;

	CloudViewClickListener1(CloudFragment_ViewBinding binding, CloudFragment fragment) {
		this.binding = binding;
		this.fragment = fragment;
	}

	@Override
	public void doClick(View p0) {
		fragment.onViewClicked(p0);
	}
}
