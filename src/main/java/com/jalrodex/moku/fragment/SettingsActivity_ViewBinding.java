package com.jalrodex.moku.fragment;

import android.view.View;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalrodex.moku.R;

/**
 * Binds the three views and the test_btn click. All ids are required, so a layout lacking one
 * fails at bind time.
 */
public class SettingsActivity_ViewBinding<T extends com.jalrodex.moku.fragment.SettingsActivity>
    implements Unbinder {
  private T target;

  public SettingsActivity_ViewBinding(final T target, View source) {
    this.target = target;
    View view;
    view = Utils.findRequiredView(source, R.id.setting_imgnum, "field 'imgNumText'");
    target.imgNumText = Utils.castView(view, R.id.setting_imgnum, "field 'imgNumText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.setting_null_layout, "field 'nullLayout'");
    target.nullLayout = Utils.castView(view, R.id.setting_null_layout, "field 'nullLayout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.download_grid_view, "field 'downGridview'");
    target.downGridview = Utils.castView(view, R.id.download_grid_view, "field 'downGridview'", GridView.class);
    view = Utils.findRequiredView(source, R.id.test_btn, "method 'testBtnClick'");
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
  @Override public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;
    target.imgNumText = null;
    target.nullLayout = null;
    target.downGridview = null;
  }
}
