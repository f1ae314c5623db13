/*
 * Binds TextStyleActivity's tab_layout and vp_content views to its tabLayout and vpContent fields
 * and clears them on unbind.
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

public class TextStyleActivity_ViewBinding implements Unbinder {
  private TextStyleActivity target;

  @UiThread
  public TextStyleActivity_ViewBinding(TextStyleActivity target) {
    // The one-argument form searches the window's decor view, so both views must already be in the
    // activity's content when it runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TextStyleActivity_ViewBinding(TextStyleActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType both finds and casts the view, failing if the id is absent or the
    // view is not a MyTabLayout or ViewPager.
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", MyTabLayout.class);
    target.vpContent = Utils.findRequiredViewAsType(source, R.id.vp_content, "field 'vpContent'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TextStyleActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabLayout = null;
    target.vpContent = null;
  }
}
