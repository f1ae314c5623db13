/*
 * Handles a tap on a cloud material row's delete control and holds the adapter, the item bean and
 * the row's holder. The listener passes itself to the callback it creates.
 */
package com.jalrodex.moku.Adapter;

import android.view.View;

import com.jalrodex.moku.Utils.GroupAuthority;
import com.jalrodex.moku.bean.CloudSecondBean;

class CloudMaterialDeleteClickListener implements View.OnClickListener{
    final CloudItemAdapter adapter;
    final CloudSecondBean bean;
    final CloudItemAdapter.CloudItemViewHolder holder;

    /**
     * All three references are fixed when the listener is created for a row.
     */
    CloudMaterialDeleteClickListener(CloudItemAdapter adapter, CloudSecondBean bean, CloudItemAdapter.CloudItemViewHolder holder) {
        this.adapter = adapter;
        this.bean = bean;
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        // Checks "adminUploadMaterial" for adapter.groupId first; only after that check succeeds
        // does MaterialDeleteCallback show the delete prompt.
        GroupAuthority.validateGroupAuthority(adapter.context, adapter.groupId, null, "adminUploadMaterial", new MaterialDeleteCallback(this));
    }

}
