package com.jalrodex.moku.activity;

import com.jalrodex.moku.listener.AssentListener;

/**
 * Detail list events: a grid cell scrolls to its section as in the preview; a tap on the like
 * count toggles the like, which is sent once when the window detaches.
 */
class WikiTeamScrollListener extends WikiScrollListener implements AssentListener {

    WikiTeamScrollListener(WikiTeamDetailActivity activity) {
        super(activity);
    }

    @Override
    public void onAssent() {
        activity.isLiked = !activity.isLiked;
        activity.pendingPraise = true;
        activity.detailAdapter.setAssentState(activity.isLiked);
    }
}
