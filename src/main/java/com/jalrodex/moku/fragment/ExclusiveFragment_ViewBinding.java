/*
 * Butter Knife binding for ExclusiveFragment: the constructor looks up the four views in the
 * inflated layout and assigns them to the fragment's fields, and unbind sets those fields back to
 * null.
 */
package com.jalrodex.moku.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalrodex.moku.R;

public class ExclusiveFragment_ViewBinding implements Unbinder {
    private ExclusiveFragment target;

    @UiThread
    public ExclusiveFragment_ViewBinding(ExclusiveFragment target, View source) {
        this.target = target;

        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rl_exclusive, "field 'mRecyclerView'", RecyclerView.class);
        target.mRefresh = Utils.findRequiredViewAsType(source, R.id.srl_refresh, "field 'mRefresh'", SwipeRefreshLayout.class);
        target.download_fail = Utils.findRequiredViewAsType(source, R.id.download_fail, "field 'download_fail'", TextView.class);
        target.tv_none = Utils.findRequiredViewAsType(source, R.id.tv_none, "field 'tv_none'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ExclusiveFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRecyclerView = null;
        target.mRefresh = null;
        target.download_fail = null;
        target.tv_none = null;
    }
}
