/*
 * Opens BuildWikipediaActivity when clicked, starting it from the context held by the empty-tip
 * view that owns this listener.
 */
package com.jalrodex.moku.view;

import android.content.Intent;
import android.view.View;

import com.jalrodex.moku.activity.BuildWikipediaActivity;

class EmptyTipClickListener implements View.OnClickListener {
  final EmptyTipView emptyTipView;

  EmptyTipClickListener(EmptyTipView emptyTipView) {
    this.emptyTipView = emptyTipView;
  }

  @Override
  public void onClick(View v) {
    emptyTipView.context.startActivity(new Intent(emptyTipView.context, BuildWikipediaActivity.class));
  }
}
