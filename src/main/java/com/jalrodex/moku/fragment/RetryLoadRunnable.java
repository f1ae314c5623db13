/*
 * Posted 500 ms after a failed later-page sticker request, it calls c(false) on that fragment's
 * adapter.
 */
package com.jalrodex.moku.fragment;

class RetryLoadRunnable implements Runnable {
    final StickerSellCallback owner;
    RetryLoadRunnable(StickerSellCallback owner) {
        this.owner = owner;
    }
    @Override
    public void run() {
        owner.fragment.adapter.c(false);
    }
}
