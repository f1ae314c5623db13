/*
 * Binds CreateTopicActivity's content and image views and its name and mobile fields from a source
 * view, and nulls them again on unbind. All four lookups run in the constructor, so the layout
 * must contain every id by then.
 */
package com.jalrodex.moku.activity;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalrodex.moku.R;
import org.apmem.tools.layouts.FlowLayout;

public class CreateTopicActivity_ViewBinding<T extends CreateTopicActivity> implements Unbinder {
  private T target;

  /**
   * The first missing id or wrong view class throws, and the fields after it stay unassigned.
   */
  public CreateTopicActivity_ViewBinding(final T target, View source) {
    this.target = target;
    View view;
    view = Utils.findRequiredView(source, R.id.topic_content, "field 'mContent'");
    target.mContent = Utils.castView(view, R.id.topic_content, "field 'mContent'", EditText.class);
    view = Utils.findRequiredView(source, R.id.image_list, "field 'mImageFlow'");
    target.mImageFlow = Utils.castView(view, R.id.image_list, "field 'mImageFlow'", FlowLayout.class);
    view = Utils.findRequiredView(source, R.id.upload_name, "field 'mName'");
    target.mName = Utils.castView(view, R.id.upload_name, "field 'mName'", EditText.class);
    view = Utils.findRequiredView(source, R.id.upload_mobile, "field 'mMobile'");
    target.mMobile = Utils.castView(view, R.id.upload_mobile, "field 'mMobile'", EditText.class);
  }

  /**
   * Clears the bound views so the target holds no view references after unbinding.
   */
  @Override public void unbind() {
    T target = this.target;
    // A repeated unbind throws here, because the first call set this.target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;
    target.mContent = null;
    target.mImageFlow = null;
    target.mName = null;
    target.mMobile = null;
  }
}
