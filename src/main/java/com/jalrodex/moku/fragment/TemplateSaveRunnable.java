/*
 * Runs on the UI thread after all template files have downloaded. It adds the template's id and
 * JSON to the fragment's template cache, then opens the editor for the template info.
 */
package com.jalrodex.moku.fragment;

class TemplateSaveRunnable implements Runnable {
	final TemplateFileDownloadCallback callback;

	TemplateSaveRunnable(TemplateFileDownloadCallback callback) {
		this.callback = callback;
	}

	@Override
	public void run() {
		callback.fragment.templateCache.addTemplate(callback.templateBean.templateID, callback.templateBean.templateJson);
		callback.fragment.openTemplateEditor(callback.templateInfo);
	}
}
