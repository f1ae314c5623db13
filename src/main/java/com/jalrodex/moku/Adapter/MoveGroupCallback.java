/*
 * Authorization callback for CloudUploadClickListener: onAuthorized opens MoveGroupActivity with
 * the item's feed id under "feedsid" and the adapter's group id under "groupid", both packed in
 * one Bundle.
 */
package com.jalrodex.moku.Adapter;

import android.content.Intent;
import android.os.Bundle;

import com.jalrodex.moku.Utils.GroupAuthority;
import com.jalrodex.moku.activity.MoveGroupActivity;

class MoveGroupCallback implements GroupAuthority.AuthorityCallback {
    final CloudUploadClickListener holder;

    MoveGroupCallback(CloudUploadClickListener holder) {
        this.holder = holder;
    }

    @Override
    public void onAuthorized() {
        Intent intent = new Intent(holder.adapter.context, MoveGroupActivity.class);
        // Despite its name, this local holds the bean's feed id; the group id comes from the
        // adapter below.
        int groupId = holder.bean.getFeedsid();

        Bundle b = new Bundle();

        // 将数据放入带分组名称标识的寄包箱
        b.putInt("feedsid", groupId);
        b.putString("groupid", holder.adapter.groupId);
        intent.putExtras(b);
        holder.adapter.context.startActivity(intent);
    }
}
