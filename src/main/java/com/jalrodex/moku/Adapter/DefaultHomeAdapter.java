/*
 * Renders the default home cards, each with a background image, a title, a subtitle and a use
 * button, and opens the card's target screen on tap. Both the whole row and its use button carry
 * the item's schemaItem as their tag and share one listener. That listener starts the tag as an
 * activity when the tag is a Class.
 */
package com.jalrodex.moku.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jalrodex.moku.R;
import com.jalrodex.moku.model.DefaultCardItem;

public class DefaultHomeAdapter extends MkBaseAdapter<DefaultCardItem> {
    private View.OnClickListener mOnClick = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // A tag that is not a Class, such as a null schemaItem, makes the click do nothing.
            if (v.getTag() instanceof Class) {
                mContext.startActivity(new Intent(mContext, (Class) v.getTag()));
            }
        }
    };

    public DefaultHomeAdapter(Context ctx) {
        super(ctx);
    }

    @Override
    public View getView(int position, View v, ViewGroup container) {
        ViewHolder holder;
        // Later in this method the row's own tag is overwritten with schemaItem. A recycled row
        // therefore no longer holds its ViewHolder, and this instanceof check makes it inflate a
        // fresh one.
        if (v == null || !(v.getTag() instanceof ViewHolder)) {
            v = LayoutInflater.from(mContext).inflate(R.layout.mk_default_home_item, container, false);
            holder = new ViewHolder(v);
            v.setTag(holder);
        } else {
            holder = (ViewHolder) v.getTag();
        }
        final DefaultCardItem currentItem = getItem(position);
        holder.img.setBackgroundResource(currentItem.img);
        holder.title.setText(currentItem.title);
        holder.count.setText(currentItem.subTitle);
        // The use button's tag is reset on each bind, so the shared listener always starts this
        // row's activity.
        holder.use.setTag(currentItem.schemaItem);
        holder.use.setOnClickListener(mOnClick);
        // 点击整体
        v.setTag(currentItem.schemaItem);
        v.setOnClickListener(mOnClick);
        return v;
    }

    static class ViewHolder {
        @BindView(R.id.image)
        ImageView img;
        @BindView(R.id.title)
        TextView title;
        @BindView(R.id.count)
        TextView count;
        @BindView(R.id.use)
        TextView use;
        public ViewHolder(View itemView) {
            ButterKnife.bind(this, itemView);
        }
    }
}
