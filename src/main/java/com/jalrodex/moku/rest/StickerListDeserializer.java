package com.jalrodex.moku.rest;

import android.text.TextUtils;

import com.b.a.aa;
import com.b.a.ab;
import com.b.a.v;
import com.b.a.w;
import com.b.a.x;
import com.jalrodex.moku.rest.model.StickerListResult;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class StickerListDeserializer implements w {
/**
 * 解析 "data": {"ver": ..., "sticker": {"class": [...], "projects": {...}, "stickers": {...}}}
 * 返回<StickerListResult>对象
 * */

    @Override
    public Object deserialize(x json, Type typeOfT, v context) throws ab {
        aa jsonObject = json.t();
        jsonObject = jsonObject.c("data").t();
        StickerListResult stickerListResult = new StickerListResult();
        stickerListResult.setVer(jsonObject.c("ver").d());
        //解析sticker
        aa stickerObject = jsonObject.c("sticker").t();
        //解析下载类别stickersType/////////////////////////////////////
        StickerListResult.TypeItem[] stickerTypes = (StickerListResult.TypeItem[]) context.a(stickerObject.c("class"), StickerListResult.TypeItem[].class);
        //解析stickersAll//////////////////////////////////////////////////////////////////////
        List<StickerListResult.StickerItem> allStickerItems = new ArrayList<>();
        //projects
        aa projectJsonObject = stickerObject.c("projects").t();
        //stickers
        aa stickersJsonObject = stickerObject.c("stickers").t();
        if (stickerTypes != null && stickerTypes.length > 0) {
            for (StickerListResult.TypeItem typeItem : stickerTypes) {
                if (!TextUtils.isEmpty(typeItem.getName())) {
                    List<StickerListResult.StickerItem> stickerItems = new ArrayList<>();
                    String[] name2 = (String[]) context.a(projectJsonObject.c(typeItem.getName()), String[].class);
                    if (name2 != null && name2.length > 0) {
                        for (String stickerName : name2) {
                            if (!TextUtils.isEmpty(stickerName)) {
                                x jsonElement2 = stickersJsonObject.c(stickerName);

                                StickerListResult.StickerItem stickerItem = (StickerListResult.StickerItem) context.a(jsonElement2, StickerListResult.StickerItem.class);
                                allStickerItems.add(stickerItem);
                                stickerItems.add(stickerItem);
                            }
                        }
                    }
                    typeItem.setStickerItems(stickerItems);
                }
            }
        }

        stickerListResult.setStickerTypes(Arrays.asList(stickerTypes));
        stickerListResult.setAllStickerItems(allStickerItems);
        return stickerListResult;
    }
}
