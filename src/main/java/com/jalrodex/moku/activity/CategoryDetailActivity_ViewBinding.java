/*
 * ButterKnife binding for CategoryDetailActivity. The constructor finds each view in source, casts
 * it into the activity's fields and attaches click handlers that call the activity's methods;
 * unbind nulls those fields. findRequiredView throws when an id is missing from the layout, so
 * layout and ids must change together or binding fails at startup.
 */
package com.jalrodex.moku.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalrodex.moku.R;

public class CategoryDetailActivity_ViewBinding<T extends com.jalrodex.moku.activity.CategoryDetailActivity> implements Unbinder {
  private T target;

  public CategoryDetailActivity_ViewBinding(final T target, View source) {
    this.target = target;
    View view;
    view = Utils.findRequiredView(source, R.id.count, "field 'digCount'");
    target.digCount = Utils.castView(view, R.id.count, "field 'digCount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.name, "field 'name'");
    target.name = Utils.castView(view, R.id.name, "field 'name'", TextView.class);
    // The dig button both fills mDigButton and calls digButtonClick, which takes no view argument.
    view = Utils.findRequiredView(source, R.id.dig_button, "field 'mDigButton' and method 'digButtonClick'");
    target.mDigButton = Utils.castView(view, R.id.dig_button, "field 'mDigButton'", CheckBox.class);
    // A DebouncingOnClickListener ignores a click that follows another too closely, so a double
    // tap runs the handler only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.digButtonClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.author, "field 'author'");
    target.author = Utils.castView(view, R.id.author, "field 'author'", TextView.class);
    view = Utils.findRequiredView(source, R.id.desc, "field 'desc'");
    target.desc = Utils.castView(view, R.id.desc, "field 'desc'", TextView.class);
    view = Utils.findRequiredView(source, R.id.download, "field 'downlaod' and method 'download'");
    target.downlaod = Utils.castView(view, R.id.download, "field 'downlaod'", TextView.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.download(p0);
      }
    });
    // edit and download both receive the tapped view from the handler.
    view = Utils.findRequiredView(source, R.id.edit, "field 'edit' and method 'edit'");
    target.edit = Utils.castView(view, R.id.edit, "field 'edit'", TextView.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.edit(p0);
      }
    });
    // The whole icon list is the click target, so showBigPic receives the list layout itself
    // rather than a single icon.
    view = Utils.findRequiredView(source, R.id.icon_list, "field 'icon_list' and method 'showBigPic'");
    target.icon_list = Utils.castView(view, R.id.icon_list, "field 'icon_list'", LinearLayout.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.showBigPic(p0);
      }
    });
    // dig_block is bound only for its click, so no field holds it and unbind has nothing to clear
    // for it.
    view = Utils.findRequiredView(source, R.id.dig_block, "method 'digLyClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.digLyClick();
      }
    });
  }

  @Override public void unbind() {
    T target = this.target;
    // A second unbind throws, because target is set to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;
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
