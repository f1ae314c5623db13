/*
 * Binds ShareAppActivity's share image and sends its clicks to onViewClicked through a debouncing
 * listener, which drops repeat clicks that arrive in quick succession. The bound view is kept so
 * that unbind can detach the listener and release it. Unbind throws if it is called a second time.
 */
package com.jalrodex.moku.activity;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalrodex.moku.R;

public class ShareAppActivity_ViewBinding implements Unbinder {
  private ShareAppActivity target;

  private View shareAppView;

  @UiThread
  public ShareAppActivity_ViewBinding(ShareAppActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShareAppActivity_ViewBinding(ShareAppActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_share_app, "field 'ivShareApp' and method 'onViewClicked'");
    target.ivShareApp = Utils.castView(view, R.id.iv_share_app, "field 'ivShareApp'", ImageView.class);
    shareAppView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ShareAppActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivShareApp = null;

    // Removing the listener means no later click on the image reaches the activity after
    // unbinding.
    shareAppView.setOnClickListener(null);
    shareAppView = null;
  }
}
