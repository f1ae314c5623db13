/*
 * Runnable that copies the praise count of the activity's current post into the activity's
 * praiseCount field when run, reaching the activity through the listener it holds.
 */
package com.jalrodex.moku.activity;

class CommunityDetailRefreshRunnable implements Runnable {
    final CommunityDetailContentResponseListener listener;

    CommunityDetailRefreshRunnable(CommunityDetailContentResponseListener listener){

        this.listener=listener;
    }

    @Override
    public void run() {
        listener.activity.praiseCount = listener.activity.postCommunity.getPost().getPraise();
    }
}
