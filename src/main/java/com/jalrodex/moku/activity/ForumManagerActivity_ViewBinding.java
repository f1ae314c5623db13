/*
 * Binds ForumManagerActivity's view fields from its layout with ButterKnife. It routes the back
 * and post buttons' clicks through listeners that hold both the binding and the activity. unbind
 * undoes each step and may be called only once.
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

public class ForumManagerActivity_ViewBinding implements Unbinder {
    private ForumManagerActivity target;

    private View ivBackView;
    private View ivFatieView;

    @UiThread
    public ForumManagerActivity_ViewBinding(ForumManagerActivity target) {
        // With no explicit root, views are looked up from the window's decor view.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ForumManagerActivity_ViewBinding(final ForumManagerActivity target, View source) {
        this.target = target;

        View view;
        // A required lookup throws, quoting the given text, if the id is absent, so a layout
        // missing any of these views fails here rather than later.
        target.recylerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recylerView'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
        target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
        // The raw view is kept so that unbind can detach its click listener.
        ivBackView = view;
        view.setOnClickListener(new ForumManagerClickListener(this, target));
        view = Utils.findRequiredView(source, R.id.iv_fatie, "field 'mPreviewPost' and method 'onViewClicked'");
        target.mPreviewPost = Utils.castView(view, R.id.iv_fatie, "field 'mPreviewPost'", ImageView.class);
        ivFatieView = view;
        view.setOnClickListener(new ForumManagerPostClickListener(this, target));
        target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ForumManagerActivity target = this.target;
        // A second unbind throws, because target is cleared on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recylerView = null;
        target.ivBack = null;
        target.mPreviewPost = null;
        target.mSwipeRefreshLayout = null;

        // Detaching the listeners drops their references to the binding and the activity.
        ivBackView.setOnClickListener(null);
        ivBackView = null;
        ivFatieView.setOnClickListener(null);
        ivFatieView = null;
    }
}
