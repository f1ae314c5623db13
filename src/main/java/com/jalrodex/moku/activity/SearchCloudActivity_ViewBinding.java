/*
 * Fills the four view fields of SearchCloudActivity, which are the search box, the search button,
 * the list and the empty-state view, and nulls them again in unbind. Each lookup throws at bind
 * time if its id is missing from the layout or has another type.
 */
package com.jalrodex.moku.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalrodex.moku.R;
import com.jalrodex.moku.view.EmptyTipView;

public class SearchCloudActivity_ViewBinding implements Unbinder {
  private SearchCloudActivity target;

  @UiThread
  public SearchCloudActivity_ViewBinding(SearchCloudActivity target) {
    // Without an explicit root, the window's decor view is used, which requires setContentView to
    // have run already.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SearchCloudActivity_ViewBinding(SearchCloudActivity target, View source) {
    this.target = target;

    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
    target.tvSearch = Utils.findRequiredViewAsType(source, R.id.tv_serach, "field 'tvSearch'", TextView.class);
    target.recylerView = Utils.findRequiredViewAsType(source, R.id.recylerView, "field 'recylerView'", RecyclerView.class);
    target.emptyTipView = Utils.findRequiredViewAsType(source, R.id.empty, "field 'emptyTipView'", EmptyTipView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchCloudActivity target = this.target;
    // Only one unbind is allowed. A second call finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etSearch = null;
    target.tvSearch = null;
    target.recylerView = null;
    target.emptyTipView = null;
  }
}
