/*
 * Drives a swipe captcha from a seek bar. Each progress change moves the captcha to that value,
 * and releasing the bar checks the captcha.
 */
package com.jalrodex.moku.activity;

import android.widget.SeekBar;

class RegistSeekBarListener implements android.widget.SeekBar.OnSeekBarChangeListener {
  final RegistActivity activity;

  RegistSeekBarListener(RegistActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onProgressChanged(android.widget.SeekBar seekBar, int progress, boolean fromUser) {
    activity.mSwipeCaptchaView.setCurrentSwipeValue(progress);
  }

  @Override
  public void onStartTrackingTouch(android.widget.SeekBar seekBar) {
    // Set when a touch starts so that bar progress maps one to one onto the captcha's swipe range.
    activity.mSeekBar.setMax(activity.mSwipeCaptchaView.getMaxSwipeValue());
  }

  @Override
  public void onStopTrackingTouch(android.widget.SeekBar seekBar) {
    activity.mSwipeCaptchaView.checkCaptcha();
  }
}
