package com.jalrodex.moku.guide;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.blog.www.guideview.Component;
import com.jalrodex.moku.callback.ActionCallback;

/**
 * One guide step's tip: its text and a "知道了" button that takes the step's action. It sits below
 * the highlighted view, reaching to its left, shifted by the given offsets in dp.
 */
public class GuideTipView implements Component {
    private final String text;
    private final int xOffset;
    private final int yOffset;
    private final ActionCallback callback;
    private final int anchor;
    private final int fitPosition;

    public GuideTipView(String text, int xOffset, int yOffset, ActionCallback callback) {
        this(text, xOffset, yOffset, callback, ANCHOR_BOTTOM, FIT_END);
    }

    GuideTipView(String text, int xOffset, int yOffset, ActionCallback callback, int anchor, int fitPosition) {
        this.text = text;
        this.xOffset = xOffset;
        this.yOffset = yOffset;
        this.callback = callback;
        this.anchor = anchor;
        this.fitPosition = fitPosition;
    }

    @Override
    public View getView(LayoutInflater inflater) {
        Context context = inflater.getContext();
        float density = context.getResources().getDisplayMetrics().density;
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setGravity(Gravity.CENTER_HORIZONTAL);
        int padding = (int) (10 * density);
        layout.setPadding(padding, padding, padding, padding);

        TextView tip = new TextView(context);
        tip.setText(text);
        tip.setTextColor(Color.WHITE);
        tip.setTextSize(15);
        tip.setGravity(Gravity.CENTER);
        layout.addView(tip);

        TextView button = new TextView(context);
        button.setText("知道了");
        button.setTextColor(Color.WHITE);
        button.setTextSize(14);
        GradientDrawable border = new GradientDrawable();
        border.setStroke((int) density, Color.WHITE);
        border.setCornerRadius(15 * density);
        button.setBackground(border);
        button.setPadding((int) (16 * density), (int) (4 * density), (int) (16 * density), (int) (4 * density));
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        params.topMargin = padding;
        layout.addView(button, params);
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (callback != null) {
                    callback.onAction();
                }
            }
        });
        return layout;
    }

    @Override
    public int getAnchor() {
        return anchor;
    }

    @Override
    public int getFitPosition() {
        return fitPosition;
    }

    @Override
    public int getXOffset() {
        return xOffset;
    }

    @Override
    public int getYOffset() {
        return yOffset;
    }
}
