/*
 * Tracks one file of a multi-file template download. The callbacks for one template share the
 * percent and doneFlags arrays, and each writes only its own index. The progress view redraws from
 * the whole percent array, and the activity's handler learns of completion or failure through
 * messages.
 */
package com.jalrodex.moku.activity;

import android.os.Message;

import com.jalrodex.moku.bean.DownLoadTemplateBean;
import com.jalrodex.moku.view.PieProgress;
import com.zhy.http.okhttp.callback.FileCallBack;

import java.io.File;
import java.util.ArrayList;

import okhttp3.Call;

/**
 * 模板的一个素材文件；所有文件共用进度和完成标记数组，全部完成后发2，失败发3
 */
class TemplateFileCallback extends FileCallBack {
    final TemplateActivity activity;
    final float[] percent;
    final int index;
    final PieProgress progress;
    final int[] doneFlags;
    final ArrayList<String> list;
    final DownLoadTemplateBean bean;

    TemplateFileCallback(TemplateActivity activity, String destDir, String destName, float[] percent, int index,
                         PieProgress progress, int[] doneFlags, ArrayList<String> list, DownLoadTemplateBean bean) {
        super(destDir, destName);
        this.activity = activity;
        this.percent = percent;
        this.index = index;
        this.progress = progress;
        this.doneFlags = doneFlags;
        this.list = list;
        this.bean = bean;
    }

    @Override
    public void inProgress(float p, long total, int id) {
        super.inProgress(p, total, id);
        // The bar shows the sum of all entries times 100: entries 0.5 and 0.25 give
        // setProgress(75).
        percent[index] = p;
        float sum = 0;
        for (float value : percent) {
            sum += value;
        }
        progress.setProgress((int) (sum * 100));
    }

    @Override
    public void onResponse(File file, int id) {
        doneFlags[index] = 1;
        int done = 0;
        for (int flag : doneFlags) {
            done += flag;
        }
        // Finished files are counted, not tracked by order, so whichever file finishes last sends
        // the message; this needs doneFlags and list to be the same length.
        if (done == list.size()) {
            Message msg = new Message();
            msg.obj = bean;
            msg.what = 2;
            activity.handler.sendMessage(msg);
        }
    }

    @Override
    public void onError(Call call, Exception e, int id) {
        Message msg = new Message();
        // The failure message carries the progress view rather than the bean.
        msg.obj = progress;
        msg.what = 3;
        activity.handler.sendMessage(msg);
    }
}
