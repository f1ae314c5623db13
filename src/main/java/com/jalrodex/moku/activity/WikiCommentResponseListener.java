/*
 * Merges a page of comments into the detail adapter of WikiTeamDetailActivity. Both outcomes clear
 * commentsEnded, and failure also hides the load-more footer. A non-empty page goes to setComments
 * with the current page number, which then advances by one.
 */
package com.jalrodex.moku.activity;

import com.jalrodex.moku.Utils.MessageUtils;
import com.jalrodex.moku.bean.WikiItemCommentBean;
import com.jalrodex.moku.network.NetWorkUtils;
import com.jalrodex.moku.network.ResponseMessage;

import java.util.List;

class WikiCommentResponseListener implements NetWorkUtils.OnResponseListener {
    final WikiTeamDetailActivity wikiActivity;

    WikiCommentResponseListener(WikiTeamDetailActivity wikiTeamDetailActivity) {
        this.wikiActivity = wikiTeamDetailActivity;
    }

    @Override
    public void onSuccess(ResponseMessage responseMessage, int errCode) {
        this.wikiActivity.dismissLoadingDialog();
        this.wikiActivity.commentsEnded = false;
        List<WikiItemCommentBean> responseComments = responseMessage.getListData(WikiItemCommentBean.class);
        // An empty page stops the loading footer. The toast appears only past page 1, so an empty
        // first page is silent and empties the list.
        if (responseComments.size() == 0) {
            this.wikiActivity.detailAdapter.setLoadMoreVisible(false);
            if (this.wikiActivity.page > 1) {
                MessageUtils.showToast("沒有更多数据了");
                return;
            }
            this.wikiActivity.detailAdapter.setComments(responseComments, 1);
            return;
        }
        // For example, page 2 with 5 comments calls setComments(list, 2) and leaves page at 3; an
        // empty reply never advances page.
        this.wikiActivity.detailAdapter.setComments(responseComments, this.wikiActivity.page);
        this.wikiActivity.page = this.wikiActivity.page + 1;
    }

    @Override
    public void onFailure(Exception e, int errCode) {
        // page is not advanced on failure, so the next request asks for the same page.
        this.wikiActivity.commentsEnded = false;
        this.wikiActivity.detailAdapter.setLoadMoreVisible(false);
    }
}
