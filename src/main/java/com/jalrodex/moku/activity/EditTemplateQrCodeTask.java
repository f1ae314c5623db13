/*
 * Runs the activity's cropQrCode on the given bitmap on the AsyncTask background thread, then on
 * the main thread shows a non-null result in qrCodeView, or a fixed toast message when cropQrCode
 * returned null.
 */
package com.jalrodex.moku.activity;

import android.graphics.Bitmap;
import android.os.AsyncTask;

import com.jalrodex.moku.Utils.MessageUtils;

class EditTemplateQrCodeTask extends AsyncTask<Void, Void, Bitmap> {
  final EditTemplateActivity activity;

  final Bitmap bitmap;

  EditTemplateQrCodeTask(EditTemplateActivity activity, Bitmap bitmap) {
    this.activity = activity;
    this.bitmap = bitmap;
  }

  @Override
  protected Bitmap doInBackground(Void... params) {
    return this.activity.cropQrCode(this.bitmap);
  }

  @Override
  protected void onPostExecute(Bitmap result) {
    if(result != null) {
      this.activity.qrCodeView.setImageBitmap(result);
    } else {
      MessageUtils.showToast("未发现二维码");
    }

  }
}
