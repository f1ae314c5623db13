/*
 * Runnable that starts StickerActivity for a result with request code 400; the result comes back
 * to ToolActivity under that code.
 */
package com.jalrodex.moku.activity;

import android.content.Intent;

class ToolOpenStickerRunnable implements Runnable {
    final ToolActivity activity;

    ToolOpenStickerRunnable(ToolActivity toolActivity) {
        this.activity = toolActivity;
    }

    @Override
    public void run() {
        this.activity.startActivityForResult(new Intent(this.activity.activity, StickerActivity.class), 400);
    }
}
