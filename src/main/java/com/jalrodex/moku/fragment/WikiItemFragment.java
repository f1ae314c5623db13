/*
 * Lists wiki entries for one home configuration using BaseListFragment's paging. createAdapter
 * builds a WikiItemAdapter over the shared dataList and turns on refresh and load-more. Each
 * loadData call posts the configuration id and current page, and the reply goes to
 * WikiResponseListener.
 */
package com.jalrodex.moku.fragment;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.jalrodex.moku.Adapter.WikiItemAdapter;
import com.jalrodex.moku.base.BaseListFragment;
import com.jalrodex.moku.bean.WikiEntryBean;
import com.jalrodex.moku.network.NetWorkUtils;

import java.util.HashMap;
import java.util.Map;

public class WikiItemFragment extends BaseListFragment<WikiEntryBean> {
    /**
     * This is 0 until setHomeConfigId is called. It is read at each request, so it must be set
     * before the first load to fetch the intended entries.
     */
    private int homeConfigId;

    public static WikiItemFragment newInstance() {
        return new WikiItemFragment();
    }

    @Override
    protected BaseQuickAdapter createAdapter() {
        WikiItemAdapter wikiItemAdapter = new WikiItemAdapter(dataList, context);
        refreshEnabled = true;
        loadMoreEnabled = true;
        return wikiItemAdapter;
    }

    @Override
    public void onItemClick(View view, int position) {

    }

    @Override
    protected void loadData() {
        requestEntries();
    }

    public void setHomeConfigId(int homeConfigId) {
        this.homeConfigId = homeConfigId;
    }

    private void requestEntries() {
        Map<String, String> params = new HashMap<>();
        params.put("homeconfigid", String.valueOf(homeConfigId));
        params.put("page", String.valueOf(page));
        Gson gson = new Gson();
        // Both values are sent as strings inside one JSON object. For example, id 5 on page 2
        // gives {"homeconfigid":"5","page":"2"}, with key order left to the HashMap.
        String data = gson.toJson(params);
        Map<String, String> requestData = new HashMap<>();
        // The whole JSON string travels as the single "data" form field.
        requestData.put("data", data);
        new NetWorkUtils("https://api.wikiapp.example/wiki/wiki_api/listEntry.json",
                requestData,
                this,
                new WikiResponseListener(this))
                .doPostNetWorkRequest();
    }
}
