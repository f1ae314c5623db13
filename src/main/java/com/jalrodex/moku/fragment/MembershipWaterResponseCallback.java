/*
 * Handles the membership watermark response. It parses the body into a PersonalWaterDownLoad and
 * keeps the data JSON and its original URL on the fragment. It then saves a WaterMarkerTable row
 * keyed by the watermark id, opens the image picker and tracks the event. Both outcomes first
 * dismiss the loading dialog, and an error only shows a toast.
 */
package com.jalrodex.moku.fragment;

import com.google.gson.Gson;
import com.jalrodex.moku.Utils.LoadingDialogUtils;
import com.jalrodex.moku.Utils.MessageUtils;
import com.jalrodex.moku.Utils.PictureHelper;
import com.jalrodex.moku.activity.MainActivity;
import com.jalrodex.moku.bean.PersonalWaterDownLoad;
import com.jalrodex.moku.bean.WaterMarkerTable;
import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;

class MembershipWaterResponseCallback extends StringCallback {
	final MembershipBenefitsFragment fragment;

	MembershipWaterResponseCallback(MembershipBenefitsFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onResponse(String response, int id) {
		LoadingDialogUtils.dismiss();
		Gson gson = new Gson();
		PersonalWaterDownLoad downloadData = gson.fromJson(response, PersonalWaterDownLoad.class);
		PersonalWaterDownLoad.DataBean data = downloadData.getData();
		// The same JSON string is kept on the fragment and stored in the table row, so both hold
		// identical data.
		fragment.json = gson.toJson(data);
		fragment.path = downloadData.getData().getOriginalUrl();
		WaterMarkerTable marker = new WaterMarkerTable();
		marker.setWaterId(downloadData.getData().getWaterid());
		marker.setDataJson(fragment.json);
		// The row is saved before the picker opens, so the watermark is already stored when the
		// picker appears.
		MainActivity.database.saveWaterMarkerTable(marker);
		PictureHelper.openImagePicker(fragment.context, 9);
		fragment.trackEvent("vip-专属水印", "水印类型", marker.getWaterId());
	}

	@Override
	public void onError(Call call, Exception e, int id) {
		LoadingDialogUtils.dismiss();
		MessageUtils.showToast("加载失败，请稍后再试！");
	}
}
