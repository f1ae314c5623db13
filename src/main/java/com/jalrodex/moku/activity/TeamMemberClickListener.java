/*
 * Forwards a click on a bound TeamMemberActivity view, with the clicked view, to the activity's
 * onClick. The debouncing base class decides when doClick runs and filters out rapid repeated
 * clicks.
 */
package com.jalrodex.moku.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class TeamMemberClickListener extends DebouncingOnClickListener {
  final TeamMemberActivity_ViewBinding binding;

  final TeamMemberActivity activity;

  TeamMemberClickListener(TeamMemberActivity_ViewBinding paramTeamMemberActivity_ViewBinding, TeamMemberActivity paramTeamMemberActivity) {
    this.binding = paramTeamMemberActivity_ViewBinding;
    this.activity = paramTeamMemberActivity;
  }

  @Override
  public void doClick(View paramView) {
    this.activity.onClick(paramView);
  }
}
