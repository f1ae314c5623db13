/*
 * Passes clicks from CreateQRCodeActivity's bound views to the activity's onClick. Butter Knife's
 * DebouncingOnClickListener drops rapid repeat clicks before they reach doClick.
 */
package com.jalrodex.moku.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class CreateQRCodeClickListener extends DebouncingOnClickListener {
  final CreateQRCodeActivity_ViewBinding binding;
  final CreateQRCodeActivity activity;

  CreateQRCodeClickListener(CreateQRCodeActivity_ViewBinding binding,
      CreateQRCodeActivity activity) {
    this.binding = binding;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.onClick(view);
  }
}
