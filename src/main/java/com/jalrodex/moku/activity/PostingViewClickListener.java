/*
 * Sends debounced clicks from a bound view on the posting screen to PostingActivity.onViewClicked.
 */
package com.jalrodex.moku.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class PostingViewClickListener extends DebouncingOnClickListener {
  final PostingActivity_ViewBinding binding;
  final PostingActivity activity;

  PostingViewClickListener(PostingActivity_ViewBinding binding, PostingActivity activity) {
    this.binding = binding;
      this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    // The view is forwarded so onViewClicked can branch on which control was tapped.
    activity.onViewClicked(view);
  }
}
