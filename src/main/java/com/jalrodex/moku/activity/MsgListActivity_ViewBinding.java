/*
 * Binds the message list's pull-to-refresh list and its update tip text from the layout, and
 * clears both fields on unbind.
 */
package com.jalrodex.moku.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.jalrodex.moku.R;

/** Generated class from Butter Knife. Do not modify! */
public class MsgListActivity_ViewBinding<T extends com.jalrodex.moku.activity.MsgListActivity> implements Unbinder {
  private T target;

  public MsgListActivity_ViewBinding(final T target, View source) {
    this.target = target;
    View view;
    // Each lookup throws if the id is missing or the view has another type, so a layout without
    // msglist_list or msglist_update_tips fails at bind time.
    view = Utils.findRequiredView(source, R.id.msglist_list, "field 'rlistView'");
    target.rlistView = (PullToRefreshListView) Utils.castView(view, R.id.msglist_list, "field 'rlistView'", PullToRefreshListView.class);
    view = Utils.findRequiredView(source, R.id.msglist_update_tips, "field 'tipText'");
    target.tipText = (TextView) Utils.castView(view, R.id.msglist_update_tips, "field 'tipText'", TextView.class);
  }

  @Override public void unbind() {
    T target = this.target;
    // A second unbind throws because the target was already cleared. After unbind, rlistView and
    // tipText are null on the activity.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;
    target.rlistView = null;
    target.tipText = null;
  }
}
