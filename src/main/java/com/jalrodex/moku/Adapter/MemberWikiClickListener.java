/*
 * Opens the member wiki screen for a team member when the row is tapped, passing the member's user
 * id as the userid extra. Taps on members whose isExist flag is false are ignored.
 */
package com.jalrodex.moku.Adapter;

import android.content.Intent;
import android.view.View;

import com.jalrodex.moku.activity.MemberWikiActivity;
import com.jalrodex.moku.bean.TeamMemberBean;

/**
 * 成员百科点击跳转监听类
 */
class MemberWikiClickListener implements View.OnClickListener {
	final TeamMemberAdapter adapter;
	final TeamMemberBean.TeamMember member;
	
	MemberWikiClickListener(TeamMemberAdapter adapter, TeamMemberBean.TeamMember member) {
		this.adapter = adapter;
		this.member = member;
	}
	
	@Override
	public void onClick(View v) {
		if (member.isExist) {
			Intent intent = new Intent(adapter.context, MemberWikiActivity.class);
			intent.putExtra("userid", member.userId);
			adapter.context.startActivity(intent);
		}
	}
}
