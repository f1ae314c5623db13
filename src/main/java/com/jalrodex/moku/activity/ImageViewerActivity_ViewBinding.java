/*
 * Binds the image viewer's pager and circle page indicator from the layout when constructed, and
 * clears them on unbind.
 */
package com.jalrodex.moku.activity;

import androidx.viewpager.widget.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalrodex.moku.R;
import com.viewpagerindicator.CirclePageIndicator;

public class ImageViewerActivity_ViewBinding<T extends ImageViewerActivity> implements Unbinder {
  private T target;

  public ImageViewerActivity_ViewBinding(final T target, View source) {
    this.target = target;
    View view;
    // findRequiredView throws if the id is absent from the layout, and castView throws if the view
    // is not of the field's type.
    view = Utils.findRequiredView(source, R.id.viewpager, "field 'mPager'");
    target.mPager = (ViewPager) Utils.castView(view, R.id.viewpager, "field 'mPager'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.page_indicator, "field 'mPageIndicator'");
    target.mPageIndicator = (CirclePageIndicator) Utils.castView(view, R.id.page_indicator, "field 'mPageIndicator'", CirclePageIndicator.class);
  }

  @Override public void unbind() {
    T target = this.target;
    // unbind may run only once. The target is dropped first, so a second call throws and the
    // activity's view fields are null afterwards.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;
    target.mPager = null;
    target.mPageIndicator = null;
  }
}
