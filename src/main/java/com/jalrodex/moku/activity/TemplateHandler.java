/*
 * Main-thread handler that runs the template screen's state machine, keyed by message code. Code 0
 * starts loading; 5 and 6 finish it; 2 records a finished download; 3, 7 and 4 handle a failed
 * download and retry. Codes 0, 5 and 6 share the activity's needsRefresh flag, which decides
 * whether the buy-feed step is skipped.
 */
package com.jalrodex.moku.activity;

import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.jalrodex.moku.Utils.AppConfig;
import com.jalrodex.moku.Utils.BuyFeedsRepository;
import com.jalrodex.moku.Utils.CustomEventUtils;
import com.jalrodex.moku.Utils.LoadingDialogUtils;
import com.jalrodex.moku.bean.DownLoadTemplateBean;
import com.jalrodex.moku.view.PieProgress;

class TemplateHandler extends Handler {
    final TemplateActivity activity;

    TemplateHandler(TemplateActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 0:
                // Logged-in users get exclusive templates loaded; needsRefresh is set so later
                // code-5 and code-6 messages end with initData.
                if (AppConfig.isLoggedIn()) {
                    activity.needsRefresh = true;
                    activity.loadExclusiveTemplates();
                } else {
                    LoadingDialogUtils.dismiss();
                    activity.initData();
                }
                break;
            // Only closes the loading dialog.
            case 1:
                LoadingDialogUtils.dismiss();
                break;
            case 2:  //成功
                // obj must be a DownLoadTemplateBean; the template JSON is stored under its id and
                // the download is logged with its URL.
                DownLoadTemplateBean bean = (DownLoadTemplateBean) msg.obj;
                activity.templateStore.addTemplate(bean.templateID, bean.templateJson);
                CustomEventUtils.recordDownload("template", bean.templateID, bean.downLoadUrl);
                //隐藏进度条以及加载图标
                bean.templateProgress.setVisibility(View.GONE);
                bean.templateLoadingIcon.setVisibility(View.GONE);
                bean.templateCover.setVisibility(View.GONE);
                break;
            case 3:
                // On this code obj is the failed item's PieProgress, not a bean; the fail view is
                // shown, and code 7 is queued one second later to hide it.
                PieProgress progress = (PieProgress) msg.obj;
                progress.setVisibility(View.GONE);
                activity.downloadFailView.setVisibility(View.VISIBLE);
                activity.handler.sendEmptyMessageDelayed(7, 1000);
                break;
            // Falls into case 4. Code 7 sent by case 3 is empty, so obj is null: the fail view is
            // hidden and downloadAssets is skipped.
            case 7:
                activity.downloadFailView.setVisibility(View.GONE);
                // falls through
            case 4:
                // Code 4 carries the bean to download; the null check covers empty messages
                // arriving through case 7.
                DownLoadTemplateBean templateBean = (DownLoadTemplateBean) msg.obj;
                if (templateBean != null) {
                    activity.downloadAssets(templateBean);
                }
                break;
            case 5:
                // Returns early so the buy-feed request is skipped once a refresh is pending.
                if (activity.needsRefresh) {
                    LoadingDialogUtils.dismiss();
                    activity.initData();
                    return;
                }
                // Otherwise fetches the user's purchased items; TemplateLoadListener applies them
                // to the adapters.
                BuyFeedsRepository.getInstance(activity.activity).
                        loadBuyFeeds(activity.userId, new TemplateLoadListener(this));
                break;
            case 6:
                // Unlike case 5, this code does nothing when no refresh is pending.
                if (activity.needsRefresh) {
                    LoadingDialogUtils.dismiss();
                    activity.initData();
                }
                break;
            default:
                break;
        }
    }
}
