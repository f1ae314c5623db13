package com.jalrodex.moku.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.jalrodex.moku.R;

public class ProfileActivity$$ViewBinder<T extends com.jalrodex.moku.activity.ProfileActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // A required view whose id is missing from the layout makes binding throw, rather than leaving
    // a null field.
    view = finder.findRequiredView(source, R.id.account_value, "field 'mAcountValue'");
    target.mAcountValue = finder.castView(view, R.id.account_value, "field 'mAcountValue'");
    view = finder.findRequiredView(source, R.id.nick_value, "field 'mNickValue'");
    target.mNickValue = finder.castView(view, R.id.nick_value, "field 'mNickValue'");
    view = finder.findRequiredView(source, R.id.gender_value, "field 'mGenderValue'");
    target.mGenderValue = finder.castView(view, R.id.gender_value, "field 'mGenderValue'");
    view = finder.findRequiredView(source, R.id.region_value, "field 'mRegionValue'");
    target.mRegionValue = finder.castView(view, R.id.region_value, "field 'mRegionValue'");
    view = finder.findRequiredView(source, R.id.nick_input, "field 'mNickInput'");
    target.mNickInput = finder.castView(view, R.id.nick_input, "field 'mNickInput'");
    view = finder.findRequiredView(source, R.id.gender_selector, "field 'mGenderSelector'");
    target.mGenderSelector = finder.castView(view, R.id.gender_selector, "field 'mGenderSelector'");
    view = finder.findRequiredView(source, R.id.region_selector, "field 'mRegionSelectButton' and method 'onRegionClick'");
    target.mRegionSelectButton = finder.castView(view, R.id.region_selector, "field 'mRegionSelectButton'");
    // The debouncing listener drops a repeated click until the current one has been dispatched,
    // which guards against a double start of the city picker.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onRegionClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.logout_button, "field 'mLogoutBtn' and method 'onLogoutClick'");
    target.mLogoutBtn = finder.castView(view, R.id.logout_button, "field 'mLogoutBtn'");
    // The debounce also keeps a double tap from running logout twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onLogoutClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.confirm_button, "field 'mConfirmBtn' and method 'onConfirmClick'");
    target.mConfirmBtn = finder.castView(view, R.id.confirm_button, "field 'mConfirmBtn'");
    // The debounce also keeps a double tap from starting two saves at once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onConfirmClick(p0);
      }
    });
  }

  /**
   * Clears only the field references. The click listeners set in bind stay on the views.
   */
  @Override public void unbind(T target) {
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
