/*
 * Captures the owner activity's template layout as an image: it scrolls the scroll view to the
 * bottom, draws the layout into a new RGB_565 bitmap of the layout's current size, stores it on
 * the activity and calls saveImage.
 */
package com.jalrodex.moku.activity;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

class EditTemplateCaptureRunnable implements Runnable {

  final EditTemplateRefreshTask owner;

  EditTemplateCaptureRunnable(EditTemplateRefreshTask owner) {
    this.owner = owner;
  }

  @Override
  public void run() {
    owner.activity.scrollView.fullScroll(View.FOCUS_DOWN);
    owner.activity.templateBitmap = Bitmap.createBitmap(owner.activity.templateLayout.getWidth(),
        owner.activity.templateLayout.getHeight(),
        Bitmap.Config.RGB_565);

    Canvas canvas = new Canvas(owner.activity.templateBitmap);
    owner.activity.templateLayout.draw(canvas);

    if (owner.activity.templateBitmap != null) {
      owner.activity.saveImage();
    }
  }
}
