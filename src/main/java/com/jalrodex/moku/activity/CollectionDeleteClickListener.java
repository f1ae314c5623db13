/*
 * Asks the user to confirm before a collection item is deleted. It keeps the adapter position it
 * was created with for the later deletion.
 */
package com.jalrodex.moku.activity;

import android.view.View;

import com.jalrodex.moku.view.MokuAlertDialog;

class CollectionDeleteClickListener implements View.OnClickListener {
    final CollectionActivity.CollectionAdapter adapter;
    final int position;

    CollectionDeleteClickListener(CollectionActivity.CollectionAdapter collectionAdapter, int i) {
        this.adapter = collectionAdapter;
        this.position = i;
    }

    @Override
    public void onClick(View view) {
        // Only the confirm button gets a listener, which carries this object and its position. The
        // other button is given a null listener.
        new MokuAlertDialog(this.adapter.activity.activity).setTitle("删除").setMessage("是否删除该素材").insertButton("是", new CollectionDeleteConfirmListener(this)).addButton("否", (MokuAlertDialog.ButtonClickListener) null);
    }
}
