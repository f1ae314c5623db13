/*
 * Binds BuildWikipediaActivity's two protocol text views and two create buttons, and gives each
 * button its own click listener built from this binding and the activity. Unbind nulls the four
 * fields, detaches both listeners and drops the stored views. The stored view fields exist so that
 * unbind can still reach the buttons after the target is released.
 */
package com.jalrodex.moku.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalrodex.moku.R;
import com.jalrodex.moku.view.StateButton;

public class BuildWikipediaActivity_ViewBinding implements Unbinder {
  private BuildWikipediaActivity target;

  private View tvBuildBrandView;

  private View tvBuildTeamView;

  @UiThread
  public BuildWikipediaActivity_ViewBinding(BuildWikipediaActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BuildWikipediaActivity_ViewBinding(final BuildWikipediaActivity target, View source) {
    this.target = target;

    View view;
    target.tvProtocolName = Utils.findRequiredViewAsType(source, R.id.tv_protocol_name, "field 'tvProtocolName'", TextView.class);
    target.tvProtocolContent = Utils.findRequiredViewAsType(source, R.id.tv_protocol_content, "field 'tvProtocolContent'", TextView.class);
    // The description names both the field and onClick, so a missing id fails with a message
    // covering both uses.
    view = Utils.findRequiredView(source, R.id.tv_build_brand, "field 'tvBuildBrand' and method 'onClick'");
    target.tvBuildBrand = Utils.castView(view, R.id.tv_build_brand, "field 'tvBuildBrand'", StateButton.class);
    tvBuildBrandView = view;
    view.setOnClickListener(new BuildWikipediaClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.tv_build_team, "field 'tvBuildTeam' and method 'onClick'");
    target.tvBuildTeam = Utils.castView(view, R.id.tv_build_team, "field 'tvBuildTeam'", StateButton.class);
    tvBuildTeamView = view;
    // The team button is given a different listener class from the brand button.
    view.setOnClickListener(new BuildWikipediaDebounceClickListener(this, target));
  }

  @Override
  @CallSuper
  public void unbind() {
    BuildWikipediaActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvProtocolName = null;
    target.tvProtocolContent = null;
    target.tvBuildBrand = null;
    target.tvBuildTeam = null;

    // Detaching the listeners drops their references to the activity, so they cannot fire into a
    // released screen.
    tvBuildBrandView.setOnClickListener(null);
    tvBuildBrandView = null;
    tvBuildTeamView.setOnClickListener(null);
    tvBuildTeamView = null;
  }
}
