package com.jalrodex.moku.template.pagestyle;

import android.view.View;
import android.view.ViewGroup;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalrodex.moku.R;

/**
 * Fills MatTagElement's bound fields from the tag layout and sets up both button clicks.
 * findRequiredView fails if any of these ids is missing from the layout.
 */
public class MatTagElement_ViewBinding<T extends MatTagElement> implements Unbinder {
  private T target;

  public MatTagElement_ViewBinding(final T target, View source) {
    this.target = target;
    View view;
    view = Utils.findRequiredView(source, R.id.content_parent, "field 'container'");
    target.container = Utils.castView(view, R.id.content_parent, "field 'container'", ViewGroup.class);
    view = Utils.findRequiredView(source, R.id.btn_tag_mirror, "field 'mTagMirror' and method 'onMirrorClick'");
    target.mTagMirror = view;
    view.setOnClickListener(new MatTagElement_ViewBinding$1(this, target));
    view = Utils.findRequiredView(source, R.id.btn_tag_remove, "field 'mTagRemove' and method 'onDeleteClick'");
    target.mTagRemove = view;
    view.setOnClickListener(new MatTagElement_ViewBinding$2(this, target));
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;
    // Unbinding clears the fields but leaves the click listeners on the views.
    target.container = null;
    target.mTagMirror = null;
    target.mTagRemove = null;
  }
}
