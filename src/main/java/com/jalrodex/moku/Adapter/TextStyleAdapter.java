/*
 * Shows text-style choices as square cells, each a third of the screen width after 60dp is taken
 * off. A style with a null id uses a built-in drawable, and any other is loaded from its thumbnail
 * URL. A pay marker is shown only for styles whose chargeMode is CHARGE.
 */
package com.jalrodex.moku.Adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jalrodex.moku.R;
import com.jalrodex.moku.Utils.ImageLoaderManager;
import com.jalrodex.moku.Utils.ScreenUtils;
import com.jalrodex.moku.bean.TextStyle;

import java.util.List;

public class TextStyleAdapter extends BaseQuickAdapter<TextStyle.Text> {

    public TextStyleAdapter(List<TextStyle.Text> data) {
        super(R.layout.item_textstyle_layout, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, TextStyle.Text item) {
        RelativeLayout mRootRl = (RelativeLayout) helper.a(R.id.root_ll);
        // For a 1080px-wide screen where 60dp is 180px, each side is (1080 - 180) / 3 = 300px. The
        // params are edited in place rather than set again.
        mRootRl.getLayoutParams().width = (ScreenUtils.getScreenSize(mContext).x - ScreenUtils.dp2px(mContext, 60)) / 3;
        mRootRl.getLayoutParams().height = (ScreenUtils.getScreenSize(mContext).x - ScreenUtils.dp2px(mContext, 60)) / 3;

        ImageView mImageView = (ImageView) helper.a(R.id.iv_item);
        ImageView mTypeImageView = (ImageView) helper.a(R.id.iv_pay_type);
        // A null id stands for a local style with no server thumbnail, so the bundled drawable is
        // used instead of a URL.
        if (item.getId() == null) {
            mImageView.setImageResource(R.drawable.local_style_text);
        } else {
            ImageLoaderManager.loadScaled(mContext, "http://img.example/" + item.getThumbnailUrl(), mImageView, ImageLoaderManager.ScaleType.FITCENTER);
        }

        // Any chargeMode other than CHARGE, null included, hides the marker, so recycled cells
        // never keep it.
        if ("CHARGE".equals(item.getChargeMode())) {
            mTypeImageView.setVisibility(View.VISIBLE);
        } else {
            mTypeImageView.setVisibility(View.GONE);
        }

    }


}
