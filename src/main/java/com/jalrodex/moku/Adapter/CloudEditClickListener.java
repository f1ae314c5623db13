/*
 * Click handler for a cloud material's edit action: it asks GroupAuthority to check the adapter's
 * group against the adminUploadMaterial key, and on success CloudChangeCallback opens the edit
 * screen for this bean.
 */
package com.jalrodex.moku.Adapter;

import android.view.View;

import com.jalrodex.moku.Utils.GroupAuthority;
import com.jalrodex.moku.bean.CloudSecondBean;

class CloudEditClickListener implements View.OnClickListener {
    final CloudItemAdapter adapter;
    final CloudSecondBean bean;

    CloudEditClickListener(CloudItemAdapter adapter, CloudSecondBean bean) {
        this.adapter = adapter;
        this.bean = bean;
    }

    @Override
    public void onClick(View v) {
        GroupAuthority.validateGroupAuthority(adapter.context, adapter.groupId, null, "adminUploadMaterial", new CloudChangeCallback(this));
    }

}
