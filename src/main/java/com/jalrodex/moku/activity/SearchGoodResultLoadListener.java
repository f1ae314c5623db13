/*
 * Applies one page of search results to the goods list. The first page replaces the list and later
 * pages append to it. The empty-state view then follows the final size.
 */
package com.jalrodex.moku.activity;

import android.view.View;

import com.jalrodex.moku.bean.TaoBaoGoodsBean;
import com.jalrodex.moku.network.NetWorkUtils;
import com.jalrodex.moku.network.ResponseMessage;

import java.util.List;

class SearchGoodResultLoadListener implements NetWorkUtils.OnResponseListener {
  final SearchGoodResultActivity activity;

  SearchGoodResultLoadListener(SearchGoodResultActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onFailure(Exception exception, int code) {
    // Both paths clear loadingGoods so the scroll listener can request again; on failure page
    // stays unchanged, so the next load asks for the same page.
    activity.loadingGoods = false;
    activity.refreshLayout.setRefreshing(false);
  }

  @Override
  public void onSuccess(ResponseMessage responseMessage, int code) {
    activity.loadingGoods = false;
    List<TaoBaoGoodsBean> taoBaoGoodsBeans = responseMessage.getListData(TaoBaoGoodsBean.class);
    if (taoBaoGoodsBeans !=null ) {
      if (activity.page == 1) {
        activity.goodsList.clear();
        activity.goodsList.addAll(taoBaoGoodsBeans);
        activity.adapter.setGoods(activity.goodsList, 1);
          activity.adapter.notifyDataSetChanged();
      } else {
          // The old size is where the new rows start: 10 items plus 10 new ones calls
          // notifyItemRangeInserted(10, 10).
          int size = activity.goodsList.size();
          activity.goodsList.addAll(taoBaoGoodsBeans);
          activity.adapter.setGoods(activity.goodsList, 1);
        activity.adapter.notifyItemRangeInserted(size, taoBaoGoodsBeans.size());
      }
    }
      if (activity.goodsList.size() == 0) {
          activity.et.setVisibility(View.VISIBLE);
      }else {
          activity.et.setVisibility(View.GONE);
      }
    // page advances on every success, even when the response held no list.
    activity.page++;
    activity.refreshLayout.setRefreshing(false);
  }
}
