/*
 * Binds a team row's holder to its views: the constructor looks up the text and checkbox ids under
 * source and stores them in the holder, and unbind clears both fields once.
 */
package com.jalrodex.moku.view.widget;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalrodex.moku.R;

public class PublishGroupListDialog$TeamViewHolder_ViewBinding<T extends PublishGroupListDialog.TeamViewHolder> implements Unbinder {
  private T target;

  public PublishGroupListDialog$TeamViewHolder_ViewBinding(final T target, View source) {
    this.target = target;
    View view;
    view = Utils.findRequiredView(source, R.id.text, "field 'text'");
    target.text = Utils.castView(view, R.id.text, "field 'text'", TextView.class);
    view = Utils.findRequiredView(source, R.id.checkbox, "field 'checkBox'");
    target.checkBox = Utils.castView(view, R.id.checkbox, "field 'checkBox'", CheckBox.class);
  }

  @Override public void unbind() {
    T target = this.target;
    // A second unbind throws instead of passing silently, because target is nulled on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;
    target.text = null;
    target.checkBox = null;
  }
}
