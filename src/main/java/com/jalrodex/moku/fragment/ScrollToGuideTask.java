/*
 * Scrolls the membership page so the template guide sits a quarter of the screen below the top,
 * then shows the next guide. For example, a guide at y=2000 on a 1600-pixel screen scrolls to
 * 1600.
 */
package com.jalrodex.moku.fragment;

class ScrollToGuideTask implements Runnable {
    final MembershipScrollCallback owner;
    final int[] location;

    ScrollToGuideTask(MembershipScrollCallback owner, int[] location) {
        this.owner = owner;
        this.location = location;
    }

    @Override
    public void run() {
        MembershipBenefitsFragment fragment = owner.fragment;
        fragment.mScrollView.scrollTo(0, location[1] - fragment.screenHeight / 4);
        owner.callback.showMoreTemplateGuide(new StickerGuideLayoutCallback(this));
    }
}
