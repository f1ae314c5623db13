/*
 * Opens the adjust slider in the tool screen's third menu. It marks the tapped item as selected,
 * clears the third menu and inflates a seek bar ranging from 0 to 255. Its touch and change
 * listeners are attached before the bar is added.
 */
package com.jalrodex.moku.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.SeekBar;

import com.jalrodex.moku.R;

class ToolAdjustClickListener implements View.OnClickListener {
  final ToolActivity activity;
  final LinearLayout layout;

  ToolAdjustClickListener(ToolActivity activity, LinearLayout layout) {
    this.activity = activity;
    this.layout = layout;
  }

  @Override
  public void onClick(View v) {
    activity.markSelected(v, layout);
    activity.thirdMenuScroll.setVisibility(View.VISIBLE);
    activity.thirdMenuScroll.setFocusable(false);
    activity.thirdMenuLayout.removeAllViews();
    View inflate = activity.getLayoutInflater().inflate(R.layout.adjust_progress_layout, null);
    SeekBar adjustSeekBar = inflate.findViewById(R.id.adjust_seekBar);
    adjustSeekBar.setMax(255);
    // The bar starts at full 255; the change listener acts only on user moves, so this set applies
    // nothing.
    adjustSeekBar.setProgress(adjustSeekBar.getMax());
    // The touch listener keeps thirdMenuScroll from intercepting drags on the bar.
    adjustSeekBar.setOnTouchListener(new ToolSeekBarTouchListener(this));
    adjustSeekBar.setOnSeekBarChangeListener(new ToolSeekBarChangeListener(this));
    activity.thirdMenuLayout.addView(inflate, activity.secondMenuParams);
  }
}
