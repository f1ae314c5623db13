/*
 * Binds the tab layout and ViewPager of CloudFirstFragment through ButterKnife. Construction fails
 * if either ID is missing or has another view type. unbind nulls both fields and may run only
 * once; a repeat call throws IllegalStateException.
 */
package com.jalrodex.moku.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalrodex.moku.R;
import com.jalrodex.moku.view.MyTabLayout;

public class CloudFirstFragment_ViewBinding implements Unbinder {
  private CloudFirstFragment target;

  @UiThread
  public CloudFirstFragment_ViewBinding(CloudFirstFragment target, View source) {
    this.target = target;

    target.mTab = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'mTab'", MyTabLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.vp_content, "field 'mViewPager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CloudFirstFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTab = null;
    target.mViewPager = null;
  }
}
