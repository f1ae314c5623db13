/*
 * Butter Knife binding for a tag element that stores the tag's content parent and its mirror and
 * remove buttons into the element's fields, then routes their clicks to onMirrorClick and
 * onDeleteClick. Construction fills the fields; unbind clears them and may be called just once.
 */
package com.jalrodex.moku.template.pagestyle;

import android.view.View;
import android.view.ViewGroup;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalrodex.moku.R;

public class MatTagElement_ViewBinding<T extends MatTagElement> implements Unbinder {
  private T target;

  public MatTagElement_ViewBinding(final T target, View source) {
    this.target = target;
    View view;
    view = Utils.findRequiredView(source, R.id.content_parent, "field 'container'");
    // castView throws if the view at content_parent is not a ViewGroup, so the layout must keep
    // that type.
    target.container = Utils.castView(view, R.id.content_parent, "field 'container'", ViewGroup.class);
    view = Utils.findRequiredView(source, R.id.btn_tag_mirror, "field 'mTagMirror' and method 'onMirrorClick'");
    target.mTagMirror = view;
    view.setOnClickListener(new MirrorClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.btn_tag_remove, "field 'mTagRemove' and method 'onDeleteClick'");
    target.mTagRemove = view;
    view.setOnClickListener(new RemoveClickListener(this, target));
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;
    // The fields are nulled after target is cleared, so the element no longer holds these views.
    target.container = null;
    target.mTagMirror = null;
    target.mTagRemove = null;
  }

  /**
   * Static nested listeners keep the element and binder they are given; a debounced tap runs the
   * handler once.
   */
  static class MirrorClickListener extends DebouncingOnClickListener {
    final MatTagElement_ViewBinding binder;
    final MatTagElement target;

    MirrorClickListener(MatTagElement_ViewBinding binder, MatTagElement target) {
      this.binder = binder;
      this.target = target;
    }

    @Override
    public void doClick(View view) {
      this.target.onMirrorClick(view);
    }
  }

  static class RemoveClickListener extends DebouncingOnClickListener {
    final MatTagElement_ViewBinding binder;
    final MatTagElement target;

    RemoveClickListener(MatTagElement_ViewBinding binder, MatTagElement target) {
      this.binder = binder;
      this.target = target;
    }

    @Override
    public void doClick(View view) {
      this.target.onDeleteClick(view);
    }
  }
}
