/*
 * ButterKnife binding for GroupAuthorityActivity. The constructor looks up five required views,
 * stores them in the activity's fields and points every click at onViewClicked; unbind nulls those
 * fields and detaches the listeners. Each view is also kept in a private field here so unbind can
 * still reach it after the activity's field is cleared.
 */
package com.jalrodex.moku.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalrodex.moku.R;
import com.jalrodex.moku.view.StateButton;

public class GroupAuthorityActivity_ViewBinding implements Unbinder {
  private GroupAuthorityActivity target;

  private View memberListView;

  private View groupAwardView;

  private View adminUploadMaterialView;

  private View adminKickoutPeopleView;

  private View submitView;

  @UiThread
  public GroupAuthorityActivity_ViewBinding(GroupAuthorityActivity target) {
    // Uses the window's decor view as the lookup root, so the activity must have set its content
    // layout before this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GroupAuthorityActivity_ViewBinding(final GroupAuthorityActivity target, View source) {
    this.target = target;

    View view;
    // Throws if the id is missing from the layout; the description string only names the field and
    // method in that error.
    view = Utils.findRequiredView(source, R.id.tv_memberList, "field 'tvMemberList' and method 'onViewClicked'");
    target.tvMemberList = Utils.castView(view, R.id.tv_memberList, "field 'tvMemberList'", TextView.class);
    memberListView = view;
    // DebouncingOnClickListener ignores a click that arrives before its previously posted
    // re-enable has run, which filters near-simultaneous taps on any bound view.
    view.setOnClickListener(new DebouncingOnClickListener() {

      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_groupAward, "field 'tvGroupAward' and method 'onViewClicked'");
    target.tvGroupAward = Utils.castView(view, R.id.tv_groupAward, "field 'tvGroupAward'", TextView.class);
    groupAwardView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {

      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_adminUploadMaterial, "field 'tvAdminUploadMaterial' and method 'onViewClicked'");
    target.tvAdminUploadMaterial = Utils.castView(view, R.id.tv_adminUploadMaterial, "field 'tvAdminUploadMaterial'", TextView.class);
    adminUploadMaterialView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {

      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_adminKickoutPeople, "field 'tvAdminKickoutPeople' and method 'onViewClicked'");
    target.tvAdminKickoutPeople = Utils.castView(view, R.id.tv_adminKickoutPeople, "field 'tvAdminKickoutPeople'", TextView.class);
    adminKickoutPeopleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {

      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_submit, "field 'tvSubmit' and method 'onViewClicked'");
    // Cast to StateButton, so the layout must declare tv_submit as that class or the cast throws.
    target.tvSubmit = Utils.castView(view, R.id.tv_submit, "field 'tvSubmit'", StateButton.class);
    submitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {

      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    GroupAuthorityActivity target = this.target;
    // A second unbind call throws, because target is cleared just below before anything else is
    // released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvMemberList = null;
    target.tvGroupAward = null;
    target.tvAdminUploadMaterial = null;
    target.tvAdminKickoutPeople = null;
    target.tvSubmit = null;

    // Listeners are removed from the saved views so they stop holding a reference to the activity.
    memberListView.setOnClickListener(null);
    memberListView = null;
    groupAwardView.setOnClickListener(null);
    groupAwardView = null;
    adminUploadMaterialView.setOnClickListener(null);
    adminUploadMaterialView = null;
    adminKickoutPeopleView.setOnClickListener(null);
    adminKickoutPeopleView = null;
    submitView.setOnClickListener(null);
    submitView = null;
  }
}
