/*
 * Shows preview bitmaps, each with a checkbox that mirrors the item's checked flag, on top of
 * MkBaseAdapter, which holds the items in mData. getView reuses rows through a ButterKnife-bound
 * holder kept in the view's tag, and getData hands callers the backing list.
 */
package com.jalrodex.moku.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.makeramen.roundedimageview.RoundedImageView;
import com.jalrodex.moku.R;
import com.jalrodex.moku.model.PreviewItem;

import java.util.List;

public class PreviewAdapter extends MkBaseAdapter<PreviewItem> {
    public PreviewAdapter(Context context) {
        super(context);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder vh;
        // Rows are inflated and bound only when no recycled view is given; otherwise the holder
        // comes back from the tag.
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.mk_preview_item, parent, false);
            vh = new ViewHolder(convertView);
            convertView.setTag(vh);
        } else {
            vh = (ViewHolder) convertView.getTag();
        }

        PreviewItem item = getItem(position);
        vh.image.setImageBitmap(item.bitmap);
        // The checked state is set from the model on every bind so a recycled row shows the
        // current item; no listener is set here, so checked changes only when other code writes
        // it.
        vh.selectBox.setChecked(item.checked);
        return convertView;
    }

    @Override
    public int getCount() {
        return super.getCount();
    }

    /**
     * Returns the mData field itself, not a copy.
     */
    public List<PreviewItem> getData() {
        return mData;
    }

    @Override
    public PreviewItem getItem(int position) {
        return super.getItem(position);
    }

    static class ViewHolder {
        @BindView(R.id.imageView)
        RoundedImageView image;

        @BindView(R.id.select)
        CheckBox selectBox;


        public ViewHolder(View root) {
            ButterKnife.bind(this, root);
        }
    }
}
