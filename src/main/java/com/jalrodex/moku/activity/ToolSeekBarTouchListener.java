package com.jalrodex.moku.activity;

import android.view.MotionEvent;
import android.view.View;

/**
 * Keeps the alpha seek bar draggable inside the menu scroll container.
 */
class ToolSeekBarTouchListener implements View.OnTouchListener {
  final ToolAdjustClickListener owner;

  ToolSeekBarTouchListener(ToolAdjustClickListener owner) {
    this.owner = owner;
  }

  @Override
  public boolean onTouch(View v, MotionEvent event) {
      // keep the scroll container from stealing the drag while the seek bar moves
      if (event.getAction() == MotionEvent.ACTION_MOVE) {
          owner.activity.thirdMenuScroll.requestDisallowInterceptTouchEvent(true);
      }
      // Returning false lets the seek bar still get and handle the touch.
      return false;
  }
}
