/*
 * Runnable that builds the sticker pager adapter from the activity's support fragment manager,
 * attaches it to the view pager, and links the tab layout to that pager.
 */
package com.jalrodex.moku.activity;

class PersonalStickerInitTask implements Runnable {
    final PersonalStickerCallback host;

    PersonalStickerInitTask(PersonalStickerCallback host) {
        this.host = host;
    }

    @Override
    public void run() {
        host.activity.pagerAdapter = host.activity.new StickerPagerAdapter(host.activity.getSupportFragmentManager());
        host.activity.viewPager.setAdapter(host.activity.pagerAdapter);
        host.activity.tablayout.setupWithViewPager(host.activity.viewPager, true);
    }
}
