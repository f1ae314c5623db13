/*
 * Shows template thumbnails in a RecyclerView and reports taps to an optional OnItemClickListener.
 * Each cell is sized to a fixed 107dp width and keeps the template's own aspect ratio. Thumbnails
 * load with Glide from the image host plus the template's thumbnail path, with a placeholder and
 * rounded corners. Each holder receives the click listener when it is created, so the listener
 * should be set before rows are laid out.
 */
package com.jalrodex.moku.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.jalrodex.moku.R;
import com.jalrodex.moku.Utils.ScreenUtils;
import com.jalrodex.moku.bean.TemplatesBean;
import com.jalrodex.moku.listener.OnItemClickListener;

import java.util.ArrayList;
import java.util.List;

import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

public class EndlessRecyclerViewAdapters extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final Context context;
    private List<TemplatesBean.TemplateBean> templates = new ArrayList<>();
    private OnItemClickListener listener;


    public EndlessRecyclerViewAdapters(Context context, List<TemplatesBean.TemplateBean> templates) {
        this.context = context;
        this.templates = templates;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return templates.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        int width = templates.get(position).width;
        int height = templates.get(position).height;
        // ratio is the number of template pixels per cell pixel, and both sides are divided by it.
        // For example, a 642x963 template with dp2px returning 321 gives ratio 2 and a cell of 321
        // by 481, because 963 / 2 = 481.5 is truncated.
        double ratio = width / ScreenUtils.dp2px(context, 107.0F);
        TemplateViewHolder viewHolder = (TemplateViewHolder) holder;
        ViewGroup.LayoutParams layoutParams = viewHolder.rlTemplate.getLayoutParams();
        layoutParams.width = (int) (width / ratio);
        layoutParams.height = (int) (height / ratio);
        viewHolder.rlTemplate.setLayoutParams(layoutParams);

        // dontAnimate turns off Glide's transition on recycled cells, and
        // RoundedCornersTransformation(15, 0) rounds the corners with radius 15 and no margin.
        Glide.with(context).load("http://img.example/" + templates.get(position).thumbnailUrl)
                .apply(new RequestOptions().placeholder(R.drawable.pic_one).dontAnimate().transform(new RoundedCornersTransformation(15, 0)))
                .into(viewHolder.ivImage);


    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new TemplateViewHolder(LayoutInflater.from(context).inflate(R.layout.activity_index_gallerys_items, parent, false), listener);

    }

    /**
     * Keeps the given list reference without copying it and redraws all rows; a null list would
     * make getItemCount fail.
     */
    public void setTemplates(List<TemplatesBean.TemplateBean> templates) {
        this.templates = templates;
        notifyDataSetChanged();
    }


    private class TemplateViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        OnItemClickListener listener;
        public ImageView ivImage;
        public View rlTemplate;

        TemplateViewHolder(View itemView, OnItemClickListener listener) {
            super(itemView);
            this.ivImage = itemView.findViewById(R.id.iv1);
            this.rlTemplate = itemView.findViewById(R.id.rl_template);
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
