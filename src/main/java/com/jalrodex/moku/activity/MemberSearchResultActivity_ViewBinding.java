/*
 * Connects MemberSearchResultActivity's view fields to the views in its layout, and later
 * disconnects them, using ButterKnife's Unbinder contract. The constructor looks up each id under
 * a root view, casts the view to the field's type and assigns it into the activity. It also sends
 * clicks on the search text view to MemberSearchClickListener. unbind reverses all of this once:
 * it nulls every field and removes the click listener kept in viewSearch.
 */
package com.jalrodex.moku.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalrodex.moku.R;

public class MemberSearchResultActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; null means the bindings have already been
   * cleared.
   */
  private MemberSearchResultActivity target;

  /**
   * Kept so that unbind can detach the click listener from the same view it was set on.
   */
  private View viewSearch;

  @UiThread
  public MemberSearchResultActivity_ViewBinding(MemberSearchResultActivity target) {
    // Without an explicit root, the lookups search the window's decor view, which holds the whole
    // content layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MemberSearchResultActivity_ViewBinding(final MemberSearchResultActivity target,
      View source) {
    this.target = target;

    View view;
    // Each required lookup throws an exception naming the field if the id is missing from source,
    // so the layout must contain every id bound here.
    target.etSerch = Utils.findRequiredViewAsType(source, R.id.et_serch, "field 'etSerch'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_serach, "field 'tvSerach' and method 'onViewClicked'");
    target.tvSerach = Utils.castView(view, R.id.tv_serach, "field 'tvSerach'", TextView.class);
    viewSearch = view;
    view.setOnClickListener(new MemberSearchClickListener(this, target));
    target.tvSearchCount = Utils.findRequiredViewAsType(source, R.id.tv_search_count, "field 'tvSearchCount'", TextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_team_member, "field 'mRecyclerView'", RecyclerView.class);
    target.mRefresh = Utils.findRequiredViewAsType(source, R.id.srl_refresh, "field 'mRefresh'", SwipeRefreshLayout.class);
    target.tvNone = Utils.findRequiredViewAsType(source, R.id.tv_none, "field 'tvNone'", TextView.class);
    target.ll_classify = Utils.findRequiredViewAsType(source, R.id.ll_classify, "field 'll_classify'", LinearLayout.class);
    target.view_line = Utils.findRequiredView(source, R.id.view_line, "field 'view_line'");
  }

  @Override
  @CallSuper
  public void unbind() {
    MemberSearchResultActivity target = this.target;
    // A second call throws because the first call already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etSerch = null;
    target.tvSerach = null;
    target.tvSearchCount = null;
    target.mRecyclerView = null;
    target.mRefresh = null;
    target.tvNone = null;
    target.ll_classify = null;
    target.view_line = null;

    viewSearch.setOnClickListener(null);
    viewSearch = null;
  }
}
