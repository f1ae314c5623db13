/*
 * Attaches the pager adapter to the tab pager and picks the starting page: page 2 when the sticker
 * URL list is null or empty, otherwise page 1.
 */
package com.jalrodex.moku.activity;

class PagerSetupRunnable implements Runnable{
    final StickerResponseCallback holder;

    PagerSetupRunnable(StickerResponseCallback holder) {
        this.holder = holder;
    }

    @Override
    public void run() {
        holder.activity.tabViewPager.setAdapter(holder.activity.pagerAdapter);
        // The null check comes first, so size() is never called on null.
        if (holder.activity.stickerUrls == null || holder.activity.stickerUrls.size() == 0) {
            holder.activity.tabViewPager.setCurrentItem(2);
        } else {
            holder.activity.tabViewPager.setCurrentItem(1);
        }
    }
}
