/*
 * Handles the download reply for one personal watermark, hiding the loading dialog on both
 * outcomes. A response is parsed into PersonalWaterDownLoad, and its data object, the
 * re-serialised JSON and originalUrl are kept on the fragment. A WaterMarkerTable row with the
 * watermark id and that JSON is inserted into MainActivity.database, and finally the image picker
 * opens with 9.
 */
package com.jalrodex.moku.fragment;

import com.google.gson.Gson;
import com.jalrodex.moku.Utils.LoadingDialogUtils;
import com.jalrodex.moku.Utils.PictureHelper;
import com.jalrodex.moku.activity.MainActivity;
import com.jalrodex.moku.bean.PersonalWaterDownLoad;
import com.jalrodex.moku.bean.WaterMarkerTable;
import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;

class WaterDownloadCallback extends StringCallback {
    final PersonalWaterMarketFrangment fragment;
    WaterDownloadCallback(PersonalWaterMarketFrangment fragment) {
        this.fragment = fragment;
    }
    @Override
    public void onResponse(String response, int id) {
        LoadingDialogUtils.dismiss();
        Gson gson = new Gson();
        PersonalWaterDownLoad waterDownLoad = gson.fromJson(response,PersonalWaterDownLoad.class);
        fragment.downloadInfo = waterDownLoad.getData();
        // Only the data object is serialised, not the whole response, so the stored JSON lacks any
        // outer response fields.
        fragment.jsonData = gson.toJson(fragment.downloadInfo);
        fragment.pageUrl = waterDownLoad.getData().getOriginalUrl();
        WaterMarkerTable tableData = new WaterMarkerTable();
        tableData.setWaterId(waterDownLoad.getData().getWaterid());
        tableData.setDataJson(fragment.jsonData);
        MainActivity.database.insert(tableData);
        PictureHelper.openImagePicker(fragment.context, 9);
    }
    @Override
    public void onError(Call call, Exception e, int id) {
        LoadingDialogUtils.dismiss();
    }
}
