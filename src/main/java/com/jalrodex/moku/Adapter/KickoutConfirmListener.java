/*
 * Called once GroupAuthority grants permission, and asks the adapter to kick out the member and
 * position held by the parent click listener.
 */
package com.jalrodex.moku.Adapter;

import com.jalrodex.moku.Utils.GroupAuthority;

class KickoutConfirmListener implements GroupAuthority.AuthorityCallback {
    final KickoutClickListener parent;

    KickoutConfirmListener(KickoutClickListener parent) {
        this.parent = parent;
    }

    // 踢出成员(3)
    @Override
    public void onAuthorized() {
        parent.adapter.manageMember(3, parent.member.userId, parent.position);
    }
}
