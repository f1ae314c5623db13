/*
 * Binds TopTitleView's child views and click handlers. The constructor looks up each required view
 * by id from the source view, assigns it to the target's fields, and attaches click listeners for
 * the back area, the right text and the right image. unbind reverses this by clearing the fields
 * and the listeners, and it may be called only once.
 */
package com.jalrodex.moku.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalrodex.moku.R;

public class TopTitleView_ViewBinding implements Unbinder {
  private TopTitleView target;

  private View backView;

  private View textRightView;

  private View picRightView;

  @UiThread
  public TopTitleView_ViewBinding(TopTitleView target) {
    // The view is bound with itself as the source, so lookups search TopTitleView's own inflated
    // hierarchy.
    this(target, target);
  }

  @UiThread
  public TopTitleView_ViewBinding(final TopTitleView target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws, naming the field in its message, when the id is missing from the
    // inflated layout.
    target.mStatusBar = Utils.findRequiredView(source, R.id.view_status_bar, "field 'mStatusBar'");
    target.mTitleBar = Utils.findRequiredView(source, R.id.rl_title_bar, "field 'mTitleBar'");
    view = Utils.findRequiredView(source, R.id.fl_back, "field 'mBack' and method 'onClickBack'");
    target.mBack = view;
    // The view reference is kept here so unbind can remove its listener after the target field has
    // been cleared.
    backView = view;
    view.setOnClickListener(new BackClickListener(this, target));
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_right, "field 'tv_right' and method 'onClickTextRight'");
    target.tv_right = Utils.castView(view, R.id.tv_right, "field 'tv_right'", TextView.class);
    textRightView = view;
    view.setOnClickListener(new TopTitleTextRightClickListener(this, target));
    target.iv_back = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'iv_back'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.iv_right, "field 'iv_right' and method 'onClickPicRight'");
    target.iv_right = Utils.castView(view, R.id.iv_right, "field 'iv_right'", ImageView.class);
    picRightView = view;
    view.setOnClickListener(new TopTitlePicRightClickListener(this, target));
  }

  @Override
  @CallSuper
  public void unbind() {
    TopTitleView target = this.target;
    // Clearing target first makes a second unbind call fail here instead of touching views that
    // were already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mStatusBar = null;
    target.mTitleBar = null;
    target.mBack = null;
    target.mTitle = null;
    target.tv_right = null;
    target.iv_back = null;
    target.iv_right = null;

    backView.setOnClickListener(null);
    backView = null;
    textRightView.setOnClickListener(null);
    textRightView = null;
    picRightView.setOnClickListener(null);
    picRightView = null;
  }
}
