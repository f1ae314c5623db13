/*
 * Shows a list of image paths as pictures in a RecyclerView and reports taps to an optional
 * OnItemClickListener. Each stored path is relative, so the image host is prefixed at bind time
 * before ImageLoaderManager loads it fit-center. Each holder receives the listener when it is
 * created, so setOnItemClickListener must run before rows are laid out for every row to report
 * taps.
 */
package com.jalrodex.moku.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.jalrodex.moku.R;
import com.jalrodex.moku.Utils.ImageLoaderManager;
import com.jalrodex.moku.listener.OnItemClickListener;

import java.util.List;

public class EndlessRecyclerViewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context context;
    private List<String> urls;
    private OnItemClickListener listener;


    public EndlessRecyclerViewAdapter(Context context, List<String> urls) {
        this.context = context;
        this.urls = urls;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return urls.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        // The stored string is only a path and the host is prepended here, so urls must not
        // already hold absolute addresses.
        ImageLoaderManager.loadScaled(context, "http://img.example/" + urls.get(position), ((ItemViewHolder) holder).image, ImageLoaderManager.ScaleType.FITCENTER);


    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ItemViewHolder(LayoutInflater.from(context).inflate(R.layout.activity_index_gallerys_item, parent, false), listener);

    }

    /**
     * Keeps the given list reference without copying it and redraws every row, because no per-item
     * change information is available.
     */
    public void setUrls(List<String> urls) {
        this.urls = urls;
        notifyDataSetChanged();
    }


    public class ItemViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        OnItemClickListener listener;
        public ImageView image;

        public ItemViewHolder(View itemView, OnItemClickListener listener) {
            super(itemView);
            this.image = itemView.findViewById(R.id.iv1);
            this.listener = listener;
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            if (listener != null) {
                listener.onItemClick(view, getPosition());
            }
        }
    }
}
