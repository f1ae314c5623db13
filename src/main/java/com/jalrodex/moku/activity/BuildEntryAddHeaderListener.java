/*
 * Adds a header block to the entry being built. It uses the same gate as the other entry buttons:
 * non-blank title and content plus a logo URL or icon, otherwise a toast.
 */
package com.jalrodex.moku.activity;

import android.text.TextUtils;
import android.view.View;

import com.jalrodex.moku.Utils.MessageUtils;
import com.jalrodex.moku.view.HeaderView;

/**
 * 添加词条标题栏: 按钮事件
 */

class BuildEntryAddHeaderListener implements View.OnClickListener {
    final BuildEntryActivity activity;

    BuildEntryAddHeaderListener(BuildEntryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (!TextUtils.isEmpty(activity.titleEdit.getText().toString().trim()) &&
                !TextUtils.isEmpty(activity.contentEdit.getText().toString().trim()) &&
                (activity.logoUrl != null || activity.baikeIcon != null)) {
            HeaderView headerView = new HeaderView(activity.activity);
            // The header is given its default bitmap before it is registered or shown.
            headerView.setDefaultBeforeBitmap();
            activity.addHeaderViewToList(headerView, activity.pendingCount);
            // pendingCount serves as the list index and is incremented afterwards, so headers
            // added in a row get 0, 1, 2 and so on. The view is attached to headerLayout only
            // after it is registered.
            activity.pendingCount ++;
            activity.headerLayout.addView(headerView);
        } else {
            MessageUtils.showToast("请先填完信息");
        }
    }
}
