package com.jalrodex.moku.fragment;

import com.jalrodex.moku.network.NetWorkUtils;
import com.jalrodex.moku.network.ResponseMessage;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Stores the returned Url in fragment.classify and shows the red packet dialog when flag is true.
 */
class PreferenceGoodsTaokeUrlResponseListener implements NetWorkUtils.OnResponseListener {
	final PreferenceGoodsFragment fragment;

	PreferenceGoodsTaokeUrlResponseListener(PreferenceGoodsFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onSuccess(ResponseMessage response, int Code) {
		try {
			// A missing key throws JSONException, which is only printed. Url is read before flag,
			// so classify may change even when no dialog shows.
			JSONObject datas = new JSONObject(response.toString());
			JSONObject data = datas.getJSONObject("data");
			fragment.classify = data.getString("Url");
			boolean flag = data.getBoolean("flag");
			if (flag) {
				fragment.showRedPacketDialog();
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	@Override
	public void onFailure(Exception e, int Code) {
	}
}
