/*
 * Shows picked image paths in a grid, with a trailing add tile while fewer than maxSize images are
 * present. The add tile forwards taps to the OnAddClickListener through GridImageAddListener.
 * Picture tiles load with Glide, get a delete handler when showDelete is set, and report taps
 * through GridImageItemClickListener when an item listener exists. The adapter owns the images
 * list and fills it by copying in setImages, while selectedIds is a separate list kept for
 * callers.
 */
package com.jalrodex.moku.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.jalrodex.moku.R;

import java.util.ArrayList;
import java.util.List;

public class GridImageAdapter extends RecyclerView.Adapter<GridImageAdapter.ViewHolder> {

    public static final int TYPE_PICTURE = 2;
    public static final int TYPE_ADD = 1;

    List<String> images = new ArrayList<>();
    /**
     * Upper limit of picture tiles; once it is reached, the add tile disappears.
     */
    private int maxSize = 9;

    private LayoutInflater inflater;
    OnAddClickListener callback;

    public GridImageAdapter(Context context, OnAddClickListener callback) {
        inflater = LayoutInflater.from(context);
        this.callback = callback;
    }

    public void setMaxSize(int maxSize) {
        this.maxSize = maxSize;
    }

    /**
     * Returns the adapter's own list, so changes the caller makes show up on the next refresh.
     */
    public List<String> getImages() {
        return images;
    }

    public void setShowDelete(boolean showDelete) {
        this.showDelete = showDelete;
    }

    private boolean showDelete;

    @Override
    public int getItemCount() {
        // For example, 3 images with maxSize 9 give 4 items, the last being the add tile, while 9
        // images give 9 items and no add tile.
        if (images.size() < maxSize) {
            return images.size() + 1;
        } else {
            return images.size();
        }
    }

    private boolean isAddPosition(int position) {
        // The add tile sits right after the last image, so with no images, position 0 is the add
        // tile. When the list is full, no position equals its size, and every tile is a picture.
        return position == (images.size() == 0 ? 0 : images.size());
    }

    @Override
    public int getItemViewType(int position) {
        if (isAddPosition(position)) {
            return TYPE_ADD;
        } else {
            return TYPE_PICTURE;
        }
    }

    List<Integer> selectedIds = new ArrayList<>();

    public void clearSelected() {
        selectedIds.clear();
    }

    public List<Integer> getSelectedIds() {
        return selectedIds;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = inflater.inflate(R.layout.gv_filter_image, viewGroup, false);
        final ViewHolder holder = new ViewHolder(view);

        return holder;
    }

    /**
     * Copies into the existing list rather than keeping the caller's list, and does not redraw, so
     * callers notify the adapter afterwards.
     */
    public void setImages(List<String> images) {
        this.images.clear();
        this.images.addAll(images);
    }

    @Override
    public void onBindViewHolder(final ViewHolder viewHolder, final int position) {
        if (getItemViewType(position) == TYPE_ADD) {
            viewHolder.ivImage.setOnClickListener(new GridImageAddListener(this));
            viewHolder.ivImage.setImageResource(R.drawable.icon_add_two);
            viewHolder.llDel.setVisibility(View.GONE);
        } else {
            if (showDelete) {
                viewHolder.llDel.setOnClickListener(new GridImageRemoveListener(this, viewHolder));
            } else {
                viewHolder.llDel.setVisibility(View.GONE);
            }
            // 加载图片
            String path = images.get(position);
            // centerCrop fills the tile, and the DATA strategy caches the original source bytes on
            // disk.
            Glide.with(viewHolder.itemView.getContext())
                    .load(path)
                    .apply(new RequestOptions().centerCrop().placeholder(R.drawable.pic_two).diskCacheStrategy(DiskCacheStrategy.DATA))
                    .into(viewHolder.ivImage);
            //itemView 的点击事件
            if (listener != null) {
                viewHolder.itemView.setOnClickListener(new GridImageItemClickListener(this, viewHolder));
            }
        }
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    protected OnItemClickListener listener;

    public interface OnItemClickListener {
        void onItemClick(int position, View v);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        ImageView ivImage;
        LinearLayout llDel;

        public ViewHolder(View view) {
            super(view);
            ivImage = view.findViewById(R.id.fiv);
            llDel = view.findViewById(R.id.ll_del);
        }
    }

    public interface OnAddClickListener {
        void onAddClick();
    }
}
