/*
 * Runs the deletion once the user confirms. It passes the activity's collection list and the
 * position stored in the click listener to deleteCollection.
 */
package com.jalrodex.moku.activity;

import android.view.View;

import com.jalrodex.moku.view.MokuAlertDialog;

class CollectionDeleteConfirmListener implements MokuAlertDialog.ButtonClickListener {
    final CollectionDeleteClickListener listener;

    CollectionDeleteConfirmListener(CollectionDeleteClickListener collectionDeleteClickListener) {
        this.listener = collectionDeleteClickListener;
    }

    @Override
    public void onClick(View view) {
        this.listener.adapter.activity.deleteCollection(this.listener.adapter.activity.collections, this.listener.position);
    }
}
