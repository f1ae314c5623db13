/*
 * Forwards debounced clicks from a bound view on the wiki submission screen to
 * SubmitWikiInfoActivity's onClick.
 */
package com.jalrodex.moku.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class SubmitWikiInfoClickListener extends DebouncingOnClickListener {
  final SubmitWikiInfoActivity_ViewBinding binding;
  final SubmitWikiInfoActivity activity;

  SubmitWikiInfoClickListener(SubmitWikiInfoActivity_ViewBinding binding, SubmitWikiInfoActivity activity) {
    this.binding = binding;
      this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    // Passes the view on so the activity's onClick can tell its controls apart.
    activity.onClick(view);
  }
}
