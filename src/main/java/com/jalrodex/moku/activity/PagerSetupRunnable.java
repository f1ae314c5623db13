package com.jalrodex.moku.activity;

class PagerSetupRunnable implements Runnable{
    final StickerResponseCallback holder;

    PagerSetupRunnable(StickerResponseCallback holder) {
        this.holder = holder;
    }

    @Override
    public void run() {
        holder.activity.viewPager.setAdapter(holder.activity.stickerPagerAdapter);
        // The adapter is set before a page is chosen. A null or empty stickerList selects page 2,
        // otherwise page 1.
        if (holder.activity.stickerList == null || holder.activity.stickerList.size() == 0) {
            holder.activity.viewPager.setCurrentItem(2);
        } else {
            holder.activity.viewPager.setCurrentItem(1);
        }
    }
}
