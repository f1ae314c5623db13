/*
 * Personal-customization menu with three cards. After the base initialization and title setup,
 * each card gets its own click listener holding this activity.
 */
package com.jalrodex.moku.activity;

import androidx.cardview.widget.CardView;

import butterknife.BindView;

import com.jalrodex.moku.R;
import com.jalrodex.moku.base.BaseActivity;

/**
 个人定制页面
 */

 public class PersonalServiceActivity extends BaseActivity{
    @BindView(R.id.ll_pic_watermark)
    CardView tv1;
    @BindView(R.id.ll_pic_temple)
    CardView tv2;
    @BindView(R.id.ll_pic_stickers)
    CardView tv3;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_personal_service;
    }

    @Override
    protected void initData2() {
        // The base initData2 runs first, then the title bar is set and the listeners are attached.
        super.initData2();
        titleBar.setItemsVisible(true,true,true,true);
        titleBar.setTitle("个人定制");
        bindListeners();
    }

    /**
     * 绑定三个子view的点击事件
     */
    private void bindListeners(){
        // The watermark, sticker and template cards each open through a separate listener class.
        tv1.setOnClickListener(new PersonalServiceClickListener(this));
        tv3.setOnClickListener(new OpenStickerClickListener(this));
        tv2.setOnClickListener(new OpenOrderTemplateClickListener(this));
    }

   }
