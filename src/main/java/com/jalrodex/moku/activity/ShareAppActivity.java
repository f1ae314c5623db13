/*
 * A share-app screen with a single image. Tapping it decodes a bundled drawable into a bitmap and
 * passes it to ShareHelper as both arguments of shareImage.
 */
package com.jalrodex.moku.activity;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.jalrodex.moku.R;
import com.jalrodex.moku.Utils.ShareHelper;
import com.jalrodex.moku.base.BaseActivity;

public class ShareAppActivity extends BaseActivity {

    @BindView(R.id.iv_share_app)
    ImageView ivShareApp;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_share_app_layout;
    }

    @Override
    protected void initData2() {
        titleBar.setBarsVisibility(true, true, true, true);
        titleBar.setTitle("分享魔库");
    }

    @OnClick(R.id.iv_share_app)
    public void onViewClicked() {
        // The bitmap is decoded again on each tap rather than kept.
        Bitmap bitmap = BitmapFactory.decodeResource(this.getResources(), R.drawable.icon_moku_bg);
        new ShareHelper(this).shareImage(bitmap, bitmap);
    }
}
