/*
 * Click handler that posts a new CancelEvent to the default EventBus for its subscribers,
 * whichever view was clicked; onClick does not read the stored fragment.
 */
package com.jalrodex.moku.fragment;

import android.view.View;

import com.jalrodex.moku.event.CancelEvent;

import org.greenrobot.eventbus.EventBus;

class MessageFragmentClickListener implements View.OnClickListener {
    final MessageFragement fragment;

    MessageFragmentClickListener(MessageFragement fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        EventBus.getDefault().post(new CancelEvent());
    }
}
