/*
 * Close-button handler for a MokuAlertDialog in the template editor: when the activity's otherJump
 * flag is set it first starts MainActivity, and in both cases it then finishes the editor.
 */
package com.jalrodex.moku.activity;

import android.content.Intent;
import android.view.View;

import com.jalrodex.moku.view.MokuAlertDialog;

class EditTemplateCloseListener implements MokuAlertDialog.ButtonClickListener {
  final EditTemplateActivity activity;

  EditTemplateCloseListener(EditTemplateActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View view) {
    if(this.activity.otherJump) {
      Intent intent = new Intent(this.activity, MainActivity.class);
      this.activity.startActivity(intent);
    }

    this.activity.finish();
  }
}
