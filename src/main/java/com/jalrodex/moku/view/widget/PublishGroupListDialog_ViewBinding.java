/*
 * Connects the dialog's team list container and confirm button fields and routes confirm and
 * cancel clicks to its handlers. unbind clears only the two view fields, and the click listeners
 * stay on their views.
 */
package com.jalrodex.moku.view.widget;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalrodex.moku.R;

public class PublishGroupListDialog_ViewBinding<T extends PublishGroupListDialog> implements Unbinder {
  private T target;

  public PublishGroupListDialog_ViewBinding(final T target, View source) {
    this.target = target;
    View view;
    view = Utils.findRequiredView(source, R.id.team_list, "field 'mTeamListView'");
    target.mTeamListView = Utils.castView(view, R.id.team_list, "field 'mTeamListView'", LinearLayout.class);
    // findRequiredView throws when the id is absent from source, so team_list, confirm_button and
    // cancel_button must all exist in the layout.
    view = Utils.findRequiredView(source, R.id.confirm_button, "field 'confirmButton' and method 'onConfirmClick'");
    target.confirmButton = Utils.castView(view, R.id.confirm_button, "field 'confirmButton'", Button.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onConfirmClick(p0);
      }
    });
    // The cancel button gets only a click handler and no field, so unbind has nothing of it to
    // clear.
    view = Utils.findRequiredView(source, R.id.cancel_button, "method 'onCancelClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onCancelClick(p0);
      }
    });
  }

  @Override public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;
    target.mTeamListView = null;
    target.confirmButton = null;
  }
}
