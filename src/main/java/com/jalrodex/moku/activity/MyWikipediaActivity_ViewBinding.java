/*
 * Looks up the RecyclerView and refresh layout of MyWikipediaActivity by ID under the supplied
 * root, or under the window's decor view by default, and assigns them to its fields. Each view
 * must be present with the right type or binding throws.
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

public class MyWikipediaActivity_ViewBinding implements Unbinder {
  private MyWikipediaActivity target;

  @UiThread
  public MyWikipediaActivity_ViewBinding(MyWikipediaActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyWikipediaActivity_ViewBinding(MyWikipediaActivity target, View source) {
    this.target = target;

    target.rvMyWiki = Utils.findRequiredViewAsType(source, R.id.rv_my_wiki, "field 'rvMyWiki'", RecyclerView.class);
    target.rlRefresh = Utils.findRequiredViewAsType(source, R.id.rl_refresh, "field 'rlRefresh'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyWikipediaActivity target = this.target;
    // Nulling target first turns a repeated unbind into an immediate IllegalStateException instead
    // of a second pass over released fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvMyWiki = null;
    target.rlRefresh = null;
  }
}
