/*
 * Handles one page of the user's wiki messages. Both outcomes clear the requesting flag, hide the
 * footer, and stop the dialog and refresh spinner. Success appends the page to the shared
 * messageList and advances activity.page.
 */
package com.jalrodex.moku.activity;

import com.jalrodex.moku.Utils.MessageUtils;
import com.jalrodex.moku.bean.MyWikiMessageBean;
import com.jalrodex.moku.network.NetWorkUtils;
import com.jalrodex.moku.network.ResponseMessage;

import java.util.List;

class MyWikipediaMessageLoadListener implements NetWorkUtils.OnResponseListener {
  final MyWikipediaActivity activity;

  MyWikipediaMessageLoadListener(MyWikipediaActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onFailure(Exception exception, int code) {
    // Clearing requesting lets the next load start, and page is unchanged, so that retry asks for
    // the same page again.
    activity.requesting = false;
      activity.adapter.setShowFooter(false);
    activity.dismissLoadingDialog();
    activity.rlRefresh.setRefreshing(false);
  }

  @Override
  public void onSuccess(ResponseMessage responseMessage, int code) {
    activity. requesting =  false;
    activity.dismissLoadingDialog();
      List<MyWikiMessageBean> wikiMessageBeans = responseMessage.getListData(MyWikiMessageBean.class);
    activity.adapter.setShowFooter(false);
     activity.rlRefresh.setRefreshing(false);
      // An empty first page silently shows the emptied list; later empty pages show a no-more-data
      // toast.
      if (wikiMessageBeans.size() == 0) {
          if (activity.page > 1) {
              MessageUtils.showToast("沒有更多数据了");
          } else {
              activity.adapter.updateMessages(activity.messageList);
          }
      } else {
          // Items are appended, not replacing the list. Page advances only when items arrive, so a
          // page of 10 on page 1 gives 10 messages and page 2 next.
          activity.messageList.addAll(wikiMessageBeans);
          activity.adapter.updateMessages(activity.messageList);
          activity.page++;
      }
  }
}
