/*
 * Binds SellerWaterMarkerActivity's tab layout and ViewPager from a view tree, which defaults to
 * the window's decor view, and sets both back to null on unbind. A missing id, or a view of
 * another type, makes the lookup throw an exception naming the field. Unbind can run only once; a
 * second call throws because the target has been cleared.
 */
package com.jalrodex.moku.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalrodex.moku.R;
import com.jalrodex.moku.view.MyTabLayout;

public class SellerWaterMarkerActivity_ViewBinding implements Unbinder {
  private SellerWaterMarkerActivity target;

  @UiThread
  public SellerWaterMarkerActivity_ViewBinding(SellerWaterMarkerActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SellerWaterMarkerActivity_ViewBinding(SellerWaterMarkerActivity target, View source) {
    this.target = target;

    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", MyTabLayout.class);
    target.vpContent = Utils.findRequiredViewAsType(source, R.id.vp_content, "field 'vpContent'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SellerWaterMarkerActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabLayout = null;
    target.vpContent = null;
  }
}
