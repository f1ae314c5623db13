/*
 * Binds MessageFragement's five @BindView fields to views in the given root and clears them in
 * unbind. The constructor fails through Butter Knife if any id is missing or has the wrong type.
 * unbind works once and throws IllegalStateException on a second call. No listeners are attached
 * here, because the fragment wires its own in setupViews.
 */
package com.jalrodex.moku.fragment;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalrodex.moku.R;
import com.jalrodex.moku.view.EmptyTipView;

public class MessageFragement_ViewBinding implements Unbinder {
  private MessageFragement target;

  @UiThread
  public MessageFragement_ViewBinding(MessageFragement target, View source) {
    this.target = target;

    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.emptyTipView = Utils.findRequiredViewAsType(source, R.id.empty, "field 'emptyTipView'", EmptyTipView.class);
    target.emptyTipView1 = Utils.findRequiredViewAsType(source, R.id.empty1, "field 'emptyTipView1'", EmptyTipView.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MessageFragement target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields, so the null check above catches any repeated call.
    this.target = null;

    target.ivBack = null;
    target.recyclerView = null;
    target.emptyTipView = null;
    target.emptyTipView1 = null;
    target.swipeRefreshLayout = null;
  }
}
