/*
 * Binds the grid_view view of a TemplatePreviewActivity to its previewGrid field and clears it on
 * unbind. findRequiredView fails, naming the quoted field, if source has no such id.
 */
package com.jalrodex.moku.activity;

import android.view.View;
import android.widget.GridView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalrodex.moku.R;

public class TemplatePreviewActivity_ViewBinding<T extends com.jalrodex.moku.activity.TemplatePreviewActivity> implements Unbinder {
	private T target;

	public TemplatePreviewActivity_ViewBinding() {
	}

	public TemplatePreviewActivity_ViewBinding(T target, View source) {
		this.target = target;
		target.previewGrid = (GridView) Utils.castView((View) Utils.findRequiredView(source, R.id.grid_view, "field 'previewGrid'"),
				R.id.grid_view, "field 'previewGrid'", GridView.class);
	}

	@Override
	public void unbind() {
		T target = this.target;
		// A second unbind throws, because the first one set target to null.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;
		target.previewGrid = null;
	}
}
