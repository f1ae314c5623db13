/*
 * Looks up the goods screen's tab strip, pager, back icon, all-label and search border by id and
 * stores them on the activity, which can use them from construction until unbind.
 */
package com.jalrodex.moku.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.jalrodex.moku.R;

/**
 * Binds the five fields of TaoBaoGoodsActivity. unbind() nulls them and throws if called twice.
 */
public class TaoBaoGoodsActivity_ViewBinding implements Unbinder {
  private TaoBaoGoodsActivity target;

  @UiThread
  public TaoBaoGoodsActivity_ViewBinding(TaoBaoGoodsActivity target) {
    // Searches the window's decor view, so it must run after the activity's content view is set,
    // or the required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TaoBaoGoodsActivity_ViewBinding(TaoBaoGoodsActivity target, View source) {
    this.target = target;

    target.tab = Utils.findRequiredViewAsType(source, R.id.tab, "field 'tab'", TabLayout.class);
    target.vp = Utils.findRequiredViewAsType(source, R.id.vp, "field 'vp'", ViewPager.class);
    target.ivBackGoods = Utils.findRequiredViewAsType(source, R.id.iv_back_goods, "field 'ivBackGoods'", ImageView.class);
    // ivAll is bound as a TextView, so the view with id iv_all must be a TextView or the lookup
    // throws.
    target.ivAll = Utils.findRequiredViewAsType(source, R.id.iv_all, "field 'ivAll'", TextView.class);
    target.llSearch = Utils.findRequiredViewAsType(source, R.id.ll_search_border, "field 'llSearch'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TaoBaoGoodsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tab = null;
    target.vp = null;
    target.ivBackGoods = null;
    target.ivAll = null;
    target.llSearch = null;
  }
}
