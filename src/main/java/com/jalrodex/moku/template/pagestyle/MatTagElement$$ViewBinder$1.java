package com.jalrodex.moku.template.pagestyle;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * A debounced listener that forwards clicks on the mirror button to onMirrorClick.
 */
class MatTagElement$$ViewBinder$1 extends DebouncingOnClickListener {
  final MatTagElement$$ViewBinder binder;
  final MatTagElement target;

  MatTagElement$$ViewBinder$1(MatTagElement$$ViewBinder binder, MatTagElement target) {
    this.binder = binder;
    this.target = target;
  }

  @Override
  public void doClick(View view) {
    this.target.onMirrorClick(view);
  }
}
