/*
 * Binds the three views of TaoBaoGoodsFragment by id, casting each to its field type, and clears
 * them in unbind. No click listeners are set, so only the target reference is kept here.
 */
package com.jalrodex.moku.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalrodex.moku.R;
import com.jalrodex.moku.view.EmptyTipView;

public class TaoBaoGoodsFragment_ViewBinding implements Unbinder {
  private TaoBaoGoodsFragment target;

  @UiThread
  public TaoBaoGoodsFragment_ViewBinding(TaoBaoGoodsFragment target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has the wrong type.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.mRefresh = Utils.findRequiredViewAsType(source, R.id.srl_refresh, "field 'mRefresh'", SwipeRefreshLayout.class);
    target.et = Utils.findRequiredViewAsType(source, R.id.et, "field 'et'", EmptyTipView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TaoBaoGoodsFragment target = this.target;
    // Clearing target first makes a second unbind throw instead of nulling the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.mRefresh = null;
    target.et = null;
  }
}
