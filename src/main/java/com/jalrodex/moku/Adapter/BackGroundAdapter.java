/*
 * Feeds a background picker whose first six items are bundled drawables, followed by the
 * backgrounds the user uploaded, which are fetched from the static host. Both kinds load through
 * Glide with the same rounded-corner transform. Every image view gets the single click listener
 * passed in, with its adapter position stored as a tag.
 */
package com.jalrodex.moku.Adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.jalrodex.moku.R;

import java.util.List;

import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

public class BackGroundAdapter extends RecyclerView.Adapter<BackGroundAdapter.BackgroundViewHolder> {
    private Context context;
    private View.OnClickListener clickListener;
    private int[] backgroundIds = new int[]{R.drawable.puzzle_bg_one, R.drawable.puzzle_bg_two, R.drawable.puzzle_bg_three, R.drawable.puzzle_bg_four, R.drawable.puzzle_bg_five, R.drawable.puzzle_bg_six};
    private List<String> uploadedUrls;

    public BackGroundAdapter(Context context, List<String> uploadUrl, View.OnClickListener clickListener) {
        this.context = context;
        this.clickListener = clickListener;
        this.uploadedUrls = uploadUrl;
    }

    public void onBindViewHolder(BackgroundViewHolder holder, int position) {
        // All views share one listener, so this position tag under imageloader_uri is what tells
        // the items apart.
        holder.image.setTag(R.id.imageloader_uri, position);
        RequestOptions options;
        // Positions below 6 map straight to backgroundIds; position 8 maps to uploadedUrls index
        // 2.
        if (position < this.backgroundIds.length) {
            options = new RequestOptions().transform(new RoundedCornersTransformation(5, 0));
            Glide.with(this.context).load(Integer.valueOf(this.backgroundIds[position])).apply(options).into(holder.image);
        } else {
            String imgUrl = "http://static.example/" + this.uploadedUrls.get(position - this.backgroundIds.length);
            // The timestamp query gives each bind a new Glide cache key, so an upload replaced
            // under the same path is fetched again rather than served from cache.
            imgUrl = imgUrl + "?t=" + System.currentTimeMillis();
            options = new RequestOptions().transform(new RoundedCornersTransformation(5, 0));
            Glide.with(this.context).load(imgUrl).apply(options).into(holder.image);
        }
        holder.image.setOnClickListener(this.clickListener);
    }

    public int getItemCount() {
        // A null upload list still shows the six bundled backgrounds.
        return this.uploadedUrls == null ? this.backgroundIds.length : this.uploadedUrls.size() + this.backgroundIds.length;
    }

    public BackgroundViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new BackgroundViewHolder(View.inflate(this.context, R.layout.background_single_item, null));
    }

    class BackgroundViewHolder extends RecyclerView.ViewHolder {
        ImageView image;

        BackgroundViewHolder(View itemView) {
            super(itemView);
            this.image = itemView.findViewById(R.id.iv_recycler_item);
        }
    }
}
