/*
 * Shows shopping goods as RecyclerView rows. Each row has a picture, store type, title, price,
 * sales count, and either coupon text or the price the item returns to. Each row's click listener
 * is built with the bound goods object rather than its position, so a tap refers to the item that
 * was on screen. New data comes through setGoods, which only swaps the list.
 */
package com.jalrodex.moku.Adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.jalrodex.moku.R;
import com.jalrodex.moku.Utils.ImageLoaderManager;
import com.jalrodex.moku.bean.TaoBaoGoodsBean;

import java.util.ArrayList;
import java.util.List;

public class GoodsItemAdapter extends RecyclerView.Adapter {
    private Context context;
    private List<TaoBaoGoodsBean> goods = new ArrayList<>();

    public GoodsItemAdapter(Context context) {
        this.context = context;
    }

    @Override
    public int getItemCount() {
        return goods.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        GoodsViewHolder goodsViewHolder = (GoodsViewHolder) holder;
        TaoBaoGoodsBean goods = this.goods.get(position);
        // getPictUrl is used as a full address, unlike the adapters here that prefix the image
        // host.
        ImageLoaderManager.loadScaled(context, goods.getPictUrl(), goodsViewHolder.ivLogo, ImageLoaderManager.ScaleType.CENTERCROP);//加载商品图标，图片居中显示
        // userType 1 selects the first store label; every other value falls back to the second.
        if (goods.getUserType() == 1) {
            goodsViewHolder.tvUserType.setText("天猫");
        } else {
            goodsViewHolder.tvUserType.setText("淘宝");
        }
        // Twelve leading spaces indent the title, so its first line starts after a blank gap of
        // fixed width.
        goodsViewHolder.tvTitle.setText("            ".concat(goods.getTitle()));
        goodsViewHolder.tvPrice.setText("¥".concat(goods.getZkFinalPrice()));
        // For example, volume 35 shows as 已售35件.
        goodsViewHolder.tvVolume.setText("已售".concat(String.valueOf(goods.getVolume())).concat("件"));
        // An empty or null couponInfo means there is no coupon, so the row shows the reserve price
        // with a buy-now label; otherwise it shows the coupon text with a claim-coupon label.
        if (TextUtils.isEmpty(goods.couponInfo)) {// 没有优惠券
            goodsViewHolder.tvDiscounts.setText("即将恢复¥".concat(goods.getReservePrice()));
            goodsViewHolder.tvSnap.setText("立即抢购");
        } else {
            goodsViewHolder.tvDiscounts.setText(goods.couponInfo);
            goodsViewHolder.tvSnap.setText("立即领券");
        }
        goodsViewHolder.llItem.setOnClickListener(new GoodsItemClickListener(this, goods));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_preference_goods, parent, false);
        return new GoodsViewHolder(view);
    }

    /**
     * Keeps the given list itself, without a copy or a redraw, so the caller must notify the
     * adapter afterwards.
     */
    public void setGoods(List<TaoBaoGoodsBean> goods, int page) {
        this.goods = goods;
    }

    private class GoodsViewHolder extends RecyclerView.ViewHolder {
        ImageView ivLogo;
        TextView tvTitle;
        TextView tvPrice;
        TextView tvVolume;
        TextView tvDiscounts;
        TextView tvUserType;
        TextView tvSnap;
        View llItem;

        GoodsViewHolder(View itemView) {
            super(itemView);
            ivLogo = itemView.findViewById(R.id.iv_logo);
            tvTitle = itemView.findViewById(R.id.tv_title);
            tvPrice = itemView.findViewById(R.id.tv_price);
            tvVolume = itemView.findViewById(R.id.tv_volume);
            tvDiscounts = itemView.findViewById(R.id.tv_goods_discounts);
            tvUserType = itemView.findViewById(R.id.tv_userType);
            tvSnap = itemView.findViewById(R.id.tv_snap);
            llItem = itemView.findViewById(R.id.ll_item);
        }
    }

    OnGoodsClickListener listener;

    public void setOnGoodsClickListener(OnGoodsClickListener listener) {
        this.listener = listener;
    }

    public interface OnGoodsClickListener {
        void onGoodsClick(TaoBaoGoodsBean goods);
    }
}
