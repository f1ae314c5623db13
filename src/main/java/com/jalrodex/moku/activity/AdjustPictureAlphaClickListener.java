/*
 * Opens an opacity slider in the tool screen's third menu. A click marks the tapped item as
 * selected in its menu, fills the third menu with a fresh seek bar, and wires touch and change
 * listeners to that bar; the listeners receive this object to reach the activity.
 */
package com.jalrodex.moku.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.SeekBar;

import com.jalrodex.moku.R;

class AdjustPictureAlphaClickListener implements View.OnClickListener {
    final ToolActivity toolActivity;

    final LinearLayout menuLayout;

    AdjustPictureAlphaClickListener(ToolActivity activity, LinearLayout linearLayout) {
        this.toolActivity = activity;
        this.menuLayout = linearLayout;
    }

    @Override 
    public void onClick(View v) {
        ToolActivity toolActivity = this.toolActivity;
        toolActivity.markSelected(v, this.menuLayout);
        this.toolActivity.thirdMenuScroll.setVisibility(View.VISIBLE);
        this.toolActivity.thirdMenuScroll.setFocusable(false);
        // Clearing first keeps a slider from an earlier menu choice from staying next to the new
        // one.
        this.toolActivity.thirdMenuLayout.removeAllViews();
        View view = this.toolActivity.getLayoutInflater().inflate(R.layout.adjust_progress_layout, null);
        SeekBar seekBar = view.findViewById(R.id.adjust_seekBar);
        seekBar.setMax(255);
        seekBar.setProgress(seekBar.getMax());
        seekBar.setOnTouchListener(new AdjustTouchListener(this));
        seekBar.setOnSeekBarChangeListener(new AdjustSeekBarListener(this));
        this.toolActivity.thirdMenuLayout.addView(view, this.toolActivity.secondMenuParams);
    }
}
