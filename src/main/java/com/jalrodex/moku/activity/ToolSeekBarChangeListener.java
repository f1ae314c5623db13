/*
 * Applies the seek bar's value as font alpha to the current page item whenever the user drags the
 * adjust slider.
 */
package com.jalrodex.moku.activity;

import android.widget.SeekBar;

class ToolSeekBarChangeListener implements SeekBar.OnSeekBarChangeListener{
  final ToolAdjustClickListener owner;

  ToolSeekBarChangeListener(ToolAdjustClickListener owner) {
    this.owner = owner;
  }

  @Override
  public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
      // Skips programmatic changes, such as the initial setProgress(255) in
      // ToolAdjustClickListener.
      if (fromUser) {
          // Passes the progress value from 0 to 255, all pager items, and the toggle's checked
          // state.
          owner.activity.currentItemView.applyFontAlpha(progress, owner.activity.pagerItems, owner.activity.toggleButton.isChecked());
      }
  }

  @Override
  public void onStartTrackingTouch(SeekBar seekBar) {

  }

  @Override
  public void onStopTrackingTouch(SeekBar seekBar) {

  }
}
