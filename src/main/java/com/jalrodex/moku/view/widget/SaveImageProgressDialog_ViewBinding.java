/*
 * Connects a SaveImageProgressDialog to its inflated layout: the constructor looks up a progress
 * bar and two layouts under source and stores them in the dialog's fields, then routes clicks on
 * five more views to the dialog's methods. unbind undoes the field part. The dialog must declare
 * those fields and methods with at least package access, since they are set and called directly.
 */
package com.jalrodex.moku.view.widget;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalrodex.moku.R;

public class SaveImageProgressDialog_ViewBinding<T extends SaveImageProgressDialog> implements Unbinder {
  private T target;

  public SaveImageProgressDialog_ViewBinding(final T target, View source) {
    this.target = target;
    View view;
    // findRequiredView and castView fail with the quoted description when the id is absent from
    // source or the view has another type, so the layout must hold all eight ids.
    view = Utils.findRequiredView(source, R.id.progress, "field 'mProgress'");
    target.mProgress = Utils.castView(view, R.id.progress, "field 'mProgress'", ProgressBar.class);
    view = Utils.findRequiredView(source, R.id.progress_layout, "field 'progressLayout'");
    target.progressLayout = Utils.castView(view, R.id.progress_layout, "field 'progressLayout'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.finish_layout, "field 'finishLayout'");
    target.finishLayout = Utils.castView(view, R.id.finish_layout, "field 'finishLayout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.cancel, "method 'cancelClick'");
    // ButterKnife's DebouncingOnClickListener shares one flag among every bound view: after one
    // click, clicks on any of them are dropped until the main looper runs the post that re-enables
    // it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.cancelClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.gategory, "method 'gategorylClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.gategorylClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.go_portal, "method 'goPortalClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.goPortalClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.go_template, "method 'goTemplateClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.goTemplateClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.go_watermake, "method 'goWartermake'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.goWartermake();
      }
    });
  }

  @Override public void unbind() {
    T target = this.target;
    // A second unbind throws; only the three fields are nulled, while the click listeners set
    // above stay on their views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;
    target.mProgress = null;
    target.progressLayout = null;
    target.finishLayout = null;
  }
}
