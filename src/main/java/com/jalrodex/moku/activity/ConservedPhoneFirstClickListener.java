/*
 * Forwards debounced clicks from a bound view on the conserved-phone screen to
 * ConservedPhoneActivity's shared click handler.
 */
package com.jalrodex.moku.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ConservedPhoneFirstClickListener extends DebouncingOnClickListener {
  final ConservedPhoneActivity_ViewBinding binding;
  final ConservedPhoneActivity activity;

  ConservedPhoneFirstClickListener(ConservedPhoneActivity_ViewBinding binding, ConservedPhoneActivity activity) {
    this.binding = binding;
      this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    // Passes the view through so the activity's onClick can decide which action to take.
    activity.onClick(view);
  }
}
