/*
 * Toggles a team member's admin status on click by sending operation 2 or 1 to the adapter's
 * manageMember, together with the user id and the position captured at bind time.
 */
package com.jalrodex.moku.Adapter;

import android.view.View;

import com.jalrodex.moku.bean.TeamMemberBean;

class TeamMemberIdentityClickListener implements View.OnClickListener{
    final TeamMemberAdapter adapter;
    final TeamMemberBean.TeamMember member;
    final int position;

    TeamMemberIdentityClickListener(TeamMemberAdapter adapter, TeamMemberBean.TeamMember member, int position) {
        this.adapter = adapter;
        this.member = member;
        this.position = position;
    }

    // 管理员取消管理员身份(2), 否则设为管理员(1)
    @Override
    public void onClick(View v) {
        // Any identity other than 1 counts as non-admin and is promoted.
        if (member.identity == 1){
            adapter.manageMember(2,member.userId,position);
        }else{
            adapter.manageMember(1,member.userId,position);
        }
    }
}
