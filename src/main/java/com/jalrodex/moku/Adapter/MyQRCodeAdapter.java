/*
 * Lays out a grid of QR code images with BaseQuickAdapter. convert sizes each cell from the screen
 * width, pads the image, hides the pay-type icon and loads the bitmap path with fit-center
 * scaling.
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
import com.jalrodex.moku.bean.QRCodeBean;

import java.util.List;

public class MyQRCodeAdapter extends BaseQuickAdapter<QRCodeBean> {
    public MyQRCodeAdapter(List<QRCodeBean> qrCodeBeans) {
        super(R.layout.item_watermark_layout, qrCodeBeans);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, QRCodeBean item) {
        RelativeLayout clRootview = baseViewHolder.getView(R.id.root_ll);
        // Three cells share the screen width minus 60 dp. On a 1080-pixel screen where 60 dp is
        // 180 pixels, the width is 900 / 3 = 300 and the height is 300 * 1.2 = 360.
        clRootview.getLayoutParams().width = (ScreenUtils.getScreenSize(mContext).x - ScreenUtils.dpToPx(mContext, 60)) / 3;
        clRootview.getLayoutParams().height = (int) ((ScreenUtils.getScreenSize(mContext).x - ScreenUtils.dpToPx(mContext, 60)) / 3 * 1.2F);
        ImageView ivIcon = baseViewHolder.getView(R.id.iv_item);
        ivIcon.setPadding(ScreenUtils.dpToPx(mContext, 5), ScreenUtils.dpToPx(mContext, 0), ScreenUtils.dpToPx(mContext, 5), ScreenUtils.dpToPx(mContext, 0));

        ImageView ivPayType = baseViewHolder.getView(R.id.iv_pay_type);
        ivPayType.setVisibility(View.GONE);

        ImageLoaderManager.loadScaled(mContext, item.getBitmapPath(), ivIcon, ImageLoaderManager.ScaleType.FITCENTER);
    }
}
