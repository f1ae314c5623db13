package com.jalrodex.moku.fragment;

import android.os.Message;

import com.jalrodex.moku.bean.DownLoadTemplateBean;
import com.jalrodex.moku.view.PieProgress;
import com.zhy.http.okhttp.callback.FileCallBack;

import java.io.File;
import java.util.ArrayList;

import okhttp3.Call;
import okhttp3.Request;

class TemplateExclusiveFileDownloadCallback extends FileCallBack {
    final ExclusiveFragment fragment;
    final float[] progresses;
    final int index;
    final PieProgress pieProgress;
    final int[] finished;
    final ArrayList urls;
    final DownLoadTemplateBean bean;

    TemplateExclusiveFileDownloadCallback(ExclusiveFragment fragment, String destFileDir, String destFileName, float[] progresses, int index, PieProgress pieProgress, int[] finished, ArrayList urls, DownLoadTemplateBean bean) {
        super(destFileDir, destFileName);
        this.fragment = fragment;
        this.progresses = progresses;
        this.index = index;
        this.pieProgress = pieProgress;
        this.finished = finished;
        this.urls = urls;
        this.bean = bean;
    }

    @Override
    public void onBefore(Request request, int id) {
        super.onBefore(request, id);
    }

    @Override
    public void inProgress(float progress, long total, int id) {
        super.inProgress(progress, total, id);
        this.progresses[this.index] = progress;
        float progressTotal = 0.0f;
        for (float p : this.progresses) {
            progressTotal += p;
        }
        this.pieProgress.setProgress((int) (100.0f * progressTotal));
    }

    @Override
    public void onError(Call call, Exception e, int id) {
        Message message = new Message();
        message.obj = this.pieProgress;
        message.what = 3;
        this.fragment.handler.sendMessage(message);
    }

    @Override
    public void onResponse(File response, int id) {
        this.finished[this.index] = 1;
        int finishedTotal = 0;
        for (int f : this.finished) {
            finishedTotal += f;
        }
        if (finishedTotal == this.urls.size()) {
            Message message2 = new Message();
            message2.obj = this.bean;
            message2.what = 2;
            this.fragment.handler.sendMessage(message2);
        }
    }
}
