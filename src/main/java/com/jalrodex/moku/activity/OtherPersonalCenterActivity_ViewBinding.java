/*
 * Binds OtherPersonalCenterActivity's list, refresh layout, header layout and text view by id from
 * the window's decor view or a given source, and clears them on unbind.
 */
package com.jalrodex.moku.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalrodex.moku.R;

public class OtherPersonalCenterActivity_ViewBinding implements Unbinder {
  private OtherPersonalCenterActivity target;

  @UiThread
  public OtherPersonalCenterActivity_ViewBinding(OtherPersonalCenterActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OtherPersonalCenterActivity_ViewBinding(OtherPersonalCenterActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has another type, naming the field in
    // the message.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    target.ll = Utils.findRequiredViewAsType(source, R.id.ll, "field 'll'", LinearLayout.class);
    target.tvFatie = Utils.findRequiredViewAsType(source, R.id.tv_fatie, "field 'tvFatie'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OtherPersonalCenterActivity target = this.target;
    // Clearing target first means a second unbind throws rather than nulling the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.swipeRefreshLayout = null;
    target.ll = null;
    target.tvFatie = null;
  }
}
