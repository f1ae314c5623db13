/*
 * Tracks one file download out of a batch started by CommunityDetailActivity. Every callback in
 * the batch shares the same completedFlags array, and each writes 1 into its own flagIndex slot
 * when its download ends, whether it succeeded or not. After each mark it sums the array. When the
 * sum equals expectedItems.size(), it hands resultList to the activity's adapter and refreshes the
 * list.
 */
package com.jalrodex.moku.activity;

import com.zhy.http.okhttp.callback.FileCallBack;

import java.io.File;
import java.util.List;

import okhttp3.Call;
import okhttp3.Request;

class CommunityDetailFileCallback extends FileCallBack {
    final CommunityDetailActivity communityDetailActivity;
    /**
     * Shared by the whole batch, with one 0/1 slot per download, so the sum of the array counts
     * finished downloads.
     */
    final int[] completedFlags;
    final int flagIndex;
    /**
     * Only its size is used here, as the number of downloads that must finish before the list is
     * shown.
     */
    final List expectedItems;
    final List resultList;

    CommunityDetailFileCallback(CommunityDetailActivity communityDetailActivity, String destFileDir, String destFileName, int[] completedFlags, int flagIndex, List expectedItems, List resultList) {
        super(destFileDir, destFileName);
        this.communityDetailActivity = communityDetailActivity;
        this.completedFlags = completedFlags;
        this.flagIndex = flagIndex;
        this.expectedItems = expectedItems;
        this.resultList = resultList;
    }

    @Override 
    public void inProgress(float progress, long total, int id) {
        super.inProgress(progress, total, id);
    }

    @Override 
    public void onError(Call call, Exception e, int id) {
        // An error also marks the slot done and counts toward the batch.
        this.communityDetailActivity.dismissLoadingDialog();
        // Setting the slot to 1, rather than adding to a counter, means a repeated callback for
        // the same index is not counted twice.
        this.completedFlags[this.flagIndex] = 1;
        int finished = 0;
        for (int i : this.completedFlags) {
            finished += i;
        }
        // For example, with three items and flags {1,1,0} the sum is 2, so nothing happens until
        // the last callback sets its slot.
        if (finished == this.expectedItems.size()) {
            this.communityDetailActivity.adapter.setContentList(this.resultList);
            this.communityDetailActivity.adapter.notifyDataSetChanged();
        }
    }

    @Override 
    public void onBefore(Request request, int id) {
        super.onBefore(request, id);
    }

    @Override 
    public void onResponse(File response, int id) {
        this.completedFlags[this.flagIndex] = 1;
        // refresh the list once every download has finished
        int finished = 0;
        for (int i : this.completedFlags) {
            finished += i;
        }
        // On success the loading dialog stays up until the whole batch is done, while the error
        // path above dismisses it at once.
        if (finished == this.expectedItems.size()) {
            this.communityDetailActivity.dismissLoadingDialog();
            this.communityDetailActivity.adapter.setContentList(this.resultList);
            this.communityDetailActivity.adapter.notifyDataSetChanged();
        }
    }
}
