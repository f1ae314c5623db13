package com.jalrodex.moku.activity;

import android.view.View;

class BuildEntryClickListener2 implements View.OnClickListener {
    final BuildEntryActivity activity;

    BuildEntryClickListener2(BuildEntryActivity buildEntryActivity) {
        this.activity = buildEntryActivity;
    }

    @Override
    public void onClick(View view) {
        // Unlike the next button, preview runs without checking the form fields.
        this.activity.previewEntry();
    }
}
