/*
 * Tracks one of several files downloaded for a template, sharing per-file progress and completion
 * arrays with its sibling callbacks by index. Progress from all files is summed into the
 * template's PieProgress. The fragment's handler gets the template bean once the completion flags
 * add up to list.size(), or gets the progress view on an error.
 */
package com.jalrodex.moku.fragment;

import android.os.Message;

import com.jalrodex.moku.bean.DownLoadTemplateBean;
import com.jalrodex.moku.view.PieProgress;
import com.zhy.http.okhttp.callback.FileCallBack;

import java.io.File;
import java.util.ArrayList;

import okhttp3.Call;
import okhttp3.Request;

class TemplateDownloadCallback extends FileCallBack {
  final TemplateFragment fragment;

  final int index;

  final ArrayList list;

  final float[] progresses;

  final int[] scores;

  final DownLoadTemplateBean templateBean;

  final PieProgress templateProgress;

  TemplateDownloadCallback(
      final TemplateFragment fragment,
      String destFileDir,
      String destFileName,
      final float[] progresses,
      final int index,
      final PieProgress templateProgress,
      final int[] scores,
      final ArrayList list,
      final DownLoadTemplateBean templateBean) {
    super(destFileDir, destFileName);
    this.fragment = fragment;
    this.progresses = progresses;
    this.index = index;
    this.templateProgress = templateProgress;
    this.scores = scores;
    this.list = list;
    this.templateBean = templateBean;
  }

  @Override
  public void onResponse(File response, int id) {
    // Setting a flag instead of incrementing means a repeated response for the same file is not
    // counted twice; with three files flagged 1, 1, 1 the sum reaches 3 and the handler is told.
    scores[index] = 1;
    int totalScore = 0;
    for (int score : scores) {
      totalScore += score;
    }
    if (totalScore == list.size()) {
      Message msg = new Message();
      msg.obj = templateBean;
      msg.what = 2;
      fragment.handler.sendMessage(msg);
    }
  }

  @Override
  public void inProgress(float progress, long total, int id) {
    super.inProgress(progress, total, id);
    progresses[index] = progress;
    float totalP = 0;
    for (float p : progresses) {
      totalP += p;
    }
    // The per-file fractions are added, not averaged; entries of 0.5 and 0.25 give 75.
    templateProgress.setProgress((int) (totalP * 100));
  }

  @Override
  public void onBefore(Request request, int id) {
    super.onBefore(request, id);
  }

  @Override
  public void onError(Call call, Exception e, int id) {
    Message msg = new Message();
    msg.obj = templateProgress;
    msg.what = 3;
    fragment.handler.sendMessage(msg);
  }
}
