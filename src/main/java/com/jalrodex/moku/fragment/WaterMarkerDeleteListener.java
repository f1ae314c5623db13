/*
 * When the MokuAlertDialog button is clicked, deletes the watermark at a fixed list position from
 * the database, from the fragment's list and from its adapter.
 */
package com.jalrodex.moku.fragment;

import android.view.View;

import com.jalrodex.moku.activity.MainActivity;
import com.jalrodex.moku.bean.SellerWaterMarker;
import com.jalrodex.moku.bean.WaterMarkerTable;
import com.jalrodex.moku.view.MokuAlertDialog;

class WaterMarkerDeleteListener implements MokuAlertDialog.ButtonClickListener {
    final WaterMarkerItemFragment fragment;
    final int position;

    WaterMarkerDeleteListener(WaterMarkerItemFragment fragment, int position) {
        this.fragment = fragment;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        // The id is read before the list entry is removed. The position is fixed at construction,
        // so the list must not change between showing the dialog and the click.
        MainActivity.dbHelper.delete(WaterMarkerTable.class, (Object) ((SellerWaterMarker.WaterMarkBean) fragment.dataList.get(position)).getId());
        fragment.dataList.remove(position);
        fragment.adapter.notifyItemRemoved(position);
    }
}
