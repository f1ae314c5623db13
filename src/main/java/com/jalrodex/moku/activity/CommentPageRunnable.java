package com.jalrodex.moku.activity;

class CommentPageRunnable implements Runnable{
    final WikiTeamDetailResponseListener2 holder;

    CommentPageRunnable(WikiTeamDetailResponseListener2 holder) {
        this.holder = holder;
    }

    @Override
    public void run() {
        // page is read when this runs, not when the task was posted.
        WikiTeamDetailActivity.loadCommentPage(holder.activity, holder.activity.page);
    }
}
