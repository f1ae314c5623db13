/*
 * Binds the views of TeamMemberActivity's layout into its fields and wires the search view's click
 * handler, then undoes both on unbind. The two-argument constructor looks up each required view by
 * id in the given source view and casts it to the field's type. It keeps the clickable search view
 * so unbind can detach its listener. unbind must run at most once: it clears the target first, so
 * a second call finds it null and throws.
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

public class TeamMemberActivity_ViewBinding implements Unbinder {
  private TeamMemberActivity target;

  private View searchButton;

  @UiThread
  public TeamMemberActivity_ViewBinding(TeamMemberActivity target) {
    // With no source given, views are looked up from the activity window's decor view, so this
    // must run after the content view has been set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TeamMemberActivity_ViewBinding(TeamMemberActivity target, View source) {
    this.target = target;

    View view;
    target.etSerch = Utils.findRequiredViewAsType(source, R.id.et_serch, "field 'etSerch'", EditText.class);
    // The same view backs both the tvSerach field and the click handler, so it is fetched untyped
    // first and cast separately below.
    view = Utils.findRequiredView(source, R.id.tv_serach, "field 'tvSerach' and method 'onClick'");
    target.tvSerach = Utils.castView(view, R.id.tv_serach, "field 'tvSerach'", TextView.class);
    // Held here so unbind can still reach the view to remove its listener after the target's
    // fields are cleared.
    searchButton = view;
    view.setOnClickListener(new TeamMemberClickListener(this, target));
    target.tvMemberCount = Utils.findRequiredViewAsType(source, R.id.tv_member_count, "field 'tvMemberCount'", TextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_team_member, "field 'mRecyclerView'", RecyclerView.class);
    target.mRefresh = Utils.findRequiredViewAsType(source, R.id.srl_refresh, "field 'mRefresh'", SwipeRefreshLayout.class);
    target.ll_classify = Utils.findRequiredViewAsType(source, R.id.ll_classify, "field 'll_classify'", LinearLayout.class);
    target.ll_search = Utils.findRequiredViewAsType(source, R.id.ll_search, "field 'll_search'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TeamMemberActivity target = this.target;
    // Rejects a second unbind; the target reference is dropped before its fields are cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etSerch = null;
    target.tvSerach = null;
    target.tvMemberCount = null;
    target.mRecyclerView = null;
    target.mRefresh = null;
    target.ll_classify = null;
    target.ll_search = null;

    searchButton.setOnClickListener(null);
    searchButton = null;
  }
}
