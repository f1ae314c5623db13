/*
 * Closes the CommunityDetailAdapter's current dialog when the attached view is clicked, and does
 * nothing if no dialog is set.
 */
package com.jalrodex.moku.Adapter;

import android.view.View;

class DismissClickListener implements View.OnClickListener {

    final CommunityDetailAdapter adapter;

    DismissClickListener(CommunityDetailAdapter adapter) {
        this.adapter = adapter;
    }


    //关闭dialog
    @Override
    public void onClick(View v) {
        if(adapter.dialog !=null){
            adapter.dialog.dismiss();
        }
    }
}
