/*
 * ButterKnife binding for ReplyMessageActivity: finds the recycler view, the swipe-refresh layout
 * and two text views by id and stores them in the activity's fields. Each lookup requires the view
 * to exist with the expected type. unbind sets those four fields back to null.
 */
package com.jalrodex.moku.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalrodex.moku.R;

public class ReplyMessageActivity_ViewBinding implements Unbinder {
  private ReplyMessageActivity target;

  @UiThread
  public ReplyMessageActivity_ViewBinding(ReplyMessageActivity target) {
    // When only the activity is given, its window decor view is the root for the view lookup.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ReplyMessageActivity_ViewBinding(ReplyMessageActivity target, View source) {
    this.target = target;

    // The quoted field name only appears in the error message if the id is missing or has the
    // wrong type.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    target.etContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'etContent'", TextView.class);
    target.tvSend = Utils.findRequiredViewAsType(source, R.id.tv_send, "field 'tvSend'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ReplyMessageActivity target = this.target;
    // target is cleared first, so calling unbind a second time throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.swipeRefreshLayout = null;
    target.etContent = null;
    target.tvSend = null;
  }
}
