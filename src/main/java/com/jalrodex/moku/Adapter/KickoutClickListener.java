/*
 * Starts the kick-out flow for one team member. A click asks GroupAuthority to check the
 * "adminKickoutPeople" permission for the adapter's group, and KickoutConfirmListener removes the
 * member only once that check authorizes it.
 */
package com.jalrodex.moku.Adapter;

import android.view.View;

import com.jalrodex.moku.Utils.GroupAuthority;
import com.jalrodex.moku.bean.TeamMemberBean;

class KickoutClickListener implements View.OnClickListener {
        final TeamMemberBean.TeamMember member;
        final int position;
        final TeamMemberAdapter adapter;

    KickoutClickListener(TeamMemberAdapter adapter, TeamMemberBean.TeamMember member, int position) {
        this.adapter = adapter;
        this.member = member;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        GroupAuthority.validateGroupAuthority(this.adapter.context, adapter.groupId, null, "adminKickoutPeople", new KickoutConfirmListener(KickoutClickListener.this));
    }
}
