/*
 * Sends the collect request when the dialog's button is clicked, reaching the adapter through the
 * CollectClickListener it holds.
 */
package com.jalrodex.moku.Adapter;

import android.view.View;

import com.jalrodex.moku.view.MokuAlertDialog;

class PopupActionListener implements MokuAlertDialog.ButtonClickListener {

    final CollectClickListener popup;

    PopupActionListener(CollectClickListener popup) {
        this.popup = popup;
    }

    @Override
    public void onClick(View v) {
        this.popup.adapter.collectPost();
    }
}
