/*
 * Handles the network reply for an ExclusiveFragment list. Both callbacks first clear the loading
 * indicator and stop the pull-to-refresh spinner. A failure then shows the tv_none hint. A success
 * parses the reply into the bean class picked by the type string given at construction: "templet"
 * goes to TemplatesBean.TemplateBean and templateAdapter, "sticker" goes to StickerExclusiveBean
 * and stickerAdapter. Any other type string only clears the loading state.
 */
package com.jalrodex.moku.fragment;

import android.view.View;

import com.jalrodex.moku.bean.StickerExclusiveBean;
import com.jalrodex.moku.bean.TemplatesBean;
import com.jalrodex.moku.network.NetWorkUtils;
import com.jalrodex.moku.network.ResponseMessage;

import java.util.List;

class ExclusiveResponseListener implements NetWorkUtils.OnResponseListener {
    final ExclusiveFragment fragment;
    /**
     * Picks which bean class and adapter a success uses. The int type passed to each callback is
     * not read.
     */
    final String type;
    ExclusiveResponseListener(final ExclusiveFragment fragment, String type) {
        this.fragment = fragment;
        this.type=type;
    }

    @Override
    public void onFailure(Exception e, int type) {
        fragment.dismissLoading();
        fragment.mRefresh.setRefreshing(false);
        fragment. tv_none.setVisibility(View.VISIBLE);
    }
    @Override
    public void onSuccess(ResponseMessage responseMessage, int type) {
        fragment.dismissLoading();
        fragment.  mRefresh.setRefreshing(false);
        // Compared with equals on the constant, so a null type falls through both branches and the
        // response is ignored.
        if ("templet".equals(this.type)) {
            List<TemplatesBean.TemplateBean> data = responseMessage.getListData(TemplatesBean.TemplateBean.class);
            // An empty list shows tv_none and empties the adapter.
            if (data != null && data.size() > 0) {
                fragment. tv_none.setVisibility(View.GONE);
                fragment.templateAdapter.setTemplates(data);
            } else {
                fragment. tv_none.setVisibility(View.VISIBLE);
                fragment.templateAdapter.setTemplates(data);
            }
        } else if ("sticker".equals(this.type)) {
            List<StickerExclusiveBean> dataArray = responseMessage.getListData(StickerExclusiveBean.class);
            // Follows the same rule as the template branch: a null or empty list still goes to
            // setStickers after tv_none is shown.
            if (dataArray != null && dataArray.size() > 0) {
                fragment. tv_none.setVisibility(View.GONE);
                fragment.stickerAdapter.setStickers(dataArray);
            } else {
                fragment .   tv_none.setVisibility(View.VISIBLE);
                fragment.stickerAdapter.setStickers(dataArray);
            }
        }


    }
}
