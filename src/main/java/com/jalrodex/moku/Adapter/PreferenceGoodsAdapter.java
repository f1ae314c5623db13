/*
 * Shows a paged list of goods in a RecyclerView, always followed by one footer row. Pages arrive
 * through setGoods: page 1 replaces the list and later pages append to it. setFooterVisible
 * toggles the footer's loading text. Each item row binds an image, a store label, the title,
 * price, sales volume and coupon state. A tap on a row goes to PreferenceGoodsClickListener with
 * this adapter and the bean, and setOnItemClickListener stores the GoodsClickListener callback in
 * a package-visible field.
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
import com.jalrodex.moku.bean.PreferenceGoodsBean;

import java.util.ArrayList;
import java.util.List;

public class PreferenceGoodsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final int footerType = 2;
    private final int itemType = 1;
    private Context context;
    private boolean showFooter;
    private List<PreferenceGoodsBean> goods = new ArrayList<>();
    GoodsClickListener listener;

    public PreferenceGoodsAdapter(Context context) {
        this.context = context;
    }

    @Override
    public int getItemCount() {
        // The extra row is the footer. With 20 goods there are 21 rows, and position 20 is the
        // footer.
        return goods.size() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        // Positions below goods.size() are items. The only remaining position, goods.size(), is
        // the footer.
        return position < goods.size() ? itemType : footerType;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof GoodsHolder) {
            GoodsHolder goodsHolder = (GoodsHolder) holder;
            PreferenceGoodsBean bean = goods.get(position);
            ImageLoaderManager.loadScaled(context, bean.pictUrl, goodsHolder.logoView,
                    ImageLoaderManager.ScaleType.CENTERCROP);
            // userType 1 picks one store label, and any other value picks the other.
            if (bean.userType == 1) {
                goodsHolder.userTypeView.setText("天猫");
            } else {
                goodsHolder.userTypeView.setText("淘宝");
            }
            // The leading spaces indent the start of the title text.
            goodsHolder.titleView.setText("            ".concat(bean.title));
            goodsHolder.priceView.setText("¥".concat(bean.zkFinalPrice));
            goodsHolder.volumeView.setText("已售".concat(bean.volume).concat("件"));
            // With no coupon text, the row shows the reserve price and the buy-now label.
            // Otherwise it shows the coupon text and the get-coupon label.
            if (TextUtils.isEmpty(bean.couponInfo)) {
                goodsHolder.discountView.setText("即将恢复¥".concat(bean.reservePrice));
                goodsHolder.snapView.setText("立即抢购");
            } else {
                goodsHolder.discountView.setText(bean.couponInfo);
                goodsHolder.snapView.setText("立即领券");
            }
            goodsHolder.itemLayout.setOnClickListener(new PreferenceGoodsClickListener(this, bean));
        } else {
            if (holder instanceof FooterHolder) {
                // The footer's loading text follows the flag set through setFooterVisible.
                if (showFooter) {
                    ((FooterHolder) holder).loadingView.setVisibility(View.VISIBLE);
                } else {
                    ((FooterHolder) holder).loadingView.setVisibility(View.GONE);
                }
            }
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == itemType) {
            View itemView = LayoutInflater.from(context).inflate(R.layout.item_preference_goods, parent, false);
            return new GoodsHolder(itemView);
        } else if (viewType == footerType) {
            View footerView = LayoutInflater.from(context).inflate(R.layout.item_my_wiki_foot_view, parent, false);
            return new FooterHolder(footerView);
        }
        return null;
    }

    /**
     * Example: with 20 goods loaded, page 2 bringing 20 more inserts 20 rows starting at position
     * 20, which pushes the footer to 40. Page 1 clears the list first and treats null as an empty
     * page. Any other page code needs a non-null list, because addAll and size() are called on it
     * directly.
     */
    public void setGoods(List<PreferenceGoodsBean> goods, int pageCode) {
        // The old size is taken before any change, so it is the first inserted position when
        // appending.
        int start = this.goods.size();
        if (pageCode == 1) {
            this.goods.clear();
            if (goods != null) {
                this.goods.addAll(goods);
            }
            notifyDataSetChanged();
        } else {
            this.goods.addAll(goods);
            notifyItemRangeInserted(start, goods.size());
        }
    }

    public boolean isFooterVisible() {
        return showFooter;
    }

    public void setFooterVisible(boolean visible) {
        showFooter = visible;
        // The footer sits at position goods.size(), so only that row is rebound.
        notifyItemChanged(goods.size());
    }

    private class FooterHolder extends RecyclerView.ViewHolder {
        TextView loadingView;

        FooterHolder(View itemView) {
            super(itemView);
            loadingView = itemView.findViewById(R.id.tv_loading_more);
        }
    }

    public void setOnItemClickListener(GoodsClickListener clickListener) {
        listener = clickListener;
    }

    private class GoodsHolder extends RecyclerView.ViewHolder {
        ImageView logoView;
        TextView titleView;
        TextView priceView;
        TextView volumeView;
        TextView discountView;
        TextView userTypeView;
        TextView snapView;
        View itemLayout;

        GoodsHolder(View itemView) {
            super(itemView);
            logoView = itemView.findViewById(R.id.iv_logo);
            titleView = itemView.findViewById(R.id.tv_title);
            priceView = itemView.findViewById(R.id.tv_price);
            volumeView = itemView.findViewById(R.id.tv_volume);
            discountView = itemView.findViewById(R.id.tv_goods_discounts);
            userTypeView = itemView.findViewById(R.id.tv_userType);
            snapView = itemView.findViewById(R.id.tv_snap);
            itemLayout = itemView.findViewById(R.id.ll_item);
        }
    }

    public interface GoodsClickListener {
        void onItemClick(PreferenceGoodsBean bean);
    }
}
