/*
 * Finishes a successful relay: broadcasts a ShareEvent, clears the input box and closes the relay
 * activity.
 */
package com.jalrodex.moku.activity;

import com.jalrodex.moku.event.ShareEvent;

import org.greenrobot.eventbus.EventBus;

class ClearContentRunnable implements Runnable {
    final RelayResponseListener listener;

    ClearContentRunnable(RelayResponseListener listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        EventBus.getDefault().post(new ShareEvent());
        listener.activity.etContent.setText("");
        listener.activity.finish();
    }
}
