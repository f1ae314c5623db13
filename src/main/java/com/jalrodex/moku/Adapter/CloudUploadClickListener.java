/*
 * Upload button handler that asks GroupAuthority to check the "adminUploadMaterial" permission for
 * the adapter's group; MoveGroupCallback's onAuthorized then opens the move screen.
 */
package com.jalrodex.moku.Adapter;

import android.view.View;

import com.jalrodex.moku.Utils.GroupAuthority;
import com.jalrodex.moku.bean.CloudSecondBean;

class CloudUploadClickListener implements View.OnClickListener {
    final CloudItemAdapter adapter;
    final CloudSecondBean bean;

    CloudUploadClickListener(CloudItemAdapter adapter, CloudSecondBean bean) {
        this.adapter = adapter;
        this.bean = bean;
    }


    @Override
    public void onClick(View v) {
        // The listener passes itself so the callback can later read this adapter and bean.
        GroupAuthority.validateGroupAuthority(adapter.context, adapter.groupId,null,"adminUploadMaterial",new MoveGroupCallback(this));
    }
}
