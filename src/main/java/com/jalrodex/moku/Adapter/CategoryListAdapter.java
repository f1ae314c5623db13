/*
 * Builds one grid cell per template in a category, reusing the sticker row's ViewHolder so that
 * the same progress circle, download badge and shadow views apply. getView inflates a cell only
 * when no recycled view is given, and it configures the CircleDisplay once at inflation. On every
 * call it then sets visibility from the item's download_progress and from whether the template
 * exists on external storage, and it loads the thumbnail.
 */
package com.jalrodex.moku.adapter;

import android.content.Context;
import android.os.Environment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.jalrodex.moku.R;
import com.jalrodex.moku.model.Template;
import com.jalrodex.moku.util.ImageHelper;

import java.io.File;

/**
 * Templates of a category with their download state, as SticklistAdapter shows stickers: a
 * progress circle while downloading, otherwise a download button when the unpacked template is
 * not on disk.
 */
public class CategoryListAdapter extends MkBaseAdapter<Template.TemplateItem> {

    public CategoryListAdapter(Context context) {
        super(context);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        SticklistAdapter.ViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.mk_category_template_item, parent, false);
            holder = new SticklistAdapter.ViewHolder(convertView);
            convertView.setTag(holder);
            // Touch, the inner circle and text are turned off once per inflated cell. Recycled
            // cells keep these settings, so the else branch does not repeat them.
            holder.progress.setTouchEnabled(false);
            holder.progress.setDrawInnerCircle(false);
            holder.progress.setDrawText(false);
        } else {
            holder = (SticklistAdapter.ViewHolder) convertView.getTag();
        }
        Template.TemplateItem item = getItem(position);
        // Below 0 (failed or never started) or at 100 no download runs.
        if (item.getDownload_progress() < 0 || item.getDownload_progress() >= 100) {
            holder.progress.setVisibility(View.GONE);
            // The template counts as installed when a file or folder named after getTemplateName
            // exists under Moku/template on external storage. The check runs again on every bind.
            File file = new File(Environment.getExternalStorageDirectory() + "/Moku/template/" + item.getTemplateName());
            int state = file.exists() ? View.GONE : View.VISIBLE;
            holder.download.setVisibility(state);
            holder.imageView_shadow.setVisibility(state);
        } else {
            holder.progress.setVisibility(View.VISIBLE);
            // Example: a progress of 42 fills the circle to 42 of 100, hides the download badge
            // and keeps the shadow shown.
            holder.progress.showValue(item.getDownload_progress(), 100.0F, false);
            holder.download.setVisibility(View.GONE);
            holder.imageView_shadow.setVisibility(View.VISIBLE);
        }
        ImageHelper.displayImage(item.getThumbnails_r(), holder.icon, null);
        return convertView;
    }
}
