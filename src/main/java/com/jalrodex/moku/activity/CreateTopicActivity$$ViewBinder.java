package com.jalrodex.moku.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.jalrodex.moku.R;

public class CreateTopicActivity$$ViewBinder<T extends CreateTopicActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.topic_content, "field 'mContent'");
    target.mContent = finder.castView(view, R.id.topic_content, "field 'mContent'");
    view = finder.findRequiredView(source, R.id.image_list, "field 'mImageFlow'");
    target.mImageFlow = finder.castView(view, R.id.image_list, "field 'mImageFlow'");
    view = finder.findRequiredView(source, R.id.upload_name, "field 'mName'");
    target.mName = finder.castView(view, R.id.upload_name, "field 'mName'");
    view = finder.findRequiredView(source, R.id.upload_mobile, "field 'mMobile'");
    target.mMobile = finder.castView(view, R.id.upload_mobile, "field 'mMobile'");
  }

  /**
   * Clears the bound views so the target holds no view references after unbinding.
   */
  @Override public void unbind(T target) {
    target.mContent = null;
    target.mImageFlow = null;
    target.mName = null;
    target.mMobile = null;
  }
}
