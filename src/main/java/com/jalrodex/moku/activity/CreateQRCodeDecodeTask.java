/*
 * Background task that reads the first picked image from a picker result Intent, decodes it with
 * the screen size as the target, and asks the activity to crop out the QR code area. The loading
 * dialog brackets the work: it is shown in onPreExecute and dismissed in onPostExecute.
 * onPostExecute shows the cropped bitmap, or a toast when nothing came back.
 */
package com.jalrodex.moku.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.os.SystemClock;

import com.jalrodex.moku.Utils.BitmapSamplingUtils;
import com.jalrodex.moku.Utils.MessageUtils;
import com.jalrodex.moku.Utils.PictureHelper;
import com.jalrodex.moku.Utils.ScreenUtils;

import java.util.List;

class CreateQRCodeDecodeTask extends AsyncTask<Void, Void, Bitmap> {
    final CreateQRCodeActivity activity;
    final Intent intent;

    CreateQRCodeDecodeTask(CreateQRCodeActivity createQRCodeActivity, Intent intent) {
        this.activity = createQRCodeActivity;
        this.intent = intent;
    }

    @Override
    protected Bitmap doInBackground(Void... params) {
        // Waits half a second on the worker thread before reading the paths.
        SystemClock.sleep(500L);
        List paths = PictureHelper.getPaths(this.intent);
        // A null or empty path list skips decoding and yields null, as does a failed decode; only
        // the first path is ever used.
        if (paths != null && paths.size() > 0) {
            // The screen's width and height are passed to decodeSampled as the target size.
            Bitmap decodeSampled = BitmapSamplingUtils.decodeSampled((String) paths.get(0), ScreenUtils.getScreenSize(this.activity.activity).x, ScreenUtils.getScreenSize(this.activity.activity).y);
            if (decodeSampled != null) {
                return this.activity.cropQRCodeArea(decodeSampled);
            }
        }
        return null;
    }

    @Override
    protected void onPreExecute() {
        this.activity.showLoadingDialog();
        this.activity.loadingDialog.setMessage("正在分析图片");
    }

    @Override
    protected void onPostExecute(Bitmap bitmap) {
        // Runs on the UI thread. A null here covers no path, a failed decode or cropQRCodeArea
        // returning null, and each of these ends in the not-found toast.
        if (bitmap != null) {
            this.activity.qrcodeImage.setImageBitmap(bitmap);
        } else {
            MessageUtils.showToast("未发现二维码");
        }
        this.activity.dismissLoadingDialog();
    }
}
