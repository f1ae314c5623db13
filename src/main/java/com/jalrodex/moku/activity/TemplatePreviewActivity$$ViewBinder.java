package com.jalrodex.moku.activity;

import android.view.View;
import android.widget.GridView;

import butterknife.ButterKnife;

import com.jalrodex.moku.R;

public class TemplatePreviewActivity$$ViewBinder<T extends com.jalrodex.moku.activity.TemplatePreviewActivity> implements ButterKnife.ViewBinder<T> {
	public TemplatePreviewActivity$$ViewBinder() {
	}

	@Override
	public void bind(ButterKnife.Finder finder, T target, Object source) {
		target.previewGrid = (GridView) finder.castView((View) finder
				.findRequiredView(source, R.id.grid_view, "field 'previewGrid'"),
				R.id.grid_view, "field 'previewGrid'");
	}

	@Override
	public void unbind(T target) {
		target.previewGrid = null;
	}
}
