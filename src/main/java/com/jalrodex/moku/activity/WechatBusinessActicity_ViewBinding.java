/*
 * ButterKnife binding for WechatBusinessActicity. The constructor looks up each annotated view in
 * source and assigns it to the matching field, and unbind sets those fields back to null.
 */
package com.jalrodex.moku.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalrodex.moku.R;
import com.jalrodex.moku.view.MyLaearLayout;

public class WechatBusinessActicity_ViewBinding implements Unbinder {
  private WechatBusinessActicity target;

  @UiThread
  public WechatBusinessActicity_ViewBinding(WechatBusinessActicity target) {
    // The one-argument form searches the window's decor view, so it works only after the layout
    // has been set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WechatBusinessActicity_ViewBinding(WechatBusinessActicity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has another type, and the quoted text
    // names the field in that error.
    target.lv = Utils.findRequiredViewAsType(source, R.id.lv, "field 'lv'", ListView.class);
    target.vp = Utils.findRequiredViewAsType(source, R.id.vp, "field 'vp'", ViewPager.class);
    target.ivBuild = Utils.findRequiredViewAsType(source, R.id.iv_build, "field 'ivBuild'", ImageView.class);
    target.ll_search = Utils.findRequiredViewAsType(source, R.id.ll_search, "field 'll_search'", LinearLayout.class);
    target.ll_view = Utils.findRequiredViewAsType(source, R.id.ll_view, "field 'll_view'", MyLaearLayout.class);
    target.ivMyWikiCenter = Utils.findRequiredViewAsType(source, R.id.iv_my_wiki_center, "field 'ivMyWikiCenter'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WechatBusinessActicity target = this.target;
    // unbind is allowed once; a second call throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lv = null;
    target.vp = null;
    target.ivBuild = null;
    target.ll_search = null;
    target.ll_view = null;
    target.ivMyWikiCenter = null;
  }
}
