/*
 * String callback for the personal watermark list. A body containing "success" is parsed with the
 * shared Gson into marketInfo, and its data list is stored and passed to setData. Any other body
 * changes nothing.
 */
package com.jalrodex.moku.fragment;

import com.google.gson.Gson;
import com.jalrodex.moku.bean.PersonalWaterMarkets;
import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;

class WaterMarketCallback extends StringCallback {
    final PersonalWaterMarketFrangment fragment;
    final Gson gson;
    WaterMarketCallback(PersonalWaterMarketFrangment fragment, Gson gson) {
        this.fragment = fragment;
        this.gson = gson;
    }
    @Override
    public void onResponse(String response, int id) {
        fragment.dismissLoading();
        if(response.contains("success")){
            fragment.marketInfo = gson.fromJson(response, PersonalWaterMarkets.class);
            fragment.marketItems = fragment.marketInfo.getData();
            fragment.setData(fragment.marketItems);
        }
    }
    @Override
    public void onError(Call call, Exception e, int id) {
        fragment.dismissLoading();
        // On error, page 1 clears dataList and shows it empty, while any later page schedules
        // RetryWaterMarketRunnable 500 ms later on the recycler view.
        if(fragment.page==1){
            fragment.dataList.clear();
            fragment.setData(fragment.dataList);
        }
        if(fragment.page!=1){
            fragment.mRecyclerView.postDelayed(new RetryWaterMarketRunnable(this),500);
        }
    }
}
