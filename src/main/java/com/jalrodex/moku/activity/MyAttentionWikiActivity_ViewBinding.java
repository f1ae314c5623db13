/*
 * Binds the three layout views of MyAttentionWikiActivity to its fields and releases them again.
 * The one-argument constructor searches the window's decor view. Each lookup requires the view to
 * be present with the expected type or it throws, and unbind throws if it is called twice.
 */
package com.jalrodex.moku.activity;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalrodex.moku.R;

public class MyAttentionWikiActivity_ViewBinding implements Unbinder {
  private MyAttentionWikiActivity target;

  @UiThread
  public MyAttentionWikiActivity_ViewBinding(MyAttentionWikiActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyAttentionWikiActivity_ViewBinding(MyAttentionWikiActivity target, View source) {
    this.target = target;

    target.lvAttention = Utils.findRequiredViewAsType(source, R.id.lv_attention, "field 'lvAttention'", ListView.class);
    target.rlRefresh = Utils.findRequiredViewAsType(source, R.id.rl_refresh, "field 'rlRefresh'", SwipeRefreshLayout.class);
    target.tvNone = Utils.findRequiredViewAsType(source, R.id.tv_none, "field 'tvNone'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyAttentionWikiActivity target = this.target;
    // target is cleared before the fields are nulled, so a second unbind fails at once instead of
    // passing silently; the nulled fields stop the activity from holding the views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lvAttention = null;
    target.rlRefresh = null;
    target.tvNone = null;
  }
}
