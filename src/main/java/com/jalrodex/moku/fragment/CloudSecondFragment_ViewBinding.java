package com.jalrodex.moku.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalrodex.moku.R;
import com.jalrodex.moku.view.EmptyTipView;

public class CloudSecondFragment_ViewBinding implements Unbinder {
  private CloudSecondFragment target;

  @UiThread
  public CloudSecondFragment_ViewBinding(CloudSecondFragment target, View source) {
    this.target = target;

    target.emptyTipView = Utils.findRequiredViewAsType(source, R.id.et, "field 'emptyTipView'", EmptyTipView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CloudSecondFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.emptyTipView = null;
    target.recyclerView = null;
  }
}
