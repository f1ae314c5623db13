/*
 * Posts a new CancelEvent on the default EventBus whenever the choiceness view it is attached to
 * is clicked, whatever view was clicked.
 */
package com.jalrodex.moku.fragment;

import android.view.View;

import com.jalrodex.moku.event.CancelEvent;

import org.greenrobot.eventbus.EventBus;

class ChoicenessClickListener implements View.OnClickListener {
    final ChoicenessFragment fragment;
    ChoicenessClickListener(ChoicenessFragment fragment) {
        this.fragment = fragment;
    }
    @Override
    public void onClick(View view) {
        EventBus.getDefault().post(new CancelEvent());
    }
}
