/*
 * When the dialog this is attached to is cancelled, for example by the back key or an outside
 * touch, runs the template editor's animateZoom.
 */
package com.jalrodex.moku.activity;

import android.content.DialogInterface;

class EditTemplateCancelListener implements DialogInterface.OnCancelListener {
  final EditTemplateActivity activity;

  EditTemplateCancelListener(EditTemplateActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onCancel(DialogInterface dialog) {
    this.activity.animateZoom();
  }
}
