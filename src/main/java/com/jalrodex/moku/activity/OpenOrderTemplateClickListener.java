package com.jalrodex.moku.activity;

import android.content.Intent;
import android.view.View;

/**
 * Personal customization, the template card: opens the personal (order) templates.
 */
class OpenOrderTemplateClickListener implements View.OnClickListener {
    final PersonalServiceActivity activity;

    OpenOrderTemplateClickListener(PersonalServiceActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.startActivity(new Intent(activity, OrderTemplateActivity.class));
    }
}
