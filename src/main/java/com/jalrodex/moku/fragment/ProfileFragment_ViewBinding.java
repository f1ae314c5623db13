package com.jalrodex.moku.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalrodex.moku.R;

/**
 * Binds ProfileFragment's views and click handlers. Every id is required, so a layout lacking one
 * fails at bind time with the quoted field or method name in the error.
 */
public class ProfileFragment_ViewBinding<T extends com.jalrodex.moku.fragment.ProfileFragment>
    implements Unbinder {
  private T target;

  public ProfileFragment_ViewBinding(final T target, View source) {
    this.target = target;
    View view;
    view = Utils.findRequiredView(source, R.id.avatar, "field 'mAvatar'");
    target.mAvatar = Utils.castView(view, R.id.avatar, "field 'mAvatar'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.nick, "field 'mNickName'");
    target.mNickName = Utils.castView(view, R.id.nick, "field 'mNickName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.profile_detail_entrance, "method 'onDetailEntranceClick'");
    // The debouncing listener drops clicks that arrive right after one it has already handled, so
    // a quick double tap does not start two activities.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onDetailEntranceClick(p0);
        }
      });
    view = Utils.findRequiredView(source, R.id.profile_input_code, "method 'onInputCodeClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onInputCodeClick(p0);
        }
      });
    view = Utils.findRequiredView(source, R.id.profile_my_temp, "method 'onMyTempClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onMyTempClick(p0);
        }
      });
    view = Utils.findRequiredView(source, R.id.profile_about, "method 'onAboutClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onAboutClick(p0);
        }
      });
    view = Utils.findRequiredView(source, R.id.profile_share_app, "method 'onShareAppClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onShareAppClick(p0);
        }
      });
  }

  /**
   * Only the two view fields are cleared; the click listeners stay on the views they were set on.
   */
  @Override public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;
    target.mAvatar = null;
    target.mNickName = null;
  }
}
