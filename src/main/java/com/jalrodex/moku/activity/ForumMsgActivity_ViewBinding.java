/*
 * Binds ForumMsgActivity's back button, list, two empty-tip views and refresh layout from its
 * layout with ButterKnife. No click handlers are attached here; the activity sets them itself.
 * unbind nulls the same five fields and can run only once.
 */
package com.jalrodex.moku.activity;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalrodex.moku.R;
import com.jalrodex.moku.view.EmptyTipView;

public class ForumMsgActivity_ViewBinding implements Unbinder {
    private ForumMsgActivity target;

    @UiThread
    public ForumMsgActivity_ViewBinding(ForumMsgActivity target) {
        // Views are found under the window's decor view when no root is given.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ForumMsgActivity_ViewBinding(ForumMsgActivity target, View source) {
        this.target = target;

        // Each lookup throws if the id is missing or if the view has a different type.
        target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.emptyTipView = Utils.findRequiredViewAsType(source, R.id.empty, "field 'emptyTipView'", EmptyTipView.class);
        target.emptyTipView1 = Utils.findRequiredViewAsType(source, R.id.empty1, "field 'emptyTipView1'", EmptyTipView.class);
        target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ForumMsgActivity target = this.target;
        // target is cleared on the first call, so a second unbind reaches this throw.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivBack = null;
        target.recyclerView = null;
        target.emptyTipView = null;
        target.emptyTipView1 = null;
        target.swipeRefreshLayout = null;
    }
}
