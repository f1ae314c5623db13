package com.jalrodex.moku.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.jalrodex.moku.R;

/**
 * Binds a FilterItem's image and desc from one filter_item row. Both ids must be present or
 * binding fails.
 */
public class TemplateEditActivity$FilterItem$$ViewBinder<T extends TemplateEditActivity.FilterItem> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    target.image = finder.<ImageView>castView(finder.<View>findRequiredView(source, R.id.image, "field 'image'"), R.id.image, "field 'image'");
    target.desc = finder.<TextView>castView(finder.<View>findRequiredView(source, R.id.desc, "field 'desc'"), R.id.desc, "field 'desc'");
  }

  @Override public void unbind(T target) {
    target.image = null;
    target.desc = null;
  }
}
