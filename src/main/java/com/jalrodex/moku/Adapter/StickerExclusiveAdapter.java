/*
 * Shows sticker beans in a RecyclerView as square cells one third of the supplied width, loading
 * each image from the CDN path and marking it with a price badge. setStickers replaces the list
 * and redraws every row. Each cell's click goes to a StickerExclusiveClickListener holding this
 * adapter, the bean and its position, and the listener set through setOnStickerClickListener is
 * stored for that use.
 */
package com.jalrodex.moku.Adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.jalrodex.moku.R;
import com.jalrodex.moku.Utils.ImageLoaderManager;
import com.jalrodex.moku.bean.StickerExclusiveBean;

import java.util.ArrayList;
import java.util.List;

public class StickerExclusiveAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context context;
    private List<StickerExclusiveBean> stickers = new ArrayList<>();
    /**
     * Full row width in pixels; each cell is a third of it, e.g. 1080 gives 360px squares.
     */
    private float itemWidth;
    OnStickerClickListener listener;

    public StickerExclusiveAdapter(Context context, float itemWidth) {
        this.context = context;
        this.itemWidth = itemWidth;
    }

    @Override
    public int getItemCount() {
        return stickers.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        StickerViewHolder viewHolder = (StickerViewHolder) holder;
        StickerExclusiveBean bean = stickers.get(position);
        // Fresh params are made on each bind; the MATCH_PARENT (-1) starting size is then replaced
        // by the square size.
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(-1, -1);
        layoutParams.width = (int) (itemWidth / 3);
        layoutParams.height = (int) (itemWidth / 3);

        viewHolder.layout.setLayoutParams(layoutParams);
        ImageLoaderManager.loadScaled(context,"http://cdn.example/"+bean.originalUrl,viewHolder.image, ImageLoaderManager.ScaleType.FITCENTER);
        double sellPrice = bean.sellPrice;
        double vipPrice = bean.vipPrice;
        // A zero sell price hides the badge; otherwise a nonzero vip price shows the pay icon and
        // a zero vip price shows the member-free icon.
        if(sellPrice!=0) {
            if (vipPrice != 0) {
                //付费的
                viewHolder.priceIcon.setVisibility(View.VISIBLE);
                viewHolder.priceIcon.setBackgroundResource(R.drawable.icon_pay);
            } else {
                //free
                viewHolder.priceIcon.setVisibility(View.VISIBLE);
                viewHolder.priceIcon.setBackgroundResource(R.drawable.icon_member_free);
            }
        }else {
            //没有价格 没有图
            viewHolder.priceIcon.setVisibility(View.GONE);
        }
        // Rebuilt on each bind so a recycled cell never keeps a previous bean or position.
        viewHolder.layout.setOnClickListener(new StickerExclusiveClickListener(this, bean, position));
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = View.inflate(context, R.layout.item_sticker_exclusive, null);
        return new StickerViewHolder(view);
    }

    /**
     * Copies the items into the adapter's own list; a null argument throws from addAll.
     */
    public void setStickers(List<StickerExclusiveBean> bean) {
        stickers.clear();
        stickers.addAll(bean);
        notifyDataSetChanged();
    }

    class StickerViewHolder extends RecyclerView.ViewHolder {
        ImageView image;
        ImageView priceIcon;
        RelativeLayout layout;

        StickerViewHolder(View itemView) {
            super(itemView);
            image = itemView.findViewById(R.id.iv1);
            priceIcon = itemView.findViewById(R.id.iv_price);
            layout = itemView.findViewById(R.id.rl_view);
        }
    }

     public interface OnStickerClickListener {
         void onStickerClick(StickerExclusiveBean bean, int position);
     }

     public void setOnStickerClickListener(OnStickerClickListener listener) {
         this.listener = listener;
     }
}
