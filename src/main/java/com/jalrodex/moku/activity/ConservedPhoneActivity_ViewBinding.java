/*
 * Binds ConservedPhoneActivity's watermark button field and attaches one click listener to each of
 * seven views, all of which call its onClick. The lookups happen once against a root view. unbind
 * clears the field, detaches all seven listeners, and throws if called again.
 */
package com.jalrodex.moku.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalrodex.moku.R;

public class ConservedPhoneActivity_ViewBinding implements Unbinder {
  private ConservedPhoneActivity target;

  /**
   * A reference to each clicked view is kept only so unbind can remove its listener.
   */
  private View watermarkView;

  private View oneMoreView;

  private View weixinView;

  private View friendView;

  private View weiboView;

  private View qqView;

  private View qqZoneView;

  @UiThread
  public ConservedPhoneActivity_ViewBinding(ConservedPhoneActivity target) {
    // Uses the decor view as the root, so the layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ConservedPhoneActivity_ViewBinding(final ConservedPhoneActivity target, View source) {
    this.target = target;

    View view;
    // Only the watermark button is stored in the activity. The six other views must exist in the
    // layout, or the lookup throws, but they are bound for clicks only.
    view = Utils.findRequiredView(source, R.id.bt_watermark, "field 'btWatermark' and method 'onClick'");
    target.btWatermark = Utils.castView(view, R.id.bt_watermark, "field 'btWatermark'", TextView.class);
    watermarkView = view;
    // The debouncing listener drops a repeat click that arrives before the previous click has been
    // dispatched, so a double tap starts one share or one navigation.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_one_more, "method 'onClick'");
    oneMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_weixin, "method 'onClick'");
    weixinView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_friend, "method 'onClick'");
    friendView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_weibo, "method 'onClick'");
    weiboView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_qq, "method 'onClick'");
    qqView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_qq_zone, "method 'onClick'");
    qqZoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ConservedPhoneActivity target = this.target;
    // A second call throws, because target is cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btWatermark = null;

    // Each listener is removed so the views stop calling into the activity after unbinding.
    watermarkView.setOnClickListener(null);
    watermarkView = null;
    oneMoreView.setOnClickListener(null);
    oneMoreView = null;
    weixinView.setOnClickListener(null);
    weixinView = null;
    friendView.setOnClickListener(null);
    friendView = null;
    weiboView.setOnClickListener(null);
    weiboView = null;
    qqView.setOnClickListener(null);
    qqView = null;
    qqZoneView.setOnClickListener(null);
    qqZoneView = null;
  }
}
