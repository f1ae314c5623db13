package com.jalrodex.moku.Adapter;

import com.jalrodex.moku.network.DefaultResponseListener;
import com.jalrodex.moku.network.ResponseMessage;

class RemoveItemResponseListener extends DefaultResponseListener {
    final CloudItemAdapter adapter;
    final int position;

    RemoveItemResponseListener(CloudItemAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onFailure(Exception e, int requestCode) {
        super.onFailure(e, requestCode);
    }

    @Override
    public void onSuccess(ResponseMessage response, int requestCode) {
        // The row is removed only after the server reports success; position is captured earlier,
        // so it must still match adapter.items.
        adapter.items.remove(position);
        adapter.notifyItemRemoved(position);

    }
}
