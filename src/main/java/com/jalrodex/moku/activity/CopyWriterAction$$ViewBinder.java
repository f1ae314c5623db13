package com.jalrodex.moku.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.jalrodex.moku.R;

public class CopyWriterAction$$ViewBinder<T extends com.jalrodex.moku.activity.CopyWriterAction> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = (View) finder.findRequiredView(source, R.id.copy_list, "field 'copyList'");
    target.copyList = (PullToRefreshListView) finder.castView(view, R.id.copy_list, "field 'copyList'");
    view = (View) finder.findRequiredView(source, R.id.copy_update_tips, "field 'tipText'");
    target.tipText = (TextView) finder.castView(view, R.id.copy_update_tips, "field 'tipText'");
  }

  /**
   * Drops the view references so the activity no longer holds them.
   */
  @Override public void unbind(final T target) {
    target.copyList = null;
    target.tipText = null;
  }
}
