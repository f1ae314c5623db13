/*
 * Turns the sticker catalogue response into a StickerListResult by joining three parts of the
 * sticker object: the class array of categories, the projects map from category name to sticker
 * keys, and the stickers map from key to sticker body. Each category gets its own list of parsed
 * stickers, and a flat list of all of them is built in category order.
 */
package com.jalrodex.moku.rest;

import android.text.TextUtils;

import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.jalrodex.moku.rest.model.StickerListResult;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class StickerListDeserializer implements JsonDeserializer {
/**
 * 解析 "data": {"ver": ..., "sticker": {"class": [...], "projects": {...}, "stickers": {...}}}
 * 返回<StickerListResult>对象
 * */

    @Override
    public Object deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
        JsonObject jsonObject = json.getAsJsonObject();
        // Requires a data object holding ver and sticker; if any of these is absent, get returns
        // null and the chained call throws a NullPointerException.
        jsonObject = jsonObject.get("data").getAsJsonObject();
        StickerListResult stickerListResult = new StickerListResult();
        stickerListResult.setVer(jsonObject.get("ver").getAsString());
        //解析sticker
        JsonObject stickerObject = jsonObject.get("sticker").getAsJsonObject();
        //解析下载类别stickersType/////////////////////////////////////
        StickerListResult.TypeItem[] stickerTypes = (StickerListResult.TypeItem[]) context.deserialize(stickerObject.get("class"), StickerListResult.TypeItem[].class);
        //解析stickersAll//////////////////////////////////////////////////////////////////////
        List<StickerListResult.StickerItem> allStickerItems = new ArrayList<>();
        //projects
        JsonObject projectJsonObject = stickerObject.get("projects").getAsJsonObject();
        //stickers
        JsonObject stickersJsonObject = stickerObject.get("stickers").getAsJsonObject();
        // Example: class [{name: "cute"}], projects {"cute": ["s1", "s2"]} and stickers holding s1
        // and s2 give category cute two items and the flat list the same two.
        if (stickerTypes != null && stickerTypes.length > 0) {
            for (StickerListResult.TypeItem typeItem : stickerTypes) {
                // Categories without a name stay in the result but get no item list set.
                if (!TextUtils.isEmpty(typeItem.getName())) {
                    List<StickerListResult.StickerItem> stickerItems = new ArrayList<>();
                    // A category missing from projects deserializes to null and ends up with an
                    // empty list.
                    String[] name2 = (String[]) context.deserialize(projectJsonObject.get(typeItem.getName()), String[].class);
                    if (name2 != null && name2.length > 0) {
                        for (String stickerName : name2) {
                            if (!TextUtils.isEmpty(stickerName)) {
                                JsonElement jsonElement2 = stickersJsonObject.get(stickerName);

                                // Each listing deserializes a new object, so a key named under two
                                // categories appears twice in the flat list as separate items; a
                                // key absent from stickers adds null.
                                StickerListResult.StickerItem stickerItem = (StickerListResult.StickerItem) context.deserialize(jsonElement2, StickerListResult.StickerItem.class);
                                allStickerItems.add(stickerItem);
                                stickerItems.add(stickerItem);
                            }
                        }
                    }
                    typeItem.setStickerItems(stickerItems);
                }
            }
        }

        // Needs the class array: when it is absent, stickerTypes is null and Arrays.asList throws.
        stickerListResult.setStickerTypes(Arrays.asList(stickerTypes));
        stickerListResult.setAllStickerItems(allStickerItems);
        return stickerListResult;
    }
}
