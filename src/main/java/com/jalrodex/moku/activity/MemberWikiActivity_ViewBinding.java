/*
 * Assigns MemberWikiActivity's list field and refresh-layout field from its layout, and clears
 * them on unbind. Both lookups must succeed. unbind may run only once: a second call throws
 * because target is already null.
 */
package com.jalrodex.moku.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalrodex.moku.R;

public class MemberWikiActivity_ViewBinding implements Unbinder {
  private MemberWikiActivity target;

  @UiThread
  public MemberWikiActivity_ViewBinding(MemberWikiActivity target) {
    // Uses the window's decor view as the root in which both ids are searched.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MemberWikiActivity_ViewBinding(MemberWikiActivity target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_my_wiki, "field 'mRecyclerView'", RecyclerView.class);
    target.mRefresh = Utils.findRequiredViewAsType(source, R.id.rl_refresh, "field 'mRefresh'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MemberWikiActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mRefresh = null;
  }
}
