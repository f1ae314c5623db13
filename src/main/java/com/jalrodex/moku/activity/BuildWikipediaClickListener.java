/*
 * ButterKnife debouncing click handler for the Wikipedia-build view binding; each click the
 * superclass lets through is passed unchanged to the activity's onClick(View), so handling stays
 * in the activity.
 */
package com.jalrodex.moku.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class BuildWikipediaClickListener extends DebouncingOnClickListener {
  final BuildWikipediaActivity_ViewBinding binding;

  final BuildWikipediaActivity target;

  BuildWikipediaClickListener(BuildWikipediaActivity_ViewBinding binding, BuildWikipediaActivity target) {
    this.binding = binding;
    this.target = target;
  }

  @Override
  public void doClick(View view) {
    this.target.onClick(view);
  }
}
