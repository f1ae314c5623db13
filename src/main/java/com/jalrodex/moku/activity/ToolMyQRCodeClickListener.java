/*
 * Marks the tapped item selected in its layout and opens MyQRCodeActivity for a result. It uses
 * request code 300, the same as the create-QR-code item, so both results arrive with one code.
 */
package com.jalrodex.moku.activity;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;

class ToolMyQRCodeClickListener implements View.OnClickListener {
    final ToolActivity activity;
    final LinearLayout layout;

    ToolMyQRCodeClickListener(ToolActivity activity, LinearLayout layout) {
        this.activity = activity;
        this.layout = layout;
    }

    @Override
    public void onClick(View v) {
        activity.markSelected(activity,v, layout);
        Intent intent2 = new Intent(activity.activity, MyQRCodeActivity.class);
        activity.startActivityForResult(intent2, 300);
    }

}
