/*
 * Dialog button that leaves the preview for PostTopSettingActivity after dismissing the dialog,
 * passing the post id as the POSTID extra.
 */
package com.jalrodex.moku.activity;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import com.jalrodex.moku.Utils.ActivityStack;

class PreviewPostSettingClickListener implements View.OnClickListener {
    final PreviewPostActivity activity;
    final Dialog dialog;
    final String postId;

    PreviewPostSettingClickListener(PreviewPostActivity previewPostActivity, Dialog dialog, String str) {
        activity = previewPostActivity;
        this.dialog = dialog;
        postId = str;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
        // The preview is pushed onto ActivityStack before it is left, which puts it in the stack
        // that later finishAllActivities calls operate on.
        ActivityStack.getInstance().pushActivity(this.activity);
        // The intent is built from the activity field's context, but it is started through
        // PreviewPostActivity itself.
        Intent intent = new Intent(this.activity.activity, PostTopSettingActivity.class);
        intent.putExtra("POSTID", postId);
        this.activity.startActivity(intent);
    }
}
