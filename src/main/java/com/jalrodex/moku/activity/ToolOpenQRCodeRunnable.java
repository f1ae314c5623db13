/*
 * Runnable that starts CreateQRCodeActivity for a result with request code 300; the result comes
 * back to ToolActivity under that code.
 */
package com.jalrodex.moku.activity;

import android.content.Intent;

class ToolOpenQRCodeRunnable implements Runnable {
    final ToolActivity activity;

    ToolOpenQRCodeRunnable(ToolActivity toolActivity) {
        this.activity = toolActivity;
    }

    @Override
    public void run() {
        this.activity.startActivityForResult(new Intent(this.activity.activity, CreateQRCodeActivity.class), 300);
    }
}
