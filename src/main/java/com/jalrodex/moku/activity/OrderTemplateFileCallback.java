/*
 * Download callback for one file out of a template's set of files. All callbacks of a set share
 * the progressValues and doneFlags arrays, and each writes only its own index slot. Progress is
 * summed across the slots to drive one PieProgress, and the callback that finds every flag set
 * posts the DownLoadTemplateBean as message 2 to the activity's mHandler. Any failed file posts
 * the PieProgress as message 3.
 */
package com.jalrodex.moku.activity;

import android.os.Message;

import com.jalrodex.moku.bean.DownLoadTemplateBean;
import com.jalrodex.moku.view.PieProgress;
import com.zhy.http.okhttp.callback.FileCallBack;

import java.io.File;
import java.util.ArrayList;

import okhttp3.Call;
import okhttp3.Request;

class OrderTemplateFileCallback extends FileCallBack {
    final OrderTemplateActivity activity;
    final DownLoadTemplateBean bean;
    /**
     * One slot per file, set to 1 when that file finishes.
     */
    final int[] doneFlags;
    final int index;
    final ArrayList list;
    final PieProgress progress;
    /**
     * One slot per file, holding that file's latest reported progress.
     */
    final float[] progressValues;

    OrderTemplateFileCallback(OrderTemplateActivity orderTemplateActivity, String destDir, String destName, float[] values, int i, PieProgress pieProgress, int[] flags, ArrayList arrayList, DownLoadTemplateBean downLoadTemplateBean) {
        super(destDir, destName);
        this.activity = orderTemplateActivity;
        this.progressValues = values;
        this.index = i;
        this.progress = pieProgress;
        this.doneFlags = flags;
        this.list = arrayList;
        this.bean = downLoadTemplateBean;
    }

    @Override
    public void inProgress(float f, long total, int i) {
        super.inProgress(f, total, i);
        this.progressValues[this.index] = f;
        float sum = 0.0f;
        // The shown value is the sum of all slots times 100; for example, slots holding 0.3 and
        // 0.2 give setProgress(50).
        for (float value : this.progressValues) {
            sum += value;
        }
        this.progress.setProgress((int) (sum * 100.0f));
    }

    @Override
    public void onBefore(Request request, int i) {
        super.onBefore(request, i);
    }

    @Override
    public void onError(Call call, Exception exc, int i) {
        Message message = new Message();
        message.obj = this.progress;
        message.what = 3;
        this.activity.mHandler.sendMessage(message);
    }

    @Override
    public void onResponse(File file, int i) {
        // Setting a flag instead of counting calls means a repeated response for the same index is
        // not counted twice.
        this.doneFlags[this.index] = 1;
        // Example: with a list size of 3 and flags {1,0,1}, the count is 2 and nothing is sent;
        // once the last slot turns 1, the count reaches 3 and message 2 goes out.
        int doneCount = 0;
        for (int flag : this.doneFlags) {
            doneCount += flag;
        }
        // every file of the template has been downloaded
        if (doneCount == this.list.size()) {
            Message message = new Message();
            message.obj = this.bean;
            message.what = 2;
            this.activity.mHandler.sendMessage(message);
        }
    }
}
