/*
 * Binds SwitchTeamActivity's RecyclerView and SwipeRefreshLayout fields to views found under a
 * root, by default the window's decor view, and nulls them again in unbind. Both lookups are
 * required, so a layout missing either id fails at construction. A second unbind throws because
 * the target is cleared on the first.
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

public class SwitchTeamActivity_ViewBinding implements Unbinder {
  private SwitchTeamActivity target;

  @UiThread
  public SwitchTeamActivity_ViewBinding(SwitchTeamActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SwitchTeamActivity_ViewBinding(SwitchTeamActivity target, View source) {
    this.target = target;

    target.rvMyTeam = Utils.findRequiredViewAsType(source, R.id.rv_my_team, "field 'rvMyTeam'", RecyclerView.class);
    target.mRefresh = Utils.findRequiredViewAsType(source, R.id.srl_refresh, "field 'mRefresh'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SwitchTeamActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvMyTeam = null;
    target.mRefresh = null;
  }
}
