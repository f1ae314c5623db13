/*
 * Click handler that starts PersonalWaterMarketActivity, using the held PersonalServiceActivity
 * both as the launching context and as the Intent's source class context.
 */
package com.jalrodex.moku.activity;

import android.content.Intent;
import android.view.View;

/**
 * Personal customization, the watermark card: opens the personal watermarks.
 */
class PersonalServiceClickListener implements View.OnClickListener {
    final PersonalServiceActivity activity;

    PersonalServiceClickListener(PersonalServiceActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.startActivity(new Intent(activity, PersonalWaterMarketActivity.class));
    }
}
