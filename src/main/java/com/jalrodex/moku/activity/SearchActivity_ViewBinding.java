/*
 * Fills the eight view fields of SearchActivity from its layout, and later clears them. The
 * one-argument constructor uses the window's decor view as the root for the search and passes it
 * to the two-argument constructor. There, Utils.findRequiredViewAsType looks up each id and casts
 * the view, and throws if the view is missing or has another type. unbind may run only once after
 * binding.
 */
package com.jalrodex.moku.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalrodex.moku.R;
import com.jalrodex.moku.view.MultipleTextView;

public class SearchActivity_ViewBinding implements Unbinder {
  private SearchActivity target;

  @UiThread
  public SearchActivity_ViewBinding(SearchActivity target) {
    // getWindow() must already have the content view set, or the required lookups below find
    // nothing and throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SearchActivity_ViewBinding(SearchActivity target, View source) {
    // The target is kept only so that unbind can null the same fields later.
    this.target = target;

    target.tvClear = Utils.findRequiredViewAsType(source, R.id.tv_clear, "field 'tvClear'", TextView.class);
    target.tvSearch = Utils.findRequiredViewAsType(source, R.id.tv_serach, "field 'tvSearch'", TextView.class);
    target.etSerch = Utils.findRequiredViewAsType(source, R.id.et_serch, "field 'etSerch'", EditText.class);
    target.multipleHotTextView = Utils.findRequiredViewAsType(source, R.id.multi_hot_textview, "field 'multipleHotTextView'", MultipleTextView.class);
    target.multipleHistoryTextView = Utils.findRequiredViewAsType(source, R.id.multi_history_textview, "field 'multipleHistoryTextView'", MultipleTextView.class);
    target.llSearchBorder = Utils.findRequiredViewAsType(source, R.id.ll_search_border, "field 'llSearchBorder'", LinearLayout.class);
    target.tvHistorySerch = Utils.findRequiredViewAsType(source, R.id.tv_history_serch, "field 'tvHistorySerch'", TextView.class);
    target.tvHotSearch = Utils.findRequiredViewAsType(source, R.id.tv_hot_search, "field 'tvHotSearch'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchActivity target = this.target;
    // A second unbind call arrives here with target already null and fails instead of silently
    // doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is dropped before the fields are cleared, so the binding holds no reference to
    // the activity from this point on.
    this.target = null;

    target.tvClear = null;
    target.tvSearch = null;
    target.etSerch = null;
    target.multipleHotTextView = null;
    target.multipleHistoryTextView = null;
    target.llSearchBorder = null;
    target.tvHistorySerch = null;
    target.tvHotSearch = null;
  }
}
