package com.jalrodex.moku.activity;

import com.jalrodex.moku.Utils.MessageUtils;
import com.jalrodex.moku.bean.CollectionBean;
import com.jalrodex.moku.network.DefaultResponseListener;
import com.jalrodex.moku.network.ResponseMessage;

/**
 * Answer to removing one post from the collection: it leaves the list once the server agrees.
 */
class CollectionDeleteResponseListener extends DefaultResponseListener {
    final CollectionActivity activity;
    final CollectionBean bean;

    CollectionDeleteResponseListener(CollectionActivity activity, CollectionBean bean) {
        this.activity = activity;
        this.bean = bean;
    }

    @Override
    public void onSuccess(ResponseMessage responseMessage, int code) {
        activity.collections.remove(bean);
        activity.collectionAdapter.notifyDataSetChanged();
        MessageUtils.showToast("删除成功");
    }
}
