/*
 * Click handler that lets the user focus BuildBrandActivity's goods field only after title,
 * content and a logo are filled in; otherwise it shows a toast.
 */
package com.jalrodex.moku.activity;

import android.text.TextUtils;
import android.view.View;

import com.jalrodex.moku.Utils.MessageUtils;

class BuildBrandFocusListener implements View.OnClickListener{
    final BuildBrandActivity activity;

    BuildBrandFocusListener(BuildBrandActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Whitespace-only text counts as empty, and either logoUrl or logoIcon satisfies the logo
        // check.
        if (TextUtils.isEmpty(activity.etTitle.getText().toString().trim()) ||
                TextUtils.isEmpty(activity.etContent.getText().toString().trim()) ||
                (activity.logoUrl == null && activity.logoIcon == null)) {
            MessageUtils.showToast("请先填完信息");
        } else {
            activity.etGoods.setFocusable(true);
            activity.etGoods.setFocusableInTouchMode(true);
            activity.etGoods.requestFocus();
        }

    }

;}
