/*
 * Routes a click to CreateQRCodeActivity.onClick through ButterKnife's debouncing base class; the
 * binding and the activity are both fixed at construction.
 */
package com.jalrodex.moku.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Passes clicks through DebouncingOnClickListener, which drops rapid repeats, then to
 * activity.onClick.
 */
class CreateQRCodeImageClickListener extends DebouncingOnClickListener {
  final CreateQRCodeActivity_ViewBinding binding;

  final CreateQRCodeActivity activity;

  CreateQRCodeImageClickListener(CreateQRCodeActivity_ViewBinding binding, CreateQRCodeActivity activity) {
    super();
    this.binding = binding;
    this.activity = activity;
  }

  @Override
  public void doClick(View p0) {
    this.activity.onClick(p0);
  }
}
