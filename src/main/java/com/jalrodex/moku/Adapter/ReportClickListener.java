/*
 * Handles the report option of a popup: the click closes the popup, then builds a confirm dialog
 * whose yes button is bound to a DialogConfirmListener wrapping this listener and whose no button
 * has no action.
 */
package com.jalrodex.moku.Adapter;

import android.view.View;

import com.jalrodex.moku.view.ConfirmDialog;
import com.jalrodex.moku.view.CustomPopWindow;

class ReportClickListener  implements View.OnClickListener{
    final CustomPopWindow dialog;
    final  CommunityDetailAdapter adapter;

    ReportClickListener(CommunityDetailAdapter adapter, CustomPopWindow dialog) {
        this.adapter = adapter;
        this.dialog = dialog;
    }


    //举报
    @Override
    public void onClick(final View v) {
        dialog.dismiss();

        new ConfirmDialog(adapter.context)
                .setTitle("提示")
                .setMessage("是否举报该素材")
                .insertButton("是",new DialogConfirmListener(ReportClickListener.this))
                .addButton("否",null);

    }
}
