/*
 * Handles one page of member-search results for MemberSearchResultActivity. page holds the next
 * page to request, and firstPage gates loading in MemberSearchScrollListener, which fetches only
 * while it is 0. Results go to the adapter with the page number and the page then advances. The
 * header views and the empty-state text switch on whether page 1 found anything.
 */
package com.jalrodex.moku.activity;

import android.view.View;

import com.jalrodex.moku.Utils.MessageUtils;
import com.jalrodex.moku.bean.TeamMemberBean;
import com.jalrodex.moku.network.NetWorkUtils;
import com.jalrodex.moku.network.ResponseMessage;

class MemberSearchResponseListener implements NetWorkUtils.OnResponseListener {
    final MemberSearchResultActivity searchActivity;

    MemberSearchResponseListener(MemberSearchResultActivity memberSearchResultActivity) {
        this.searchActivity = memberSearchResultActivity;
    }

    @Override
    public void onSuccess(ResponseMessage responseMessage, int errCode) {
        // The loading dialog belongs to the first page only; later pages use the adapter's
        // load-more state, which is cleared on both outcomes.
        if (this.searchActivity.page == 1) {
            this.searchActivity.dismissLoadingDialog();
        }
        this.searchActivity.mRefresh.setRefreshing(false);
        this.searchActivity.adapter.setLoadingMore(false);
        TeamMemberBean memberBean = responseMessage.getSimpleData(TeamMemberBean.class);
        this.searchActivity.adapter.setData(memberBean.data, this.searchActivity.page);
        if (memberBean.data.size() > 0) {
            this.searchActivity.ll_classify.setVisibility(View.VISIBLE);
            this.searchActivity.tvSearchCount.setVisibility(View.VISIBLE);
            this.searchActivity.view_line.setVisibility(View.VISIBLE);
            this.searchActivity.tvNone.setVisibility(View.GONE);
            this.searchActivity.tvSearchCount.setText("共搜索出" + memberBean.totalCount + "人");
            // Zero when the page came back full, so more results may follow
            this.searchActivity.firstPage = memberBean.data.size() % 10;
            // For example, 10 results leave firstPage at 0 so scrolling can fetch the next page,
            // while 7 results leave 7 and loading stops; page advances only when data arrived.
            this.searchActivity.page = this.searchActivity.page + 1;
            return;
        }
        // No results on a later page keeps the list shown and stops further loading.
        if (this.searchActivity.page > 1) {
            this.searchActivity.firstPage = 1;
            return;
        }
        this.searchActivity.ll_classify.setVisibility(View.GONE);
        this.searchActivity.tvSearchCount.setVisibility(View.GONE);
        this.searchActivity.view_line.setVisibility(View.GONE);
        this.searchActivity.tvNone.setVisibility(View.VISIBLE);
    }

    @Override
    public void onFailure(Exception e, int errCode) {
        // The exception message is shown as it is; page is not advanced, so a later load asks for
        // the same page again if firstPage still allows it.
        MessageUtils.showToast(e.getMessage());
        if (this.searchActivity.page == 1) {
            this.searchActivity.dismissLoadingDialog();
        }
        this.searchActivity.mRefresh.setRefreshing(false);
        this.searchActivity.adapter.setLoadingMore(false);
        // A failure on a later page keeps the list shown.
        if (this.searchActivity.page > 1) {
            return;
        }
        this.searchActivity.ll_classify.setVisibility(View.GONE);
        this.searchActivity.tvSearchCount.setVisibility(View.GONE);
        this.searchActivity.view_line.setVisibility(View.GONE);
        this.searchActivity.tvNone.setVisibility(View.VISIBLE);
    }
}
