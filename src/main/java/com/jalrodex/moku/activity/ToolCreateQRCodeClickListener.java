/*
 * Marks the tapped tool item selected within its layout, then opens CreateQRCodeActivity for a
 * result with request code 300, the code the tool screen's onActivityResult will receive.
 */
package com.jalrodex.moku.activity;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;

class ToolCreateQRCodeClickListener implements View.OnClickListener {
    final ToolActivity activity;
    final LinearLayout layout;

    ToolCreateQRCodeClickListener(ToolActivity activity, LinearLayout layout) {
        this.activity = activity;
        this.layout = layout;
    }

    @Override
    public void onClick(View v) {
        activity.markSelected(activity,v, layout);
        Intent intent = new Intent(activity.activity, CreateQRCodeActivity.class);
        activity.startActivityForResult(intent,300);
    }

}
