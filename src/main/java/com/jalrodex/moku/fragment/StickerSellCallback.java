/*
 * String callback for the personal sticker sale list. A body containing "success" is parsed with
 * the shared Gson into sellInfo, and its data becomes sellItems, which is passed to setData. On
 * error, page 1 clears dataList and shows it empty, while any later page posts RetryLoadRunnable
 * on the recycler view.
 */
package com.jalrodex.moku.fragment;

import com.google.gson.Gson;
import com.jalrodex.moku.bean.PersonalStickerSell;
import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;

class StickerSellCallback extends StringCallback {
    final PersonalStickerFragment fragment;
    final Gson gson;
    StickerSellCallback(PersonalStickerFragment fragment, Gson gson) {
        this.fragment = fragment;
        this.gson = gson;
    }
    @Override
    public void onResponse(String response, int id) {
        fragment.dismissLoading();
        if(response.contains("success")){
            fragment.sellInfo = gson.fromJson(response, PersonalStickerSell.class);
            fragment.sellItems = fragment.sellInfo.getData();
            // A null data list still goes to setData, but first the selected sticker's id is
            // posted on the default EventBus.
            if(fragment.sellItems ==null){
                EventBus.getDefault().post(fragment.selectedSticker.getId());
            }
            fragment.setData(fragment.sellItems);
        }
    }
    @Override
    public void onError(Call call, Exception e, int id) {
        fragment.dismissLoading();
        if(fragment.page==1){
            fragment.dataList.clear();
            fragment.setData(fragment.dataList);
        }
        if(fragment.page!=1){
            fragment.mRecyclerView.postDelayed(new RetryLoadRunnable(this),500);
        }
    }
}
