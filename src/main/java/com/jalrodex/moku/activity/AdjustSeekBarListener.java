package com.jalrodex.moku.activity;

import android.widget.SeekBar;

class AdjustSeekBarListener implements SeekBar.OnSeekBarChangeListener {
    final AdjustPictureAlphaClickListener adjustProgressListener;

    AdjustSeekBarListener(AdjustPictureAlphaClickListener adjustProgressListener) {
        this.adjustProgressListener = adjustProgressListener;
    }

    @Override 
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Only user drags change the alpha. The setProgress(255) in AdjustPictureAlphaClickListener reports
        // fromUser false, so stickers stay as they are.
        if (fromUser) {
            this.adjustProgressListener.toolActivity.currentItemView.applyFontAlpha(progress, this.adjustProgressListener.toolActivity.pagerItems, this.adjustProgressListener.toolActivity.toggleButton.isChecked());
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override 
    public void onStopTrackingTouch(SeekBar seekBar) {
    }
}
