/*
 * Loads a watermark for the tool screen. It reads the image URL and a JSON config from the
 * launching intent, parses the config with Gson into WaterMarkConfig, and asks Glide for the image
 * as a bitmap. The config and a freshly generated id go to WaterMarkBitmapTarget.
 */
package com.jalrodex.moku.activity;

import android.app.Activity;
import android.content.Intent;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.jalrodex.moku.bean.WaterMarkConfig;

/**
 * 加载水印逻辑
 */

class ToolLoadWatermarkRunnable implements Runnable {
    final ToolActivity activity;

    ToolLoadWatermarkRunnable(ToolActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        Intent intent = activity.getIntent();
        String url = intent.getStringExtra("url");
        //获取到水印的地址
        String json = intent.getStringExtra("json");
        //获取到水印的json
        String uuid = activity.generateUuid();

        // The id generated above is created once per run and travels to the target together with
        // the parsed config.
        Gson g = new Gson();
        //将json串转成对象
        WaterMarkConfig map = g.fromJson(json, WaterMarkConfig.class);
        Glide.with((Activity) activity.activity)
                .asBitmap()
                .load(url).into(new WaterMarkBitmapTarget(this, map, uuid));

        //使用此Glide下载水印
    }
}
