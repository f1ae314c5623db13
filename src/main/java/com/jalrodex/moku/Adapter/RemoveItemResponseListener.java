package com.jalrodex.moku.Adapter;

import com.jalrodex.moku.network.DefaultResponseListener;
import com.jalrodex.moku.network.ResponseMessage;

class RemoveItemResponseListener extends DefaultResponseListener {
    final CloudItemAdapter adapter;
    final int position;
    final Object item;

    RemoveItemResponseListener(CloudItemAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
        this.item = adapter.items.get(position);
    }

    @Override
    public void onFailure(Exception e, int requestCode) {
        super.onFailure(e, requestCode);
    }

    @Override
    public void onSuccess(ResponseMessage response, int requestCode) {
        // The row is removed only after the server reports success; the item is captured earlier,
        // so its current index is looked up again in adapter.items.
        int index = adapter.items.indexOf(item);
        if (index >= 0) {
            adapter.items.remove(index);
            adapter.notifyItemRemoved(index);
        }

    }
}
