/*
 * Handles ExclusiveFragment's download messages on the handler's thread, using the values of the
 * fragment's constants: 2 save, 3 failed, 4 start, 7 hide the failure notice. It works directly on
 * the fragment's templateDb, views and handler field.
 */
package com.jalrodex.moku.fragment;

import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.jalrodex.moku.bean.DownLoadTemplateBean;
import com.jalrodex.moku.view.PieProgress;

class ExclusiveHandler extends Handler {
    final ExclusiveFragment fragment;

    ExclusiveHandler(ExclusiveFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            default:
                break;
            case 2:
                // all resources downloaded: store the template and hide the progress overlay
                DownLoadTemplateBean downLoadTemplateBean = (DownLoadTemplateBean) msg.obj;
                // Once templateID and templateJson are stored, hasTemplate is true, so the next
                // tap on this template opens the editor instead of downloading.
                fragment.templateDb.addTemplate(downLoadTemplateBean.templateID, downLoadTemplateBean.templateJson);
                downLoadTemplateBean.templateProgress.setVisibility(View.GONE);
                downLoadTemplateBean.templateLoadingIcon.setVisibility(View.GONE);
                downLoadTemplateBean.templateCover.setVisibility(View.GONE);
                break;
            case 3:
                // In this case msg.obj is the item's PieProgress, not a bean. The failure notice
                // stays for one second, until code 7 hides it.
                PieProgress progress = (PieProgress) msg.obj;
                progress.setVisibility(View.GONE);
                fragment.download_fail.setVisibility(View.VISIBLE);
                fragment.handler.sendEmptyMessageDelayed(7, 1000);
                break;
            case 4:
                DownLoadTemplateBean downLoadTemplateBean1 = (DownLoadTemplateBean) msg.obj;
                // A null bean is ignored; any other bean starts the resource download stage.
                if (downLoadTemplateBean1 != null) {
                    fragment.downloadResources(downLoadTemplateBean1);
                }
                break;
            case 7:
                fragment.download_fail.setVisibility(View.GONE);
                break;
        }
    }
}
