/*
 * Binds the activity's six view fields from its layout and clears them again; construction must
 * come after the content view is set, and unbind may run only once.
 */
package com.jalrodex.moku.fragment;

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

public class WechatBusinessActivity_ViewBinding implements Unbinder {
    private WechatBusinessActivity target;

    @UiThread
    public WechatBusinessActivity_ViewBinding(WechatBusinessActivity target) {
        // Without a given root view, lookups start at the window's decor view.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public WechatBusinessActivity_ViewBinding(WechatBusinessActivity target, View source) {
        this.target = target;
        // Each lookup throws if the id is missing or the view has another type, so the layout must
        // contain all six.
        target.lv = Utils.findRequiredViewAsType(source, R.id.lv, "field 'lv'", ListView.class);
        target.vp = Utils.findRequiredViewAsType(source, R.id.vp, "field 'vp'", ViewPager.class);
        target.ivBuild = Utils.findRequiredViewAsType(source, R.id.iv_build, "field 'ivBuild'", ImageView.class);
        target.ll_search = Utils.findRequiredViewAsType(source, R.id.ll_search, "field 'll_search'", LinearLayout.class);
        target.ll_view = Utils.findRequiredViewAsType(source, R.id.ll_view, "field 'll_view'", MyLaearLayout.class);
        target.ivMyWikiCenter = Utils.findRequiredViewAsType(source, R.id.iv_my_wiki_center, "field 'ivMyWikiCenter'", ImageView.class);
    }

    @Override // butterknife.Unbinder
    @CallSuper
    public void unbind() {
        WechatBusinessActivity target = this.target;
        // A second unbind throws instead of silently doing nothing.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // After this the activity's view fields are null, so any later use of them must check for
        // null.
        this.target = null;
        target.lv = null;
        target.vp = null;
        target.ivBuild = null;
        target.ll_search = null;
        target.ll_view = null;
        target.ivMyWikiCenter = null;
    }
}
