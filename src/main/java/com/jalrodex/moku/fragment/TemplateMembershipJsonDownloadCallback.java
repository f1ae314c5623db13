package com.jalrodex.moku.fragment;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.jalrodex.moku.Utils.LoadingDialogUtils;
import com.jalrodex.moku.Utils.MessageUtils;
import com.jalrodex.moku.bean.DownLoadTemplateBean;
import com.jalrodex.moku.bean.EditTemplateBean;
import com.jalrodex.moku.bean.TemplatesBean;
import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;

/**
 * Wraps a template's JSON with its list entry's id and hasModule flag, then hands file downloading
 * to the UI thread.
 */
class TemplateMembershipJsonDownloadCallback extends StringCallback {
	final MembershipBenefitsFragment fragment;
	final TemplatesBean.TemplateBean templateBean;

	TemplateMembershipJsonDownloadCallback(MembershipBenefitsFragment fragment, TemplatesBean.TemplateBean templateBean) {
		this.fragment = fragment;
		this.templateBean = templateBean;
	}

	@Override
	public void onResponse(String response, int id) {
		// This local shadows the field. this.templateBean below is the list entry, not the new
		// download bean.
		DownLoadTemplateBean templateBean = new DownLoadTemplateBean();
		EditTemplateBean editJson;
		try {
			editJson = new Gson().fromJson(response, EditTemplateBean.class);
		} catch (JsonParseException e) {
			onError(null, e, id);
			return;
		}
		templateBean.templateID = this.templateBean.id;
		templateBean.templateJson = response;
		templateBean.editTemplateBean = editJson;
		templateBean.hasModule = this.templateBean.hasModule;
		fragment.getActivity().runOnUiThread(new TemplateDownloadRunnable(this, templateBean));
	}

	@Override
	public void onError(Call call, Exception e, int id) {
		// Only the error path dismisses the loading dialog here. On success it stays up until the
		// file download callback dismisses it.
		LoadingDialogUtils.dismiss();
		MessageUtils.showToast("下载失败");
	}
}
