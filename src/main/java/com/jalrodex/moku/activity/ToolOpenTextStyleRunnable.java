/*
 * Runnable that starts TextStyleActivity for a result with request code 100; the result comes back
 * to ToolActivity under that code.
 */
package com.jalrodex.moku.activity;

import android.content.Intent;

class ToolOpenTextStyleRunnable implements Runnable {
    final ToolActivity activity;

    ToolOpenTextStyleRunnable(ToolActivity toolActivity) {
        this.activity = toolActivity;
    }

    @Override
    public void run() {
        this.activity.startActivityForResult(new Intent(this.activity.activity, TextStyleActivity.class), 100);
    }
}
