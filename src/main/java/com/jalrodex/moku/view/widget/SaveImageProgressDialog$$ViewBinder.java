package com.jalrodex.moku.view.widget;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.jalrodex.moku.R;

/**
 * Wires the dialog's bound views and click handlers. ButterKnife.bind(this) in onCreate runs it
 * against the dialog's content view.
 */
public class SaveImageProgressDialog$$ViewBinder<T extends SaveImageProgressDialog> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws if the id is missing, so every id used here must exist in
    // mk_save_prgress_dialog.
    view = finder.findRequiredView(source, R.id.progress, "field 'mProgress'");
    target.mProgress = finder.castView(view, R.id.progress, "field 'mProgress'");
    view = finder.findRequiredView(source, R.id.progress_layout, "field 'progressLayout'");
    target.progressLayout = finder.castView(view, R.id.progress_layout, "field 'progressLayout'");
    view = finder.findRequiredView(source, R.id.finish_layout, "field 'finishLayout'");
    target.finishLayout = finder.castView(view, R.id.finish_layout, "field 'finishLayout'");
    view = finder.findRequiredView(source, R.id.cancel, "method 'cancelClick'");
    // Debouncing listeners drop further clicks until the first is handled, so a double tap does
    // not dismiss and navigate twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.cancelClick();
      }
    });
    view = finder.findRequiredView(source, R.id.gategory, "method 'gategorylClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.gategorylClick();
      }
    });
    view = finder.findRequiredView(source, R.id.go_portal, "method 'goPortalClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.goPortalClick();
      }
    });
    view = finder.findRequiredView(source, R.id.go_template, "method 'goTemplateClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.goTemplateClick();
      }
    });
    view = finder.findRequiredView(source, R.id.go_watermake, "method 'goWartermake'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.goWartermake();
      }
    });
  }

  /**
   * Only the view fields are cleared. The click listeners stay set on their views.
   */
  @Override public void unbind(T target) {
    target.mProgress = null;
    target.progressLayout = null;
    target.finishLayout = null;
  }
}
