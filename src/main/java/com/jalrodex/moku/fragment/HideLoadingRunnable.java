/*
 * Calls c(true) on the adapter of the fragment that the given WikiResponseListener holds.
 */
package com.jalrodex.moku.fragment;

class HideLoadingRunnable implements Runnable {
    final WikiResponseListener holder;

    HideLoadingRunnable(WikiResponseListener holder) {
        this.holder = holder;
    }

    @Override
    public void run() {
        holder.fragment.adapter.c(true);
    }
}
