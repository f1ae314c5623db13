/*
 * After GroupAuthority reports the user authorized, this shows the delete confirmation for a cloud
 * material: the cancel button has no listener, and only the confirm button gets one, a
 * CloudItemButtonListener built around this callback.
 */
package com.jalrodex.moku.Adapter;

import com.jalrodex.moku.Utils.GroupAuthority;
import com.jalrodex.moku.view.MokuAlertDialog;

class MaterialDeleteCallback implements GroupAuthority.AuthorityCallback {
    final CloudMaterialDeleteClickListener owner;

    MaterialDeleteCallback(CloudMaterialDeleteClickListener owner) {
        this.owner = owner;
    }

    @Override
    public void onAuthorized() {
        new MokuAlertDialog(owner.adapter.context).setTitle("删除")
                .setMessage("是否确定删除该素材")
                .insertButton("取消", null)
                .addButton("确定", new CloudItemButtonListener(this));
    }
}
