/*
 * Receives the template category list for the order-template screen. Both outcomes close the
 * loading dialog. On success it stores the categories and asks the handler to build the tabs.
 */
package com.jalrodex.moku.activity;

import com.jalrodex.moku.Utils.LoadingDialogUtils;
import com.jalrodex.moku.bean.TemplateCategory;
import com.jalrodex.moku.network.DefaultResponseListener;
import com.jalrodex.moku.network.ResponseMessage;

class OrderTemplateCategoryListener extends DefaultResponseListener {
  final OrderTemplateActivity activity;

  OrderTemplateCategoryListener(OrderTemplateActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onFailure(Exception exception, int code) {
      LoadingDialogUtils.dismiss();
  }

  @Override
  public void onSuccess(ResponseMessage responseMessage, int code) {
      LoadingDialogUtils.dismiss();
      activity.categories = responseMessage.getListData(TemplateCategory.class);
      // allCategories is cleared and refilled in place rather than replaced, so any other
      // reference to that list sees the new items.
      activity.allCategories.clear();
      activity.allCategories.addAll(activity.categories);
      // Message 0 makes the handler call initTabs after the data is in place.
      activity.mHandler.sendEmptyMessage(0);

  }
}
