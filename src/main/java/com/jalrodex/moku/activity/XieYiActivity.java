/*
 * Simple screen that shows the activity_xieyi layout. After the base setup it sets the title bar
 * text and shows the four base title items.
 */
package com.jalrodex.moku.activity;

import com.jalrodex.moku.R;
import com.jalrodex.moku.base.BaseActivity;

public class XieYiActivity extends BaseActivity {
    @Override
    protected void initData2() {
        super.initData2();
        titleBar.setTitle("注册协议");
        titleBar.setBaseItemVisible(true, true, true, true);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_xieyi;
    }
}
