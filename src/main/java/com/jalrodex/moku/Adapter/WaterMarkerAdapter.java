/*
 * Binds watermark beans into grid cells sized as a fixed fraction of the screen width, marking
 * each cell with a charge badge based on charge mode, membership price and a swappable list of
 * purchased ids. A cell with no watermark config shows a bundled image for id "-1" or a CDN
 * thumbnail. A cell with a config has its image produced through ColorUtils and delivered by a
 * GlideLoadCallback.
 */
package com.jalrodex.moku.Adapter;

import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jalrodex.moku.R;
import com.jalrodex.moku.Utils.ColorUtils;
import com.jalrodex.moku.Utils.ImageLoaderManager;
import com.jalrodex.moku.Utils.ScreenUtils;
import com.jalrodex.moku.bean.SellerWaterMarker;

import java.util.List;

public class WaterMarkerAdapter extends BaseQuickAdapter<SellerWaterMarker.WaterMarkBean> {
    private List<String> purchasedIds;
    public WaterMarkerAdapter(List<SellerWaterMarker.WaterMarkBean> data,List<String> purchasedIds) {
        super(R.layout.item_watermark_layout, data);
        this.purchasedIds = purchasedIds;
    }

    public void setPurchasedIds(List<String> purchasedIds) {
        this.purchasedIds = purchasedIds;
        notifyDataSetChanged();
    }

    @Override
    protected void convert(BaseViewHolder holder, SellerWaterMarker.WaterMarkBean item) {
        RelativeLayout root_ll = holder.getView(R.id.root_ll);
        // Cell width is (screen width − 60dp) / 3 in whole pixels, e.g. 1080px at 3x density gives
        // (1080 − 180) / 3 = 300px; the height below multiplies that integer by 1.2, giving 360px.
        root_ll.getLayoutParams().width = (ScreenUtils.getScreenSize(mContext).x - ScreenUtils.dpToPx(mContext, 60.0F)) / 3;
        root_ll.getLayoutParams().height = (int) ((ScreenUtils.getScreenSize(mContext).x - ScreenUtils.dpToPx(mContext, 60.0F)) / 3 * 1.2f);
        ImageView iv_item = holder.getView(R.id.iv_item);
        ImageView iv_pay_type = holder.getView(R.id.iv_pay_type);
        if (item.getChargeMode().equals("CHARGE")){
            if (!purchasedIds.contains(item.getId())){
                // The membership price is compared as the exact string "0.00", so a value such as
                // "0" or "0.0" gets the pay badge.
                if (item.getVipPrice().equals("0.00")){
                    iv_pay_type.setImageResource(R.drawable.icon_member_free);
                }else {
                    iv_pay_type.setImageResource(R.drawable.icon_pay);
                }
            }else {
                iv_pay_type.setImageResource(R.drawable.icon_purchased);
            }
        }else {
            // Free items clear the badge so a recycled cell does not keep the previous item's
            // badge.
            iv_pay_type.setImageDrawable(null);
        }
        if (item.getWaterMarkConfig() == null) {
            if (item.getId().equals("-1")){
                iv_item.setImageResource(R.drawable.watermarker_thumbnails_origin);
            }else {
                ImageLoaderManager.loadScaled(mContext, "http://cdn.example/"+item.getThumbnailUrl(), iv_item, ImageLoaderManager.ScaleType.FITCENTER);
            }
        } else {
            ColorUtils colorUtils = new ColorUtils(mContext, item.getWaterMarkConfig());
            // The callback holds this adapter and the target view, so the image is applied
            // whenever ColorUtils.load finishes rather than during convert.
            colorUtils.load(new GlideLoadCallback(this, iv_item));
        }
    }
}
