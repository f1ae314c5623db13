package com.jalrodex.moku.template.pagestyle;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * A debounced listener that forwards clicks on the remove button to onDeleteClick.
 */
class MatTagElement_ViewBinding$2 extends DebouncingOnClickListener {
  final MatTagElement_ViewBinding binder;
  final MatTagElement target;

  MatTagElement_ViewBinding$2(MatTagElement_ViewBinding binder, MatTagElement target) {
    this.binder = binder;
    this.target = target;
  }

  @Override
  public void doClick(View view) {
    this.target.onDeleteClick(view);
  }
}
