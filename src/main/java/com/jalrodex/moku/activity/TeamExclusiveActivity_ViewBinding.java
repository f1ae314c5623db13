/*
 * Binds TeamExclusiveActivity's two tab labels and its ViewPager by id under a root view and gives
 * each tab its own click listener; unbind clears the fields and both listeners. The activity-only
 * constructor uses the window's decor view as the root.
 */
package com.jalrodex.moku.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalrodex.moku.R;

public class TeamExclusiveActivity_ViewBinding implements Unbinder {
  private TeamExclusiveActivity target;

  private View viewTvTemplate;

  private View viewTvSticker;

  @UiThread
  public TeamExclusiveActivity_ViewBinding(TeamExclusiveActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TeamExclusiveActivity_ViewBinding(final TeamExclusiveActivity target, View source) {
    this.target = target;

    View view;
    // Each tab view is also kept in its own field, so unbind can remove its listener after the
    // target's fields are nulled.
    view = Utils.findRequiredView(source, R.id.tv_template, "field 'tvTemplate' and method 'onViewClicked'");
    target.tvTemplate = Utils.castView(view, R.id.tv_template, "field 'tvTemplate'", TextView.class);
    viewTvTemplate = view;
    view.setOnClickListener(new TeamExclusiveClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.tv_sticker, "field 'tvSticker' and method 'onViewClicked'");
    target.tvSticker = Utils.castView(view, R.id.tv_sticker, "field 'tvSticker'", TextView.class);
    viewTvSticker = view;
    view.setOnClickListener(new TeamExclusiveDebounceClickListener(this, target));
    target.vpContent = Utils.findRequiredViewAsType(source, R.id.vp_content, "field 'vpContent'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TeamExclusiveActivity target = this.target;
    // Clearing target first means a repeated unbind throws rather than touching the views a second
    // time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTemplate = null;
    target.tvSticker = null;
    target.vpContent = null;

    viewTvTemplate.setOnClickListener(null);
    viewTvTemplate = null;
    viewTvSticker.setOnClickListener(null);
    viewTvSticker = null;
  }
}
