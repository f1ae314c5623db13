/*
 * Lays out one rounded grey tag per string in a wrapping flow layout and sends taps to a single
 * listener. setTextViews rebuilds every tag from scratch, and each tag's click handler captures
 * that tag's index. The handler reads itemClickListener at tap time, so the listener may be set
 * before or after the tags.
 */
package com.jalrodex.moku.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.apmem.tools.layouts.FlowLayout;

import java.util.List;

/**
 * 多行文字标签: one tag per text, wrapping onto as many lines as needed. A tap reports the
 * tapped tag and its index in the list last given to setTextViews.
 */
public class MultipleTextView extends FlowLayout {

    private OnItemClickListener itemClickListener;

    public MultipleTextView(Context context) {
        super(context);
    }

    public MultipleTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setTextViews(List<String> texts) {
        // Drops the previous tags so that a second call replaces them rather than appending to
        // them.
        removeAllViews();
        // Pixel size of one dp on this display, rounded; every padding, radius and margin below is
        // a multiple of it, so at density 3.0 dp is 3 and the horizontal padding is 36 px.
        int dp = Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 1, getResources().getDisplayMetrics()));
        for (int i = 0; i < texts.size(); i++) {
            TextView tag = new TextView(getContext());
            tag.setText(texts.get(i));
            tag.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
            tag.setTextColor(Color.DKGRAY);
            tag.setPadding(12 * dp, 5 * dp, 12 * dp, 5 * dp);
            GradientDrawable background = new GradientDrawable();
            background.setCornerRadius(14 * dp);
            background.setColor(0xFFF2F2F2);
            tag.setBackground(background);
            // Copied into a final local so that each listener keeps its own index rather than the
            // loop's last value.
            final int position = i;
            tag.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (itemClickListener != null) itemClickListener.onItemClick(v, position);
                }
            });
            LayoutParams params = new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            params.setMargins(0, 5 * dp, 10 * dp, 5 * dp);
            addView(tag, params);
        }
    }

    public void clearTextViews() {
        removeAllViews();
    }

    public void setOnMultipleTVItemClickListener(OnItemClickListener listener) {
        this.itemClickListener = listener;
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }
}
