/*
 * Binds watermark entries into square grid cells, each with a scaled thumbnail and a price badge.
 * When a user is logged in, each bind also asks the purchase repository for that user's purchases.
 * The item id and the badge view go to PurchasedBadgeCallback for the result.
 */
package com.jalrodex.moku.Adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jalrodex.moku.R;
import com.jalrodex.moku.Utils.AppConfig;
import com.jalrodex.moku.Utils.BuyFeedsRepository;
import com.jalrodex.moku.Utils.ImageLoaderManager;
import com.jalrodex.moku.Utils.ScreenUtils;
import com.jalrodex.moku.bean.PersonalWaterMarkets;

import java.util.List;

public class PersonalWaterMarketItem extends BaseQuickAdapter<PersonalWaterMarkets.DataBean> {
    public PersonalWaterMarketItem(List data, final List<PersonalWaterMarkets.DataBean> dataAll) {

        super(R.layout.item_watermark_layout, dataAll);
    }

    @Override
    protected void convert(final BaseViewHolder helper, PersonalWaterMarkets.DataBean item) {

        RelativeLayout rl = helper.getView(R.id.root_ll);
        // Width and height use the same value, (screen width − 60dp) / 3, so cells are square and
        // three fit across a row.
        rl.getLayoutParams().width = (ScreenUtils.getScreenSize(mContext).x - ScreenUtils.dpToPx(mContext, 60.0F)) / 3;
        rl.getLayoutParams().height = (ScreenUtils.getScreenSize(mContext).x - ScreenUtils.dpToPx(mContext, 60.0F)) / 3;

        ImageView iv_item = helper.getView(R.id.iv_item);
        ImageView iv_pay_type = helper.getView(R.id.iv_pay_type);
        int id = item.getId();

        ImageLoaderManager.loadScaled(mContext, "http://images.example/" + item.getThumbnailUrl(), iv_item,
                ImageLoaderManager.ScaleType.FITCENTER);

        if (item.getVipPrice() == 0.0) {
            iv_pay_type.setVisibility(View.VISIBLE);
            iv_pay_type.setBackgroundResource(R.drawable.icon_member_free);
        } else {
            iv_pay_type.setVisibility(View.VISIBLE);
            iv_pay_type.setBackgroundResource(R.drawable.icon_pay);
        }

        // The request runs on every bind of a cell, so scrolling back to a cell issues it again.
        // The badge chosen above is the one shown before any response arrives.
        if (AppConfig.isLoggedIn()) {
            int userid = AppConfig.userInfo.getUserid();
            BuyFeedsRepository.getInstance(mContext).requestPurchases(userid, new PurchasedBadgeCallback(this, id, iv_pay_type));
        }
    }
}
