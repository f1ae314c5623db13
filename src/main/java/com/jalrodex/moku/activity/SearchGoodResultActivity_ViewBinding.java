/*
 * Fills four view fields of SearchGoodResultActivity, which are the sales, total and price tabs
 * and the empty-state view, and nulls them in unbind. The activity's other views, such as the
 * search box, refresh layout and list, are not handled here. initView finds those itself.
 */
package com.jalrodex.moku.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalrodex.moku.R;
import com.jalrodex.moku.view.EmptyTipView;

public class SearchGoodResultActivity_ViewBinding implements Unbinder {
  private SearchGoodResultActivity target;

  @UiThread
  public SearchGoodResultActivity_ViewBinding(SearchGoodResultActivity target) {
    // The decor view is the root for the lookups, so the layout must already be set when this
    // runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SearchGoodResultActivity_ViewBinding(SearchGoodResultActivity target, View source) {
    this.target = target;

    target.tvSale = Utils.findRequiredViewAsType(source, R.id.tv_sale, "field 'tvSale'", TextView.class);
    target.tvTotal = Utils.findRequiredViewAsType(source, R.id.tv_total, "field 'tvTotal'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.et = Utils.findRequiredViewAsType(source, R.id.et, "field 'et'", EmptyTipView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchGoodResultActivity target = this.target;
    // A repeated unbind throws here, because target was nulled by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvSale = null;
    target.tvTotal = null;
    target.tvPrice = null;
    target.et = null;
  }
}
