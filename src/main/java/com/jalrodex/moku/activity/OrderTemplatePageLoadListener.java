/*
 * Receives one page of templates for a single category tab in OrderTemplateActivity. The
 * constructor fixes the tab position, the page number requested and whether the load was a
 * refresh. On success the page is merged into that category's entry in templatesByCategory and
 * pushed into the tab's TemplateAdapter. Both outcomes clear pageLoading and then call
 * onPageLoaded and onAllCategoriesLoaded with the refresh flag.
 */
package com.jalrodex.moku.activity;

import androidx.recyclerview.widget.RecyclerView;

import com.jalrodex.moku.Adapter.TemplateAdapter;
import com.jalrodex.moku.bean.TemplatesBean;
import com.jalrodex.moku.network.DefaultResponseListener;
import com.jalrodex.moku.network.ResponseMessage;

import java.util.List;

class OrderTemplatePageLoadListener extends DefaultResponseListener {
    final OrderTemplateActivity activity;

    final int position;
    final int page;
    final boolean isRefresh;

    OrderTemplatePageLoadListener(OrderTemplateActivity activity, int position, int page, boolean isRefresh) {
        this.activity = activity;
        this.position = position;
        this.page = page;
        this.isRefresh = isRefresh;
    }

    @Override
    public void onFailure(Exception e, int i) {
        activity.pageLoading = false;
        // On failure a category with cached pages keeps them, so the next success appends to
        // them; a category with none caches null and the next success starts a fresh list.
        if (activity.templatesByCategory.get(position) == null) {
            activity.templatesByCategory.put(position, null);
        }
        activity.onPageLoaded(isRefresh);
        activity.onAllCategoriesLoaded(isRefresh);
    }

    @Override
    public void onSuccess(ResponseMessage responseMessage, int i) {
        activity.pageLoading = false;
        List<TemplatesBean.TemplateBean> listData = responseMessage
                .getListData(TemplatesBean.TemplateBean.class);
        // recyclerViews holds each tab's RecyclerView at the same index as its category position,
        // and its adapter is expected to be a TemplateAdapter.
        TemplateAdapter adapter = (TemplateAdapter) ((RecyclerView) activity.recyclerViews
                .get(position)).getAdapter();
        List<TemplatesBean.TemplateBean> existingList = activity.templatesByCategory.get(position);
        // A cached list grows in place and is handed back to the adapter, so the cache and the
        // adapter share one list; with no cache, the new page itself becomes the cache.
        if (existingList != null) {
            existingList.addAll(listData);
            adapter.setTemplates(existingList);
        } else {
            activity.templatesByCategory.put(position, listData);
            adapter.setTemplates(listData);
        }
        // The adapter keeps the next page number: after page 1 loads it holds 2, which
        // OrderTemplateScrollListener passes to requestTemplatePage when the list end is reached.
        adapter.setPosition(page + 1);
        adapter.notifyDataSetChanged();
        activity.onPageLoaded(isRefresh);
        activity.onAllCategoriesLoaded(isRefresh);
    }
}
