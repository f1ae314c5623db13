/*
 * Butter Knife binding for ProfileActivity. The constructor looks up each required view under
 * source by id and casts it into the matching field of the target. It also gives the region,
 * logout and confirm buttons debounced click listeners that call the target's handlers with the
 * clicked view. unbind clears the stored target and every bound field, and it can succeed only
 * once.
 */
package com.jalrodex.moku.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalrodex.moku.R;

public class ProfileActivity_ViewBinding<T extends com.jalrodex.moku.activity.ProfileActivity> implements Unbinder {
  /**
   * The bound activity; unbind sets it to null, and that null is how a second unbind is detected.
   */
  private T target;

  public ProfileActivity_ViewBinding(final T target, View source) {
    this.target = target;
    View view;
    // findRequiredView fails at bind time, naming the field in its message, when the layout has no
    // view with this id.
    view = Utils.findRequiredView(source, R.id.account_value, "field 'mAcountValue'");
    // castView checks the found view against the field's widget class, so a layout that changes
    // the widget type fails here rather than on first use.
    target.mAcountValue = Utils.castView(view, R.id.account_value, "field 'mAcountValue'", TextView.class);
    view = Utils.findRequiredView(source, R.id.nick_value, "field 'mNickValue'");
    target.mNickValue = Utils.castView(view, R.id.nick_value, "field 'mNickValue'", TextView.class);
    view = Utils.findRequiredView(source, R.id.gender_value, "field 'mGenderValue'");
    target.mGenderValue = Utils.castView(view, R.id.gender_value, "field 'mGenderValue'", TextView.class);
    view = Utils.findRequiredView(source, R.id.region_value, "field 'mRegionValue'");
    target.mRegionValue = Utils.castView(view, R.id.region_value, "field 'mRegionValue'", TextView.class);
    view = Utils.findRequiredView(source, R.id.nick_input, "field 'mNickInput'");
    target.mNickInput = Utils.castView(view, R.id.nick_input, "field 'mNickInput'", EditText.class);
    view = Utils.findRequiredView(source, R.id.gender_selector, "field 'mGenderSelector'");
    target.mGenderSelector = Utils.castView(view, R.id.gender_selector, "field 'mGenderSelector'", Spinner.class);
    // One lookup serves both the field and the click handler, so the description names both for
    // the error message.
    view = Utils.findRequiredView(source, R.id.region_selector, "field 'mRegionSelectButton' and method 'onRegionClick'");
    target.mRegionSelectButton = Utils.castView(view, R.id.region_selector, "field 'mRegionSelectButton'", Button.class);
    // The debouncing listener ignores further clicks until the current one has been posted
    // through, so a quick double tap runs onRegionClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onRegionClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.logout_button, "field 'mLogoutBtn' and method 'onLogoutClick'");
    target.mLogoutBtn = Utils.castView(view, R.id.logout_button, "field 'mLogoutBtn'", Button.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onLogoutClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.confirm_button, "field 'mConfirmBtn' and method 'onConfirmClick'");
    target.mConfirmBtn = Utils.castView(view, R.id.confirm_button, "field 'mConfirmBtn'", Button.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onConfirmClick(p0);
      }
    });
  }

  @Override public void unbind() {
    T target = this.target;
    // A second unbind ends here, because the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;
    // Only fields are cleared; the click listeners set in the constructor stay on the views.
    target.mAcountValue = null;
    target.mNickValue = null;
    target.mGenderValue = null;
    target.mRegionValue = null;
    target.mNickInput = null;
    target.mGenderSelector = null;
    target.mRegionSelectButton = null;
    target.mLogoutBtn = null;
    target.mConfirmBtn = null;
  }
}
