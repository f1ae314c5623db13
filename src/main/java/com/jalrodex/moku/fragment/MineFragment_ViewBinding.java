/*
 * Binds MineFragment's two @BindView fields from the given root and nulls them in unbind, which
 * throws IllegalStateException if called twice. The fragment attaches rlMoney's click listener
 * itself in initViews3.
 */
package com.jalrodex.moku.fragment;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalrodex.moku.R;

public class MineFragment_ViewBinding implements Unbinder {
  private MineFragment target;

  @UiThread
  public MineFragment_ViewBinding(MineFragment target, View source) {
    this.target = target;

    target.rlMoney = Utils.findRequiredViewAsType(source, R.id.rl_money, "field 'rlMoney'", RelativeLayout.class);
    target.textView = Utils.findRequiredViewAsType(source, R.id.tv_kaitong, "field 'textView'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MineFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared first, so the null check above catches a repeated unbind.
    this.target = null;

    target.rlMoney = null;
    target.textView = null;
  }
}
