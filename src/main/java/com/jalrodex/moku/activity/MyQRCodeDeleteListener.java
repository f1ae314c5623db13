/*
 * Confirm button of a delete dialog. It deletes the QR code at the captured position from the
 * database, then removes it from the list and animates the row out.
 */
package com.jalrodex.moku.activity;

import android.view.View;

import com.jalrodex.moku.bean.QRCodeBean;
import com.jalrodex.moku.view.CommonDialog;

class MyQRCodeDeleteListener implements CommonDialog.ButtonClickListener {
    final MyQRCodeActivity activity;
    final int position;

    MyQRCodeDeleteListener(MyQRCodeActivity activity, int position) {
        this.activity = activity;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        // The id is read before qrCodes.remove, because after removal get(position) would return
        // the next item.
        MainActivity.dbManager.deleteById(QRCodeBean.class, activity.qrCodes.get(position).getId());
        activity.qrCodes.remove(position);
        activity.adapter.notifyItemRemoved(position);
    }

}
