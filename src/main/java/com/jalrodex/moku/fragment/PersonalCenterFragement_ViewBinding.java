/*
 * Wires PersonalCenterFragement to its layout. It fills the four view fields and routes clicks on
 * the back and post buttons to click listeners that receive both this binding and the fragment.
 * unbind reverses this by clearing the fields and detaching both click listeners.
 */
package com.jalrodex.moku.fragment;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalrodex.moku.R;

public class PersonalCenterFragement_ViewBinding implements Unbinder {
  private PersonalCenterFragement target;

  /**
   * Kept so that unbind can remove the click listener from the same view instance;
   * mPreviewPostView serves the same purpose.
   */
  private View ivBackView;

  private View mPreviewPostView;

  @UiThread
  public PersonalCenterFragement_ViewBinding(final PersonalCenterFragement target, View source) {
    this.target = target;

    View view;
    target.recylerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recylerView'", RecyclerView.class);
    // Each clickable view is looked up once as a plain View and then cast for the field, so the
    // same instance gets the listener and is remembered for unbind.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    view.setOnClickListener(new PersonalCenterClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.iv_fatie, "field 'mPreviewPost' and method 'onViewClicked'");
    target.mPreviewPost = Utils.castView(view, R.id.iv_fatie, "field 'mPreviewPost'", ImageView.class);
    mPreviewPostView = view;
    view.setOnClickListener(new PersonalCenterPostClickListener(this, target));
    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PersonalCenterFragement target = this.target;
    // A second unbind throws, because the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recylerView = null;
    target.ivBack = null;
    target.mPreviewPost = null;
    target.mSwipeRefreshLayout = null;

    ivBackView.setOnClickListener(null);
    ivBackView = null;
    mPreviewPostView.setOnClickListener(null);
    mPreviewPostView = null;
  }
}
