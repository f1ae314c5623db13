/*
 * Click handler for a HomeFragment dialog: it always dismisses the dialog, then, only when the
 * fragment's unusedCount is 1, picks a target by type: "3" opens a web view, "1" opens the cloud
 * target and "2" opens the template target with value.
 */
package com.jalrodex.moku.fragment;

import android.app.Dialog;
import android.text.TextUtils;
import android.view.View;

class HomeDialogClickListener implements View.OnClickListener {
  final HomeFragment homeFragment;

  final Dialog dialog;

  final String type;

  final String value;

  HomeDialogClickListener(HomeFragment homeFragment, Dialog dialog, String type, String value) {
    this.homeFragment = homeFragment;
    this.dialog = dialog;
    this.type = type;
    this.value = value;
  }

  @Override
  public void onClick(View view) {
    dialog.dismiss();
    // With unusedCount other than 1, the click only closes the dialog.
    if (homeFragment.unusedCount == 1) {
      if ("3".equals(type)) {
        // Type "3" with a null or empty value does nothing beyond the dismiss.
        if (!TextUtils.isEmpty(value)) {
          homeFragment.openWebView(value, null, null, null, null, null);
        }
      } else if ("1".equals(type)) {
        homeFragment.openTarget("cloud", null);
      } else if ("2".equals(type)) {
        homeFragment.openTarget("template", value);
      }
    }
  }
}
