/*
 * Pages through sticker commodities for one selected sticker in a three-column grid built on
 * BaseListFragment. loadData posts a page request, and the reply goes to StickerSellCallback
 * together with the Gson instance used to build the request. createAdapter sets up the grid layout
 * and spacing and turns on refresh and load-more. setSelectedSticker must be called before the
 * first load, because the request reads the sticker's id.
 */
package com.jalrodex.moku.fragment;

import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.jalrodex.moku.Adapter.PersonalStickerItem;
import com.jalrodex.moku.Utils.ScreenUtils;
import com.jalrodex.moku.Utils.TokenUtils;
import com.jalrodex.moku.base.BaseListFragment;
import com.jalrodex.moku.bean.PersonalSticker;
import com.jalrodex.moku.bean.PersonalStickerSell;
import com.jalrodex.moku.view.GridOffsetsItemDecoration;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.builder.PostFormBuilder;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PersonalStickerFragment extends BaseListFragment {
    public static PersonalStickerFragment newInstance() {
        PersonalStickerFragment fragment = new PersonalStickerFragment();
        return fragment;
    }
    /**
     * Seconds since the epoch, fixed when the fragment is created and reused for every page and
     * refresh; for example, 12345 ms gives 12.
     */
    private long loadTime = System.currentTimeMillis() / 1000;
    List<PersonalStickerSell.DataBean> sellItems;
    PersonalStickerSell sellInfo;
    PersonalSticker.DataBean selectedSticker;

    private void requestStickers() {

        // The token and the times field both come from loadTime, so they match on every request;
        // only page changes between requests.
        String token = TokenUtils.createToken("APP_LOGIN_SALT_" + loadTime);
        Map<String, String> requestMap = new HashMap<>();
        requestMap.put("id", String.valueOf(this.selectedSticker.getId()));
        requestMap.put("times", String.valueOf(loadTime));
        requestMap.put("page", String.valueOf(page));
        requestMap.put("token", token);
        Gson gson = new Gson();
        String json = gson.toJson(requestMap);
        Map<String, String> params = new HashMap<>();
        params.put("data", json);
        PostFormBuilder postBuilder = OkHttpUtils.post().url("https://api.app.example/home/wechat_business_api/chargeCommodity.json");
        postBuilder.params(params).build().execute(new StickerSellCallback(this, gson));
    }

    @Override
    protected void loadData() {
        requestStickers();
    }

    @Override
    protected BaseQuickAdapter createAdapter() {
        BaseQuickAdapter adapter = new PersonalStickerItem(dataList, sellItems);
        layoutManager = new GridLayoutManager(context, 3);
        // Padding is 15dp on the left, top and bottom and 0 on the right, converted to pixels for
        // the current screen.
        mRecyclerView.setPadding(ScreenUtils.dp2px(context, 15), ScreenUtils.dp2px(context, 15),
                ScreenUtils.dp2px(context, 0), ScreenUtils.dp2px(context, 15));
        itemDecoration = new GridOffsetsItemDecoration(1,
                ScreenUtils.dp2px(context, 15), ScreenUtils.dp2px(context, 15));
        refreshEnabled = true;
        loadMoreEnabled = true;
        return adapter;
    }

    @Override
    public void onItemClick(View view, int position) {

    }


    public void setSelectedSticker(PersonalSticker.DataBean data) {
        selectedSticker = data;
    }


}
