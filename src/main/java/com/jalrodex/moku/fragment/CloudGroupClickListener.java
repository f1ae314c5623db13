/*
 * Opens GroupAuthorityActivity for the cloud fragment's current group, passing groupId under the
 * "groupid" extra, then closes the fragment's popup after the activity is started.
 */
package com.jalrodex.moku.fragment;

import android.content.Intent;
import android.view.View;

import com.jalrodex.moku.activity.GroupAuthorityActivity;

class CloudGroupClickListener implements View.OnClickListener {
    final CloudFragment fragment;

    CloudGroupClickListener(CloudFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(fragment.context, GroupAuthorityActivity.class);
        intent.putExtra("groupid", fragment.groupId);
        fragment.startActivity(intent);
        fragment.dismissPopup();
    }
}
