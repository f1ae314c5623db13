/*
 * Updates the follow label on the holder's activity. When otherUserId is 1 it shows the followed
 * text; otherwise it shows the follow prompt and attaches a click listener.
 */
package com.jalrodex.moku.activity;

class FollowStateRunnable implements Runnable {
	final OtherPersonalCenterResponseListener holder;

	FollowStateRunnable(OtherPersonalCenterResponseListener holder) {
		this.holder = holder;
	}

	@Override
	public void run() {
		if (holder.activity.otherUserId == 1) {
			holder.activity.tvFatie.setText("已关注");
		} else {
			holder.activity.tvFatie.setText("+关注");
			holder.activity.tvFatie.setOnClickListener(new PersonalCenterClickListener(this));
		}

	}
}
