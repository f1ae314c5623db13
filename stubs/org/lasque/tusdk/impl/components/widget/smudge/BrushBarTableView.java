// Stand-in for the TuSdk image SDK's brush bar (not served): a plain horizontal row holding one
// cell, inflated from the cell layout, for each brush of the mode list; each cell is tagged with
// its BrushData.
package org.lasque.tusdk.impl.components.widget.smudge;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import org.lasque.tusdk.modules.view.widget.smudge.BrushData;

import java.util.List;

public class BrushBarTableView extends LinearLayout {
    private int cellLayoutId;

    public BrushBarTableView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public BrushBarTableView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BrushBarTableView(Context context) {
        super(context);
    }

    public void setCellLayoutId(int cellLayoutId) {
        this.cellLayoutId = cellLayoutId;
    }

    public void setModeList(List<BrushData> list) {
        removeAllViews();
        if (list == null || cellLayoutId == 0) {
            return;
        }
        LayoutInflater inflater = LayoutInflater.from(getContext());
        for (BrushData brush : list) {
            View cell = inflater.inflate(cellLayoutId, this, false);
            cell.setTag(brush);
            addView(cell);
        }
    }
}
