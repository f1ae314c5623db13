/*
 * Binds the activity's tablayout and viewPager fields to views found by id. By default the lookup
 * runs over the window's decor view, so the whole window tree is searched. unbind nulls both
 * fields and releases the target, and it can run only once.
 */
package com.jalrodex.moku.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.jalrodex.moku.R;

public class PersonalStickerActivity_ViewBinding implements Unbinder {
  private PersonalStickerActivity target;

  @UiThread
  public PersonalStickerActivity_ViewBinding(PersonalStickerActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PersonalStickerActivity_ViewBinding(PersonalStickerActivity target, View source) {
    this.target = target;

    target.tablayout = Utils.findRequiredViewAsType(source, R.id.tablayout, "field 'tablayout'", TabLayout.class);
    // findRequiredViewAsType throws if the id is missing or the view has another type, so the
    // layout must contain both views.
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewPager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PersonalStickerActivity target = this.target;
    // A second unbind finds target already null and throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tablayout = null;
    target.viewPager = null;
  }
}
