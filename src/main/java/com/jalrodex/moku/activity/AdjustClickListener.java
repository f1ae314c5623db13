/*
 * Handles a tap on an adjust option by marking it selected in the given layout. It then rebuilds
 * the activity's third-level menu so that it holds one newly inflated seek bar, wired to touch and
 * change listeners.
 */
package com.jalrodex.moku.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.SeekBar;

import com.jalrodex.moku.R;

class AdjustClickListener implements View.OnClickListener {
	final ToolActivity activity;
	final LinearLayout layout;

	AdjustClickListener(ToolActivity activity, LinearLayout layout) {
		this.activity = activity;
		this.layout = layout;
	}

	@Override
	public void onClick(View v) {
		activity.markSelected(v, layout);
		activity.thirdMenuScroll.setVisibility(View.VISIBLE);
		activity.thirdMenuScroll.setFocusable(false);
		// Clearing the menu first keeps it to a single seek bar, however many times the option is
		// tapped.
		activity.thirdMenuLayout.removeAllViews();
		View view = activity.getLayoutInflater().inflate(R.layout.adjust_progress_layout, null);
		SeekBar seekBar = view.findViewById(R.id.adjust_seekBar);
		seekBar.setMax(255);
		seekBar.setProgress(seekBar.getMax());
		seekBar.setOnTouchListener(new ParentTouchInterceptListener(this));
		seekBar.setOnSeekBarChangeListener(new JigsawSeekBarListener(this));
		activity.thirdMenuLayout.addView(view, activity.secondMenuParams);

	}
}
