/*
 * Applies template-screen updates on the handler's thread, switching on the message code. Codes
 * cover building tabs once categories arrive, starting a resource download, registering a finished
 * template and hiding its loading views, or showing a failure hint that is hidden again a second
 * later.
 */
package com.jalrodex.moku.activity;

import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.jalrodex.moku.bean.DownLoadTemplateBean;
import com.jalrodex.moku.view.PieProgress;

class OrderTemplateHandler extends Handler {
  final OrderTemplateActivity activity;

  OrderTemplateHandler(OrderTemplateActivity activity) {
    this.activity = activity;
  }

  @Override
  public void handleMessage(Message msg) {
      super.handleMessage(msg);
      switch (msg.what){
          case 7:
              // hide the failure hint, then fall through to download again
              activity.downloadFail.setVisibility(View.GONE);
          case 4:
              DownLoadTemplateBean bean2 = (DownLoadTemplateBean) msg.obj;
              // The delayed code 7 posted below carries no object, so this check lets it hide the
              // hint without starting a download.
              if (bean2!=null) {
                  activity.downloadResources(bean2);
              }
              break;
          case 0:
              activity.initTabs();
              break;
          case 2:
              // msg.obj must be a DownLoadTemplateBean; its JSON is stored under its ID before the
              // progress, icon and cover views are hidden.
              DownLoadTemplateBean bean = (DownLoadTemplateBean) msg.obj;
              activity.templateManager.addTemplate(bean.templateID,bean.templateJson);
              bean.templateProgress.setVisibility(View.GONE);
              bean.templateLoadingIcon.setVisibility(View.GONE);
              bean.templateCover.setVisibility(View.GONE);
              break;
          case 3:
              ((PieProgress)msg.obj).setVisibility(View.GONE);
              activity.downloadFail.setVisibility(View.VISIBLE);
              // The failure hint stays visible for 1000 ms before code 7 hides it.
              activity.mHandler.sendEmptyMessageDelayed(7,1000L);
              break;
      }
  }
}
