/*
 * Runnable that starts the fragment's downloadTemplateFiles, pairing the DownLoadTemplateBean it
 * was built with and the callback's templateBean.
 */
package com.jalrodex.moku.fragment;

import com.jalrodex.moku.bean.DownLoadTemplateBean;

class TemplateDownloadRunnable implements Runnable {
	final TemplateMembershipJsonDownloadCallback callback;
	final DownLoadTemplateBean bean;

	TemplateDownloadRunnable(TemplateMembershipJsonDownloadCallback callback, DownLoadTemplateBean bean) {
		this.callback = callback;
		this.bean = bean;
	}

	@Override
	public void run() {
		callback.fragment.downloadTemplateFiles(bean, callback.templateBean);
	}
}
