package com.jalrodex.moku.template.pagestyle;

import android.view.View;

import butterknife.ButterKnife;

import com.jalrodex.moku.R;

/**
 * Fills MatTagElement's bound fields from the tag layout and sets up both button clicks.
 * findRequiredView fails if any of these ids is missing from the layout.
 */
public class MatTagElement$$ViewBinder<T extends MatTagElement> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.content_parent, "field 'container'");
    target.container = finder.castView(view, R.id.content_parent, "field 'container'");
    view = finder.findRequiredView(source, R.id.btn_tag_mirror, "field 'mTagMirror' and method 'onMirrorClick'");
    target.mTagMirror = view;
    view.setOnClickListener(new MatTagElement$$ViewBinder$1(this, target));
    view = finder.findRequiredView(source, R.id.btn_tag_remove, "field 'mTagRemove' and method 'onDeleteClick'");
    target.mTagRemove = view;
    view.setOnClickListener(new MatTagElement$$ViewBinder$2(this, target));
  }

  @Override
  public void unbind(T target) {
    // Unbinding clears the fields but leaves the click listeners on the views.
    target.container = null;
    target.mTagMirror = null;
    target.mTagRemove = null;
  }
}
