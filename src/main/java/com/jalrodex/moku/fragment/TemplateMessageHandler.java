/*
 * Runs TemplateFragment's loading and download steps in order on the handler's thread, keyed by
 * message code. Code 0 means categories loaded; for a logged-in user it leads to the
 * exclusive-template request, whose result (5) or failure (6) builds the tabs. A logged-out user
 * gets tabs at once. Codes 2, 3, 4 and 7 handle saved, failed and finished template downloads.
 */
package com.jalrodex.moku.fragment;

import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.jalrodex.moku.Utils.AppConfig;
import com.jalrodex.moku.Utils.BuyFeedsRepository;
import com.jalrodex.moku.Utils.CustomEventUtils;
import com.jalrodex.moku.Utils.LoadingDialogUtils;
import com.jalrodex.moku.bean.DownLoadTemplateBean;
import com.jalrodex.moku.view.PieProgress;

class TemplateMessageHandler extends Handler {
    final TemplateFragment fragment;

    TemplateMessageHandler(TemplateFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 0:
                if (AppConfig.isLoggedIn()) {
                    // This marks the load as a first build, which makes codes 5 and 6 build the
                    // tabs instead of loading purchases.
                    fragment.pendingRefresh = true;
                    fragment.fetchExclusiveTemplates();
                } else {
                    LoadingDialogUtils.dismiss();
                    fragment.buildTabs();
                }
                break;
            case 1:
                LoadingDialogUtils.dismiss();
                break;
            case 2:
                // Saves the downloaded JSON under its template id, records the download event, and
                // hides that item's progress, loading icon and cover.
                DownLoadTemplateBean bean = (DownLoadTemplateBean) msg.obj;
                fragment.templateStore.addTemplate(bean.templateID, bean.templateJson);
                CustomEventUtils.recordDownload("template", bean.templateID, bean.downLoadUrl);
                bean.templateProgress.setVisibility(View.GONE);
                bean.templateLoadingIcon.setVisibility(View.GONE);
                bean.templateCover.setVisibility(View.GONE);
                break;
            case 3:
                PieProgress pp = (PieProgress) msg.obj;
                pp.setVisibility(View.GONE);

                fragment.failView.setVisibility(View.VISIBLE);
                // After one second, code 7 hides the fail view. That empty message carries no obj,
                // so case 4 below does nothing more for it.
                fragment.handler.sendEmptyMessageDelayed(7, 1000);
                break;
            case 7:
                fragment.failView.setVisibility(View.GONE);
                // falls through to handle a pending download
            case 4:
                DownLoadTemplateBean templateBean = (DownLoadTemplateBean) msg.obj;
                if (templateBean != null) {
                    fragment.onTemplateDownloaded(templateBean);
                }
                break;
            case 5:
                if (fragment.pendingRefresh) {
                    LoadingDialogUtils.dismiss();
                    fragment.buildTabs();
                } else {
                    // Without a pending first build, the user's purchase feed is loaded and
                    // TemplateBuyCallback updates the adapters.
                    BuyFeedsRepository.getInstance(fragment.context).loadBuyFeeds(fragment.userId, new TemplateBuyCallback(this));
                }
                break;
            case 6:
                if (fragment.pendingRefresh) {
                    LoadingDialogUtils.dismiss();
                    fragment.buildTabs();
                }
                break;
            default:
                break;
        }
    }
}
