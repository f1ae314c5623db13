/*
 * Callback interface taking the clicked view and its list position.
 */
package com.jalrodex.moku.listener;

import android.view.View;

public interface OnItemClickListener {
	public void onItemClick(View view, int position);

}
