package com.jalrodex.moku.view.widget;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.jalrodex.moku.R;

public class PublishGroupListDialog$$ViewBinder<T extends PublishGroupListDialog> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.team_list, "field 'mTeamListView'");
    target.mTeamListView = finder.castView(view, R.id.team_list, "field 'mTeamListView'");
    view = finder.findRequiredView(source, R.id.confirm_button, "field 'confirmButton' and method 'onConfirmClick'");
    target.confirmButton = finder.castView(view, R.id.confirm_button, "field 'confirmButton'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onConfirmClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.cancel_button, "method 'onCancelClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onCancelClick(p0);
      }
    });
  }

  @Override public void unbind(T target) {
    target.mTeamListView = null;
    target.confirmButton = null;
  }
}
