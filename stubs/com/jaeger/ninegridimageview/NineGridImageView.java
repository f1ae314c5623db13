/*
 * Stand-in for the NineGridImageView library's view (not served): lays out up to nine image views
 * in square cells, three to a row (two when there are four), a third of the width each. Images
 * are handed to the adapter after the first layout of new data; with no data the view is gone.
 */
package com.jaeger.ninegridimageview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import java.util.List;

public class NineGridImageView<T> extends ViewGroup {
    private static final int MAX_SIZE = 9;

    private final int gap;
    private NineGridImageViewAdapter<T> adapter;
    private List<T> data;
    private boolean displayPending;
    private int cellSize;

    public NineGridImageView(Context context) {
        this(context, null);
    }

    public NineGridImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        gap = Math.round(4 * context.getResources().getDisplayMetrics().density);
    }

    public void setAdapter(NineGridImageViewAdapter<T> adapter) {
        this.adapter = adapter;
    }

    public void setImagesData(List<T> list) {
        if (list == null || list.isEmpty()) {
            data = null;
            setVisibility(GONE);
            return;
        }
        setVisibility(VISIBLE);
        data = list.size() > MAX_SIZE ? list.subList(0, MAX_SIZE) : list;
        removeAllViews();
        for (int i = 0; i < data.size(); i++) {
            final int index = i;
            final ImageView view = adapter != null ? adapter.generateImageView(getContext()) : new ImageView(getContext());
            view.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (adapter != null && data != null) {
                        adapter.onItemImageClick(getContext(), view, index, data);
                    }
                }
            });
            addView(view);
        }
        displayPending = true;
        requestLayout();
    }

    private int columns() {
        return getChildCount() == 4 ? 2 : 3;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int count = getChildCount();
        int height = getPaddingTop() + getPaddingBottom();
        cellSize = Math.max(0, (width - getPaddingLeft() - getPaddingRight() - 2 * gap) / 3);
        if (count > 0) {
            int rows = (count + columns() - 1) / columns();
            height += rows * cellSize + (rows - 1) * gap;
            int spec = MeasureSpec.makeMeasureSpec(cellSize, MeasureSpec.EXACTLY);
            for (int i = 0; i < count; i++) {
                getChildAt(i).measure(spec, spec);
            }
        }
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int columns = columns();
        for (int i = 0; i < getChildCount(); i++) {
            int left = getPaddingLeft() + (i % columns) * (cellSize + gap);
            int top = getPaddingTop() + (i / columns) * (cellSize + gap);
            getChildAt(i).layout(left, top, left + cellSize, top + cellSize);
        }
        if (displayPending && adapter != null && data != null) {
            displayPending = false;
            for (int i = 0; i < data.size(); i++) {
                adapter.onDisplayImage(getContext(), (ImageView) getChildAt(i), data.get(i));
            }
        }
    }
}
