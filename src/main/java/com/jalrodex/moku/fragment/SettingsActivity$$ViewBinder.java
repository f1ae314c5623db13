package com.jalrodex.moku.fragment;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.jalrodex.moku.R;

/**
 * Binds the three views and the test_btn click. All ids are required, so a layout lacking one
 * fails at bind time.
 */
public class SettingsActivity$$ViewBinder<T extends com.jalrodex.moku.fragment.SettingsActivity>
    implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.setting_imgnum, "field 'imgNumText'");
    target.imgNumText = finder.castView(view, R.id.setting_imgnum, "field 'imgNumText'");
    view = finder.findRequiredView(source, R.id.setting_null_layout, "field 'nullLayout'");
    target.nullLayout = finder.castView(view, R.id.setting_null_layout, "field 'nullLayout'");
    view = finder.findRequiredView(source, R.id.download_grid_view, "field 'downGridview'");
    target.downGridview = finder.castView(view, R.id.download_grid_view, "field 'downGridview'");
    view = finder.findRequiredView(source, R.id.test_btn, "method 'testBtnClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.testBtnClick();
        }
      });
  }

  /**
   * Only the view fields are cleared, so no code may touch imgNumText, nullLayout or downGridview
   * after unbinding.
   */
  @Override public void unbind(T target) {
    target.imgNumText = null;
    target.nullLayout = null;
    target.downGridview = null;
  }
}
