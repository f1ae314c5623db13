/*
 * Looks up the editor's title field, content container, add-content button and scroll view in the
 * given root view and assigns them to the activity's fields. It also wires the add-content
 * button's clicks to PostingViewClickListener. unbind clears the fields and removes that click
 * listener again.
 */
package com.jalrodex.moku.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalrodex.moku.R;

public class PostingActivity_ViewBinding implements Unbinder {
  private PostingActivity activity;

  private View insertViewSource;

  @UiThread
  public PostingActivity_ViewBinding(PostingActivity target) {
    // With only an activity, the window's decor view is used as the root for all lookups.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PostingActivity_ViewBinding(final PostingActivity activity, View source) {
    this.activity = activity;

    View view;
    activity.etTitle = Utils.findRequiredViewAsType(source, R.id.et_title, "field 'etTitle'", EditText.class);
    activity.mContent = Utils.findRequiredViewAsType(source, R.id.rl_content, "field 'mContent'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_add_content, "field 'insertView' and method 'onViewClicked'");
    activity.insertView = Utils.castView(view, R.id.tv_add_content, "field 'insertView'", TextView.class);
    insertViewSource = view;
    view.setOnClickListener(new PostingViewClickListener(this, activity));
    activity.mScrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'mScrollView'", ScrollView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PostingActivity target = activity;
    // A second unbind finds activity already null and throws, so each binding can be released only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    activity = null;

    target.etTitle = null;
    target.mContent = null;
    target.insertView = null;
    target.mScrollView = null;

    // The stored button reference is kept only so its click listener can be removed here.
    insertViewSource.setOnClickListener(null);
    insertViewSource = null;
  }
}
