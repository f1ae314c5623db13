/*
 * Parses the team info response with Gson into a ConTeam and shows its active degree and
 * contribution in two text views. Each value is formatted with the pattern "0.00", so 3.456 shows
 * as "3.46". Responses whose text lacks "success" are ignored, and failures go only to the base
 * listener.
 */
package com.jalrodex.moku.fragment;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.jalrodex.moku.bean.ConTeam;
import com.jalrodex.moku.network.DefaultResponseListener;
import com.jalrodex.moku.network.ResponseMessage;

import java.text.DecimalFormat;

class CloudTeamInfoListener extends DefaultResponseListener {
	final CloudFragment fragment;

	CloudTeamInfoListener(CloudFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onFailure(Exception e, int Code) {
		super.onFailure(e, Code);
	}

	@Override
	public void onSuccess(ResponseMessage response, int Code) {
		// Success is decided by a plain substring test on the raw response text; the JSON is
		// parsed only when that test passes.
		if (response.getResponse().contains("success")) {
			ConTeam conTeam = new Gson().fromJson(response.getResponse(), ConTeam.class);
			DecimalFormat df = new DecimalFormat("0.00");
			String s = df.format(conTeam.getActiveDegree());
			String contribution = df.format(conTeam.getContribution());
			if (TextUtils.isEmpty(s)) {
				fragment.tvNumber.setText("0.00");
			}
			if (!TextUtils.isEmpty(s)) {
				fragment.tvNumber.setText(s);
			}
			// Falls back to "0.00" when the formatted contribution text is empty.
			if (TextUtils.isEmpty(contribution)) {
				fragment.tvBuildContribution.setText("0.00");
			}else {
				fragment.tvBuildContribution.setText(contribution);
			}
		}
	}
}
