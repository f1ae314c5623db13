/*
 * Renders home-page cards as image-only rows. A row layout is inflated only when no recycled view
 * is passed in. The item's jump value is stored as the row tag, and the item's img and the row's
 * ImageView are handed to ImageHelper.displayImage.
 */
package com.jalrodex.moku.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.jalrodex.moku.R;
import com.jalrodex.moku.rest.model.HomeData;
import com.jalrodex.moku.util.ImageHelper;

public class CardListAdapter extends MkBaseAdapter<HomeData.CardItem> {
    public CardListAdapter(Context ctx) {
        super(ctx);
    }

    @Override
    public View getView(int position, View v, ViewGroup container) {
        if (v == null) {
            v = LayoutInflater.from(mContext).inflate(R.layout.mk_cart_list_item, container, false);
        }
        // The tag is set again on every call, so a recycled row never keeps the jump value of the
        // item it showed before.
        v.setTag(getItem(position).jump);
        ImageView img = v.findViewById(R.id.card_image);
        ImageHelper.displayImage(getItem(position).img, img, null);
        return v;
    }
}
