/*
 * Opens StickerDetailActivity for a tapped recent sticker package. The StickerUrl stored at the
 * tapped position supplies the package's sticker list, kept as JSON, and its name, url, download,
 * description, prices, id and type. These all go into the intent's Bundle. The sticker screen
 * starts the detail screen and then finishes itself.
 */
package com.jalrodex.moku.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.google.gson.Gson;
import com.jalrodex.moku.bean.StickerPicture;
import com.jalrodex.moku.bean.StickerUrl;

import java.util.ArrayList;
import java.util.List;

class StickerRecentItemClickListener implements AdapterView.OnItemClickListener {
    final StickerActivity.TabPagerAdapter tabPagerAdapter;

    StickerRecentItemClickListener(StickerActivity.TabPagerAdapter tabPagerAdapter) {
        this.tabPagerAdapter = tabPagerAdapter;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Bundle mBundle;
        Intent intent = new Intent(this.tabPagerAdapter.stickerActivity.activity, StickerDetailActivity.class);

        Gson gson = new Gson();
        // The JSON is turned back into a list with StickerListTypeToken's type. That type carries
        // the StickersBean element type, which Gson needs to build beans instead of generic maps.
        String json = ((StickerUrl) this.tabPagerAdapter.stickerActivity.stickerUrls.get(position)).getJson();
        List<StickerPicture.DataBean.PackagesBean.StickersBean> list = (ArrayList) gson.fromJson(json, new StickerListTypeToken(this).getType());
        mBundle = new Bundle();
        // Gson builds an ArrayList for a List type, so this cast holds and the list can be stored
        // as a Serializable.
        mBundle.putSerializable("stickers", (ArrayList) list);
        mBundle.putString("name", ((StickerUrl) this.tabPagerAdapter.stickerActivity.stickerUrls.get(position)).getName());
        mBundle.putString("url", ((StickerUrl) this.tabPagerAdapter.stickerActivity.stickerUrls.get(position)).getUrl());
        mBundle.putString("downLoad", ((StickerUrl) this.tabPagerAdapter.stickerActivity.stickerUrls.get(position)).getDownload());
        mBundle.putString("description", ((StickerUrl) this.tabPagerAdapter.stickerActivity.stickerUrls.get(position)).getDescription());
        mBundle.putString("sellPrice", ((StickerUrl) this.tabPagerAdapter.stickerActivity.stickerUrls.get(position)).getSellPrice());
        mBundle.putString("id", ((StickerUrl) this.tabPagerAdapter.stickerActivity.stickerUrls.get(position)).getId());
        mBundle.putString("vipPrice", ((StickerUrl) this.tabPagerAdapter.stickerActivity.stickerUrls.get(position)).getVipPrice());
        mBundle.putString("type", ((StickerUrl) this.tabPagerAdapter.stickerActivity.stickerUrls.get(position)).getType());
        intent.putExtras(mBundle);

        this.tabPagerAdapter.stickerActivity.startActivity(intent);
        // Finishing right after the start removes this screen from the back stack, so Back from
        // the detail screen does not return here.
        this.tabPagerAdapter.stickerActivity.finish();
    }
}
