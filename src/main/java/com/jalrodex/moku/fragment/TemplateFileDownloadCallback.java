/*
 * Download callback for one file of a template; each instance writes only the slot at its own
 * index in the progress array it is given. When a file finishes, its slot is set to 1, and once
 * the slots sum to the file count the loading dialog closes and a toast appears. The template is
 * then cached and its editor opened on the UI thread. A failed file closes the dialog and shows a
 * failure toast, and its slot stays 0.
 */
package com.jalrodex.moku.fragment;

import com.jalrodex.moku.Utils.LoadingDialogUtils;
import com.jalrodex.moku.Utils.MessageUtils;
import com.jalrodex.moku.bean.DownLoadTemplateBean;
import com.jalrodex.moku.bean.TemplatesBean;
import com.zhy.http.okhttp.callback.FileCallBack;

import java.io.File;
import java.util.ArrayList;

import okhttp3.Call;
import okhttp3.Request;

class TemplateFileDownloadCallback extends FileCallBack {
	final MembershipBenefitsFragment fragment;
	final int[] progress;
	final int index;
	final ArrayList files;
	final DownLoadTemplateBean templateBean;
	final TemplatesBean.TemplateBean templateInfo;

	TemplateFileDownloadCallback(MembershipBenefitsFragment fragment, String destFileDir, String destFileName, int[] progress, int index, ArrayList files, DownLoadTemplateBean templateBean, TemplatesBean.TemplateBean templateInfo) {
		super(destFileDir, destFileName);
		this.fragment = fragment;
		this.progress = progress;
		this.index = index;
		this.files = files;
		this.templateBean = templateBean;
		this.templateInfo = templateInfo;
	}

	@Override
	public void onBefore(Request request, int id) {
		super.onBefore(request, id);
	}

	@Override
	public void onError(Call call, Exception e, int id) {
		LoadingDialogUtils.dismiss();
		MessageUtils.showToast("下载失败");
	}

	@Override
	public void onResponse(File response, int id) {
		// mark this file as done and continue once every file has finished
		progress[index] = 1;
		int flag = 0;
		for (int i = 0; i < progress.length; i++) {
			flag += progress[i];
		}
		// Example: with 3 files and progress [1, 0, 1], the finishing middle file raises the sum
		// to 3 and triggers completion; completion fires in whichever callback finishes last,
		// whatever its index.
		if (flag == files.size()) {
			LoadingDialogUtils.dismiss();
			MessageUtils.showToast("下载成功");
			// runOnUiThread moves the cache update and the editor launch onto the main thread;
			// getActivity() returns null once the fragment is detached, so this step needs the
			// fragment to still be attached.
			fragment.getActivity().runOnUiThread(new TemplateSaveRunnable(this));
		}
	}
}
