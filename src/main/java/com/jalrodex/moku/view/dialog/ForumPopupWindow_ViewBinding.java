/*
 * Gives each of the five forum menu views a debounced click listener that routes to
 * ForumPopupWindow.onViewClicked. It keeps each view so that unbind can detach the listeners
 * later. The constructor is marked for the UI thread, and unbind may succeed only once.
 */
package com.jalrodex.moku.view.dialog;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalrodex.moku.R;

public class ForumPopupWindow_ViewBinding implements Unbinder {
  private ForumPopupWindow target;
  private View viewFans;
  private View viewPost;
  private View viewCollect;
  private View viewAttention;
  private View viewMsg;

  @UiThread
  public ForumPopupWindow_ViewBinding(ForumPopupWindow target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if source has no view with this id; the string names the bound
    // method in that error message.
    view = Utils.findRequiredView(source, R.id.tv_fans, "method 'onViewClicked'");
    viewFans = view;
    view.setOnClickListener(new FansClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.tv_post, "method 'onViewClicked'");
    viewPost = view;
    view.setOnClickListener(new PostClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.tv_collect, "method 'onViewClicked'");
    viewCollect = view;
    view.setOnClickListener(new CollectClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.tv_attention, "method 'onViewClicked'");
    viewAttention = view;
    view.setOnClickListener(new AttentionClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.rl_msg, "method 'onViewClicked'");
    viewMsg = view;
    view.setOnClickListener(new MsgClickListener(this, target));
  }

  @Override
  @CallSuper
  public void unbind() {
    // A second unbind throws, because the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    // Clearing each listener drops that listener's reference to the popup, so the views no longer
    // keep the popup reachable.
    viewFans.setOnClickListener(null);
    viewFans = null;
    viewPost.setOnClickListener(null);
    viewPost = null;
    viewCollect.setOnClickListener(null);
    viewCollect = null;
    viewAttention.setOnClickListener(null);
    viewAttention = null;
    viewMsg.setOnClickListener(null);
    viewMsg = null;
  }
}
