/*
 * Connects the template editor's views to the activity. Seven fields are filled, and eight views
 * get click handlers that call the activity's click methods. Everything is bound once in the
 * constructor, in declaration order, against the given source view; unbind later clears the
 * fields.
 */
package com.jalrodex.moku.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalrodex.moku.R;
import com.jalrodex.moku.view.widget.MkViewPager;

/**
 * Binds the editor's fields and click handlers by id from the activity's content. findRequiredView
 * fails the whole bind if any listed id is missing.
 */
public class TemplateEditActivity_ViewBinding<T extends TemplateEditActivity> implements Unbinder {
  private T target;

  public TemplateEditActivity_ViewBinding(final T target, View source) {
    this.target = target;
    View view;
    // The description string only feeds the error message thrown when the cancel id is missing.
    view = Utils.findRequiredView(source, R.id.cancel, "field 'cancel' and method 'onCancelClick'");
    target.cancel = Utils.castView(view, R.id.cancel, "field 'cancel'", TextView.class);
    // DebouncingOnClickListener ignores further clicks until its posted reset runs on the main
    // thread, so a rapid double tap calls the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        // The tapped view is passed on to onCancelClick.
        target.onCancelClick(p0);
      }
    });
    // DebouncingOnClickListener keeps its enabled flag static, so the debounce covers all these
    // buttons together: a tap on cancel also blocks a tap on preview until the reset runs.
    view = Utils.findRequiredView(source, R.id.preview, "field 'preview' and method 'onPreviewClick'");
    target.preview = Utils.castView(view, R.id.preview, "field 'preview'", TextView.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        // onPreviewClick takes no argument, so the view is dropped here, as it is for set_name and
        // set_desc below.
        target.onPreviewClick();
      }
    });
    target.index = Utils.castView(Utils.findRequiredView(source, R.id.index, "field 'index'"), R.id.index, "field 'index'", TextView.class);
    // The layout id is spelled vierpager while the field is viewPager; the two must stay paired as
    // written, and the view must be an MkViewPager.
    target.viewPager = Utils.castView(Utils.findRequiredView(source, R.id.vierpager, "field 'viewPager'"), R.id.vierpager, "field 'viewPager'", MkViewPager.class);
    target.mThemeList = Utils.castView(Utils.findRequiredView(source, R.id.theme_list, "field 'mThemeList'"), R.id.theme_list, "field 'mThemeList'", LinearLayout.class);
    target.mFilterGroup = Utils.castView(Utils.findRequiredView(source, R.id.filter_group, "field 'mFilterGroup'"), R.id.filter_group, "field 'mFilterGroup'", LinearLayout.class);
    // mFilterPanel is kept as a plain View, so no cast and no type check happen for it.
    target.mFilterPanel = Utils.findRequiredView(source, R.id.filter_panel, "field 'mFilterPanel'");
    // tips, add_tag, set_theme, set_name, set_desc and filter_close have no field; they are bound
    // only for their clicks.
    view = Utils.findRequiredView(source, R.id.tips, "method 'onTipsClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onTipsClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.add_tag, "method 'onAddTagClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onAddTagClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.set_theme, "method 'onSetThemeClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onSetThemeClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.set_name, "method 'onSetNameClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onSetNameClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.set_desc, "method 'onSetDescClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onSetDescClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.filter_close, "method 'onFilterCloseClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        // filter_close is the last lookup; if its id is missing, the bind throws after every field
        // above has already been set.
        target.onFilterCloseClick(p0);
      }
    });
  }

  /**
   * Only the fields are cleared here; the click listeners stay attached to their views.
   */
  @Override public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so any second call throws at the check above.
    this.target = null;
    target.cancel = null;
    target.preview = null;
    target.index = null;
    target.viewPager = null;
    target.mThemeList = null;
    target.mFilterGroup = null;
    target.mFilterPanel = null;
  }
}
