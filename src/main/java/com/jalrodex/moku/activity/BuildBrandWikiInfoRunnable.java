/*
 * Applies a wiki item response to the activity of the owning BuildBrandResponseListener. It parses
 * the response into a WikiItemInfoBean and stores it on the activity, then fills the form from
 * that bean and finally attaches the image listeners.
 */
package com.jalrodex.moku.activity;

import com.jalrodex.moku.bean.WikiItemInfoBean;
import com.jalrodex.moku.network.ResponseMessage;

class BuildBrandWikiInfoRunnable implements Runnable {
    final BuildBrandResponseListener owner;
    final ResponseMessage response;

    BuildBrandWikiInfoRunnable(BuildBrandResponseListener listener, ResponseMessage responseMessage) {
        owner = listener;
        response = responseMessage;
    }

    @Override
    public void run() {
        owner.activity.wikiItem = response.getSimpleData(WikiItemInfoBean.class);
        owner.activity.fillForm(owner.activity.wikiItem);
        owner.activity.setImageListeners();
    }
}
