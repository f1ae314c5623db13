/*
 * Applies seek bar progress as font alpha to the jigsaw activity's current item view, passing
 * along the pager items and the toggle button's checked state. Only changes made by the user take
 * effect, so programmatic progress updates do not apply it again.
 */
package com.jalrodex.moku.activity;

import android.widget.SeekBar;

class JigsawSeekBarListener implements android.widget.SeekBar.OnSeekBarChangeListener {
  final AdjustClickListener adjustListener;

  JigsawSeekBarListener(AdjustClickListener adjustClickListener) {
    this.adjustListener = adjustClickListener;
  }

  @Override
  public void onProgressChanged(android.widget.SeekBar seekBar, int progress, boolean fromUser) {
    if (fromUser) {
      this.adjustListener.activity.currentItemView.applyFontAlpha(progress,
          adjustListener.activity.pagerItems,adjustListener.activity.toggleButton.isChecked());
    }
  }

  @Override
  public void onStartTrackingTouch(android.widget.SeekBar seekBar) {
  }

  @Override
  public void onStopTrackingTouch(android.widget.SeekBar seekBar) {
  }
}
