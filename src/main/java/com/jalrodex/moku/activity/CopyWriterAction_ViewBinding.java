/*
 * Binds CopyWriterAction's list and tip text from a source view, and clears both references on
 * unbind. Construction does both lookups at once, so the activity's layout must already be in
 * place when it runs.
 */
package com.jalrodex.moku.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.jalrodex.moku.R;

public class CopyWriterAction_ViewBinding<T extends com.jalrodex.moku.activity.CopyWriterAction> implements Unbinder {
  private T target;

  /**
   * Each lookup throws if the id is missing, and castView throws if the view's class does not
   * match the field type.
   */
  public CopyWriterAction_ViewBinding(final T target, View source) {
    this.target = target;
    View view;
    view = (View) Utils.findRequiredView(source, R.id.copy_list, "field 'copyList'");
    target.copyList = (PullToRefreshListView) Utils.castView(view, R.id.copy_list, "field 'copyList'", PullToRefreshListView.class);
    view = (View) Utils.findRequiredView(source, R.id.copy_update_tips, "field 'tipText'");
    target.tipText = (TextView) Utils.castView(view, R.id.copy_update_tips, "field 'tipText'", TextView.class);
  }

  /**
   * Drops the view references so the activity no longer holds them.
   */
  @Override public void unbind() {
    T target = this.target;
    // A second unbind throws instead of passing silently, because target was nulled by the first
    // call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;
    target.copyList = null;
    target.tipText = null;
  }
}
