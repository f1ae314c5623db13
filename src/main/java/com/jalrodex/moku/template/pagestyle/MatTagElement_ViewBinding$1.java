package com.jalrodex.moku.template.pagestyle;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * A debounced listener that forwards clicks on the mirror button to onMirrorClick.
 */
class MatTagElement_ViewBinding$1 extends DebouncingOnClickListener {
  final MatTagElement_ViewBinding binder;
  final MatTagElement target;

  MatTagElement_ViewBinding$1(MatTagElement_ViewBinding binder, MatTagElement target) {
    this.binder = binder;
    this.target = target;
  }

  @Override
  public void doClick(View view) {
    this.target.onMirrorClick(view);
  }
}
