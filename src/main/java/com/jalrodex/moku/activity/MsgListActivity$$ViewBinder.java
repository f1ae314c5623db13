package com.jalrodex.moku.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.jalrodex.moku.R;

/** Generated class from Butter Knife. Do not modify! */
public class MsgListActivity$$ViewBinder<T extends com.jalrodex.moku.activity.MsgListActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // A missing id makes findRequiredView fail here instead of leaving the field null; the text
    // names the field in that error.
    view = finder.findRequiredView(source, R.id.msglist_list, "field 'rlistView'");
    target.rlistView = (PullToRefreshListView) finder.castView(view, R.id.msglist_list, "field 'rlistView'");
    view = finder.findRequiredView(source, R.id.msglist_update_tips, "field 'tipText'");
    target.tipText = (TextView) finder.castView(view, R.id.msglist_update_tips, "field 'tipText'");
  }

  /**
   * Drops both view references so the activity no longer holds them after unbinding.
   */
  @Override public void unbind(T target) {
    target.rlistView = null;
    target.tipText = null;
  }
}
