/*
 * Validates the brand form before adding another goods section to the build-brand screen. A title,
 * content and introduction must be filled in, and a logo must be set as either a URL or an icon.
 * If any is missing, a toast asks the user to finish these fields first. Otherwise a new
 * HeaderView is numbered by the activity's flag counter and appended to sectionLayout.
 */
package com.jalrodex.moku.activity;

import android.text.TextUtils;
import android.view.View;

import com.jalrodex.moku.Utils.MessageUtils;
import com.jalrodex.moku.view.HeaderView;

class BuildBrandSubmitClickListener implements View.OnClickListener {
    final BuildBrandActivity activity;

    BuildBrandSubmitClickListener(BuildBrandActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        this.activity.moduleView.setClickable(true);
        // trim() makes whitespace-only fields count as empty, and the logo check passes if either
        // logoUrl or logoIcon is set.
        if (TextUtils.isEmpty(this.activity.etTitle.getText().toString().trim())
                || TextUtils.isEmpty(this.activity.etContent.getText().toString().trim())
                || TextUtils.isEmpty(this.activity.etIntroduce.getText().toString().trim())
                || (this.activity.logoUrl == null && this.activity.logoIcon == null)) {
            MessageUtils.showToast("亲，请先填完上面信息之后再添加");
        } else {
            this.activity.moduleView.setClickable(true);
            HeaderView view = new HeaderView(this.activity.activity);
            view.setDefaultBeforeBitmap();
            BuildBrandActivity.addGoodsView(activity,view, activity.flag);
            // flag is read before it is incremented, so each added view gets its own number: with
            // flag at 2, the view is registered with 2 and flag becomes 3.
            activity.flag++;
            activity.sectionLayout.addView(view);
        }
    }
}
