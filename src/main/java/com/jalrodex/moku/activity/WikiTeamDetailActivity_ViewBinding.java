/*
 * ButterKnife view binding for WikiTeamDetailActivity. The constructor finds the recycler view,
 * the refresh layout and the title grid by id in the given root view and assigns them to the
 * activity's fields. It fails if a view is missing or has the wrong type. unbind clears those
 * fields once and throws if it is called again.
 */
package com.jalrodex.moku.activity;

import android.view.View;
import android.widget.GridView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalrodex.moku.R;

public class WikiTeamDetailActivity_ViewBinding implements Unbinder {
  private WikiTeamDetailActivity target;

  @UiThread
  public WikiTeamDetailActivity_ViewBinding(WikiTeamDetailActivity target) {
    // With no root given, the window's decor view is searched.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WikiTeamDetailActivity_ViewBinding(WikiTeamDetailActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws, naming the field, when the id is missing or the view is not
    // of the requested class.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rl_view, "field 'mRecyclerView'", RecyclerView.class);
    target.rlRefresh = Utils.findRequiredViewAsType(source, R.id.rl_refresh, "field 'rlRefresh'", SwipeRefreshLayout.class);
    target.mGridView = Utils.findRequiredViewAsType(source, R.id.gv_wiki_classify, "field 'mGridView'", GridView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WikiTeamDetailActivity target = this.target;
    // After the first unbind target is null, so a second call ends here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.rlRefresh = null;
    target.mGridView = null;
  }
}
