/*
 * Connects TeamBaikeActivity's annotated fields to views found by id under a root view and
 * attaches a click listener to the confirm button; unbind later clears those fields and that
 * listener. The one-argument constructor uses the window's decor view as the root, so it needs the
 * layout to be set first.
 */
package com.jalrodex.moku.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalrodex.moku.R;
import com.jalrodex.moku.view.EmptyTipView;

public class TeamBaikeActivity_ViewBinding implements Unbinder {
  private TeamBaikeActivity target;

  private View viewTvSure;

  @UiThread
  public TeamBaikeActivity_ViewBinding(TeamBaikeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TeamBaikeActivity_ViewBinding(final TeamBaikeActivity target, View source) {
    this.target = target;

    View view;
    target.ev = Utils.findRequiredViewAsType(source, R.id.empty_hint, "field 'ev'", EmptyTipView.class);
    target.ll_set_none_wiki = Utils.findRequiredViewAsType(source, R.id.ll_set_none_wiki, "field 'll_set_none_wiki'", LinearLayout.class);
    target.ll_wiki_content = Utils.findRequiredViewAsType(source, R.id.ll_wiki_content, "field 'll_wiki_content'", LinearLayout.class);
    target.rcy = Utils.findRequiredViewAsType(source, R.id.rcy, "field 'rcy'", RecyclerView.class);
    // The confirm view is also kept in viewTvSure, so unbind can still detach its listener after
    // the activity's field has been cleared.
    view = Utils.findRequiredView(source, R.id.tv_sure, "field 'tvSure' and method 'onClick'");
    target.tvSure = Utils.castView(view, R.id.tv_sure, "field 'tvSure'", TextView.class);
    viewTvSure = view;
    view.setOnClickListener(new TeamBaikeBindingClickListener(this, target));
    target.tv_set_wiki = Utils.findRequiredViewAsType(source, R.id.tv_set_wiki, "field 'tv_set_wiki'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TeamBaikeActivity target = this.target;
    // target is nulled before the fields are, so a second unbind call throws here instead of
    // running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ev = null;
    target.ll_set_none_wiki = null;
    target.ll_wiki_content = null;
    target.rcy = null;
    target.tvSure = null;
    target.tv_set_wiki = null;

    viewTvSure.setOnClickListener(null);
    viewTvSure = null;
  }
}
