/*
 * Tracks one of several file downloads for a wiki detail page. Each callback owns slot index of
 * the shared downloadFlags array. When a download ends, by success or error, that slot is set to 1
 * and the array is summed. Once the sum equals items.size(), the loading dialog is dismissed.
 * itemInfo then goes to previewAdapter for an own or preview wiki, or else to detailAdapter
 * followed by a posted WikiTeamDetailDelayRunnable.
 */
package com.jalrodex.moku.activity;

import com.jalrodex.moku.bean.WikiItemInfoBean;
import com.zhy.http.okhttp.callback.FileCallBack;

import java.io.File;
import java.util.List;

import okhttp3.Call;
import okhttp3.Request;

class WikiItemDownloadCallback extends FileCallBack {
    final WikiTeamDetailActivity activity;
    final int[] downloadFlags;
    final int index;
    final List items;
    final WikiItemInfoBean itemInfo;

    WikiItemDownloadCallback(WikiTeamDetailActivity wikiTeamDetailActivity, String destFileDir, String destFileName, int[] iArr, int i, List list, WikiItemInfoBean wikiItemInfoBean) {
        super(destFileDir, destFileName);
        this.activity = wikiTeamDetailActivity;
        this.downloadFlags = iArr;
        this.index = i;
        this.items = list;
        this.itemInfo = wikiItemInfoBean;
    }

    @Override
    public void onError(Call call, Exception e, int id) {
        this.activity.dismissLoadingDialog();
        // A failure marks its slot as done too and checks the total the same way.
        onResponse(null, id);
    }

    @Override
    public void onBefore(Request request, int id) {
        super.onBefore(request, id);
    }

    @Override
    public void inProgress(float progress, long total, int id) {
        super.inProgress(progress, total, id);
    }

    @Override
    public void onResponse(File response, int id) {
        // Setting 1 instead of adding means a repeated call for the same slot changes nothing. For
        // example, with 3 items the flags [1,0,1] sum to 2 and nothing happens; the last slot to
        // finish makes 3 and fills the adapter.
        this.downloadFlags[this.index] = 1;
        // downloadFlags needs one zeroed slot per item, so the sum reaches items.size() exactly
        // when every download has ended.
        int result = 0;
        for (int i : this.downloadFlags) {
            result += i;
        }
        // All downloads finished
        if (result == this.items.size()) {
            this.activity.dismissLoadingDialog();
            if (this.activity.isMyWiki || this.activity.isPreview) {
                this.activity.previewAdapter.setData(this.itemInfo, this.activity.classifyNames, this.activity.titles, this.activity.rowCount, this.activity.praiseCount, this.activity.isLiked, this.activity.wasLiked);
                return;
            }
            this.activity.detailAdapter.setWikiData(this.itemInfo, this.activity.classifyNames, this.activity.titles, this.activity.rowCount, this.activity.praiseCount, this.activity.isLiked, this.activity.wasLiked);
            this.activity.mRecyclerView.post(new WikiTeamDetailDelayRunnable(this));
        }
    }
}
