/*
 * Shows sticker thumbnails with their download state. A row shows either a CircleDisplay progress
 * ring while a download runs, or a download badge and shadow when the sticker's file is missing
 * from external storage. Rows are reused through a ButterKnife-bound holder, and the ring is set
 * up once, when its view is inflated.
 */
package com.jalrodex.moku.adapter;

import android.content.Context;
import android.os.Environment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.makeramen.roundedimageview.RoundedImageView;
import com.jalrodex.moku.R;
import com.jalrodex.moku.rest.model.StickerListResult;
import com.jalrodex.moku.util.ImageHelper;
import com.jalrodex.moku.view.widget.CircleDisplay;

import java.io.File;

public class SticklistAdapter extends MkBaseAdapter<StickerListResult.StickerItem> {

    public SticklistAdapter(Context context) {
        super(context);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.mk_category_sticker_item, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
            // The ring is made display-only once, at creation; recycled views keep these settings,
            // so they are not reapplied.
            holder.progress.setTouchEnabled(false);
            holder.progress.setDrawInnerCircle(false);
            holder.progress.setDrawText(false);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        final StickerListResult.StickerItem item = getItem(position);
        // Progress below 0 or at 100 or more counts as no running download. For example, 50 shows
        // the ring at 50 of 100 with the shadow and no badge, while -1 hides the ring and checks
        // the file instead.
        if (item.getDownload_progress() < 0 || item.getDownload_progress() >= 100) {
            holder.progress.setVisibility(View.GONE);
            // The sticker counts as downloaded when a file with the item's name exists under
            // Moku/template in external storage, which is checked on each bind.
            String filePath = Environment.getExternalStorageDirectory() + "/Moku/template/" + item.getName();
            File file = new File(filePath);
            if (!file.exists()) {
                holder.download.setVisibility(View.VISIBLE);
                holder.imageView_shadow.setVisibility(View.VISIBLE);

            } else {
                holder.download.setVisibility(View.GONE);
                holder.imageView_shadow.setVisibility(View.GONE);
            }
        } else {
            holder.progress.setVisibility(View.VISIBLE);
            holder.progress.showValue(item.getDownload_progress(), 100.0F, false);
            holder.download.setVisibility(View.GONE);
            holder.imageView_shadow.setVisibility(View.VISIBLE);
        }

        // The thumbnail is loaded on every bind, whatever the download state.
        ImageHelper.displayImage(item.getThumbnails(), holder.icon, null);
        return convertView;
    }


    /**
     * Binds the row's views once in its constructor, so getView only reads fields.
     */
    public static class ViewHolder {
        @BindView(R.id.imageView)
        RoundedImageView icon;

        @BindView(R.id.download)
        View download;

        @BindView(R.id.imageView_shadow)
        View imageView_shadow;

        @BindView(R.id.progress)
        CircleDisplay progress;


        public ViewHolder(View root) {
            ButterKnife.bind(this, root);
        }
    }


}
