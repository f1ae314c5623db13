package com.jalrodex.moku.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.jalrodex.moku.R;
import com.jalrodex.moku.base.BaseActivity;

/**
 * 提交结果: the entry went to review; back returns to where the wiki was started from.
 */
public class BrandResultActivity extends BaseActivity {

    @BindView(R.id.tv_back)
    TextView tvBack;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_brand_result;
    }

    @Override
    protected void initData2() {
        titleBar.setBarsVisibility(true, true, true, true);
        titleBar.setTitle("提交成功");
        tvBack.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tv_back) {
            finish();
        }
    }
}
