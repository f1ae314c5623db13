/*
 * Click handler that posts a new CancelEvent to the default EventBus, for any registered
 * subscriber to handle.
 */
package com.jalrodex.moku.fragment;

import android.view.View;

import com.jalrodex.moku.event.CancelEvent;

import org.greenrobot.eventbus.EventBus;

class NewestClickListener implements View.OnClickListener {
  final NewestFragment newestFragment;

  NewestClickListener(NewestFragment newestFragment) {
    this.newestFragment = newestFragment;
  }

  @Override
  public void onClick(View view) {
    EventBus.getDefault().post(new CancelEvent());
  }
}
