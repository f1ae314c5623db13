/*
 * Brush bar table view that uses its own cell layout and hides a leading eraser brush. Each
 * constructor sets the cell layout right after the superclass constructor runs, and setModeList
 * trims the list before handing it to the superclass.
 */
package com.xinlan.imageeditlibrary.editimage.view;

import android.content.Context;
import android.util.AttributeSet;

import com.jalrodex.moku.R;

import java.util.List;

import org.lasque.tusdk.impl.components.widget.smudge.BrushBarTableView;
import org.lasque.tusdk.modules.view.widget.smudge.BrushData;

public class CustomBrushBarTableView extends BrushBarTableView {

    public CustomBrushBarTableView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setCellLayoutId(R.layout.mk_tusdk_impl_component_widget_brush_bar_item_cell);
    }

    public CustomBrushBarTableView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setCellLayoutId(R.layout.mk_tusdk_impl_component_widget_brush_bar_item_cell);

    }

    public CustomBrushBarTableView(Context context) {
        super(context);
        setCellLayoutId(R.layout.mk_tusdk_impl_component_widget_brush_bar_item_cell);
    }

    @Override
    public void setModeList(List<BrushData> list) {
        // Only the first entry is checked, so an eraser code further down stays. The caller's own
        // list is changed in place. Null or empty lists pass through to the superclass untouched.
        if (null != list && !list.isEmpty()) {
            //移除了橡皮笔
            if ("Eraser".equals(list.get(0).code)) {
                list.remove(0);
            }
        }
        super.setModeList(list);
    }
}
