package com.jalrodex.moku.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.jalrodex.moku.R;

/**
 * Wires each bound field to its view and each click method to a listener, and unbind clears those
 * fields.
 */
public class CategoryDetailActivity$$ViewBinder<T extends com.jalrodex.moku.activity.CategoryDetailActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.count, "field 'digCount'");
    // castView converts the view to the field's type; a mismatch fails with the given description.
    target.digCount = finder.castView(view, R.id.count, "field 'digCount'");
    view = finder.findRequiredView(source, R.id.name, "field 'name'");
    target.name = finder.castView(view, R.id.name, "field 'name'");
    view = finder.findRequiredView(source, R.id.dig_button, "field 'mDigButton' and method 'digButtonClick'");
    target.mDigButton = finder.castView(view, R.id.dig_button, "field 'mDigButton'");
    // Debounced, so a quick double tap does not toggle the like state twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.digButtonClick();
      }
    });
    view = finder.findRequiredView(source, R.id.author, "field 'author'");
    target.author = finder.castView(view, R.id.author, "field 'author'");
    view = finder.findRequiredView(source, R.id.desc, "field 'desc'");
    target.desc = finder.castView(view, R.id.desc, "field 'desc'");
    view = finder.findRequiredView(source, R.id.download, "field 'downlaod' and method 'download'");
    target.downlaod = finder.castView(view, R.id.download, "field 'downlaod'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.download(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.edit, "field 'edit' and method 'edit'");
    target.edit = finder.castView(view, R.id.edit, "field 'edit'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.edit(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.icon_list, "field 'icon_list' and method 'showBigPic'");
    target.icon_list = finder.castView(view, R.id.icon_list, "field 'icon_list'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.showBigPic(p0);
      }
    });
    // dig_block only gets a click listener and no field, so unbind has nothing to clear for it.
    view = finder.findRequiredView(source, R.id.dig_block, "method 'digLyClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.digLyClick();
      }
    });
  }

  /**
   * Only the field references are cleared; the click listeners stay on the views.
   */
  @Override public void unbind(T target) {
    target.digCount = null;
    target.name = null;
    target.mDigButton = null;
    target.author = null;
    target.desc = null;
    target.downlaod = null;
    target.edit = null;
    target.icon_list = null;
  }
}
