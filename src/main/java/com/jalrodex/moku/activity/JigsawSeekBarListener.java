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
      this.adjustListener.activity.assembleButton.applyProgress(progress,
          adjustListener.activity.colorIcons,adjustListener.activity.menuSelections.isChecked());
    }
  }

  @Override
  public void onStartTrackingTouch(android.widget.SeekBar seekBar) {
  }

  @Override
  public void onStopTrackingTouch(android.widget.SeekBar seekBar) {
  }
}
