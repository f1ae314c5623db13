/*
 * Runs on the UI thread to apply a build-entry reply. It parses the response into a
 * WikiItemInfoBean kept in the activity's wikiItem field, binds that item to the views, and then
 * sets up the image selectors.
 */
package com.jalrodex.moku.activity;

import com.jalrodex.moku.bean.WikiItemInfoBean;
import com.jalrodex.moku.network.ResponseMessage;

class BuildEntryUiRunnable implements Runnable {
    final BuildEntryResponseListener buildEntryListener;
    final ResponseMessage response;

    BuildEntryUiRunnable(BuildEntryResponseListener buildEntryListener, ResponseMessage response) {
        this.buildEntryListener = buildEntryListener;
        this.response = response;
    }

    @Override
    public void run() {
        // The field is set first, so the activity already holds the parsed item when the two bind
        // calls run.
        this.buildEntryListener.buildEntryActivity.wikiItem = this.response.getSimpleData(WikiItemInfoBean.class);
        BuildEntryActivity buildEntryActivity = this.buildEntryListener.buildEntryActivity;
        buildEntryActivity.bindWikiItem(buildEntryActivity.wikiItem);
        this.buildEntryListener.buildEntryActivity.bindImageSelectors();
    }
}
