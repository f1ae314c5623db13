/*
 * Binds PreferenceGoodsFragment to its inflated layout. The constructor finds each required view
 * by id and casts it into the matching fragment field; for the seven clickable views it installs a
 * debouncing listener that forwards to onViewClicked. Those seven views are also kept here so
 * unbind can detach their listeners. unbind may run only once: it clears target first, so a second
 * call throws, and then it nulls every bound fragment field and click listener.
 */
package com.jalrodex.moku.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalrodex.moku.R;

public class PreferenceGoodsFragment_ViewBinding implements Unbinder {
  /**
   * Fragment being bound; unbind sets this to null, which is how a repeated unbind is detected.
   */
  private PreferenceGoodsFragment target;

  /**
   * Held only so unbind can remove its click listener; the other View fields below serve the same
   * role.
   */
  private View ivBackView;

  private View tvRightView;

  private View tvGoodsSynthesizeView;

  private View tvGoodsPriceView;

  private View tvGoodsSalesView;

  private View tvGoodsDiscountView;

  private View redPacketView;

  @UiThread
  public PreferenceGoodsFragment_ViewBinding(final PreferenceGoodsFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent from source, and the description string names
    // the field and method in that error.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    // castView checks that the found view is an ImageView before the assignment and fails with the
    // field name otherwise.
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    // DebouncingOnClickListener drops rapid repeat clicks, so a quick double tap reaches
    // onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_right, "field 'tvRight' and method 'onViewClicked'");
    target.tvRight = Utils.castView(view, R.id.tv_right, "field 'tvRight'", TextView.class);
    tvRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_goods_synthesize, "field 'tvGoodsSynthesize' and method 'onViewClicked'");
    target.tvGoodsSynthesize = Utils.castView(view, R.id.tv_goods_synthesize, "field 'tvGoodsSynthesize'", TextView.class);
    tvGoodsSynthesizeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_goods_price, "field 'tvGoodsPrice' and method 'onViewClicked'");
    target.tvGoodsPrice = Utils.castView(view, R.id.tv_goods_price, "field 'tvGoodsPrice'", TextView.class);
    tvGoodsPriceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_goods_sales, "field 'tvGoodsSales' and method 'onViewClicked'");
    target.tvGoodsSales = Utils.castView(view, R.id.tv_goods_sales, "field 'tvGoodsSales'", TextView.class);
    tvGoodsSalesView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_goods_discount, "field 'tvGoodsDiscount' and method 'onViewClicked'");
    target.tvGoodsDiscount = Utils.castView(view, R.id.tv_goods_discount, "field 'tvGoodsDiscount'", TextView.class);
    tvGoodsDiscountView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The list and refresh layout have no click handler, so each is looked up and cast in one call
    // and no view reference is kept.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_goods_list, "field 'mRecyclerView'", RecyclerView.class);
    target.mRefresh = Utils.findRequiredViewAsType(source, R.id.srl_refresh, "field 'mRefresh'", SwipeRefreshLayout.class);
    // The red packet view is bound like the text views, and its clicks also go to onViewClicked,
    // which decides by view id.
    view = Utils.findRequiredView(source, R.id.iv_red_packet, "field 'mRedPacket' and method 'onViewClicked'");
    target.mRedPacket = Utils.castView(view, R.id.iv_red_packet, "field 'mRedPacket'", ImageView.class);
    redPacketView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PreferenceGoodsFragment target = this.target;
    // A second unbind finds target already null and throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fragment fields releases the views, so any later use fails with
    // NullPointerException instead of touching a stale layout.
    target.ivBack = null;
    target.tvRight = null;
    target.tvGoodsSynthesize = null;
    target.tvGoodsPrice = null;
    target.tvGoodsSales = null;
    target.tvGoodsDiscount = null;
    target.mRecyclerView = null;
    target.mRefresh = null;
    target.mRedPacket = null;

    // Each listener is detached before its reference is dropped, so these views stop calling into
    // the fragment.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    tvRightView.setOnClickListener(null);
    tvRightView = null;
    tvGoodsSynthesizeView.setOnClickListener(null);
    tvGoodsSynthesizeView = null;
    tvGoodsPriceView.setOnClickListener(null);
    tvGoodsPriceView = null;
    tvGoodsSalesView.setOnClickListener(null);
    tvGoodsSalesView = null;
    tvGoodsDiscountView.setOnClickListener(null);
    tvGoodsDiscountView = null;
    redPacketView.setOnClickListener(null);
    redPacketView = null;
  }
}
