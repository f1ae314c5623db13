/*
 * Fills the six view fields of SearchGoodsActivity, which are the search border, cancel text,
 * search box, history list, delete icon and clear icon, and nulls them again in unbind. Each field
 * gets its view through Utils.findRequiredViewAsType, so a missing id or a view of another type
 * makes the constructor throw before the activity uses any of them. SearchGoodsActivity.initView
 * then puts listeners on these fields, so the binding has to have run first.
 */
package com.jalrodex.moku.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalrodex.moku.R;

public class SearchGoodsActivity_ViewBinding implements Unbinder {
  private SearchGoodsActivity target;

  @UiThread
  public SearchGoodsActivity_ViewBinding(SearchGoodsActivity target) {
    // The window's decor view is the root for the lookups, so setContentView must have run before
    // this.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SearchGoodsActivity_ViewBinding(SearchGoodsActivity target, View source) {
    this.target = target;

    target.llSearch = Utils.findRequiredViewAsType(source, R.id.ll_search_border, "field 'llSearch'", LinearLayout.class);
    target.tvCancel = Utils.findRequiredViewAsType(source, R.id.tv_cancel, "field 'tvCancel'", TextView.class);
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
    target.lv = Utils.findRequiredViewAsType(source, R.id.lv, "field 'lv'", ListView.class);
    target.ivDel = Utils.findRequiredViewAsType(source, R.id.iv_del, "field 'ivDel'", ImageView.class);
    target.ivOff = Utils.findRequiredViewAsType(source, R.id.iv_off, "field 'ivOff'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchGoodsActivity target = this.target;
    // Bindings can be cleared only once. A second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropping the target first means the fields below are cleared through the local copy of the
    // reference.
    this.target = null;

    target.llSearch = null;
    target.tvCancel = null;
    target.etSearch = null;
    target.lv = null;
    target.ivDel = null;
    target.ivOff = null;
  }
}
