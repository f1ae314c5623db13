package com.jalrodex.moku;

/**
 * Item callbacks of the app's lists.
 */
public interface ItemCallbacks {
    /** The list listener of {@link com.jalrodex.moku.listener.OnItemClickListener}, under this name. */
    interface OnItemClickListener extends com.jalrodex.moku.listener.OnItemClickListener {
    }
}
