/*
 * Shows one user's wiki entries in a pull-to-refresh list. initData2 sets up the title bar, the
 * refresh colours and the list, reads the user id from the launching Intent, then starts the first
 * load. Each later pull calls the same initData, which posts the user id to the wiki list endpoint
 * and hands the reply to MemberWikiResponseListener. SpacingItemDecoration pads each row and draws
 * a divider line under it.
 */
package com.jalrodex.moku.activity;

import android.content.Intent;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.jalrodex.moku.Adapter.MemberWikiAdapter;
import com.jalrodex.moku.R;
import com.jalrodex.moku.Utils.ScreenUtils;
import com.jalrodex.moku.base.BaseActivity;
import com.jalrodex.moku.network.NetWorkUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * 个人百科页面
 */

public class MemberWikiActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener {

    @BindView(R.id.rv_my_wiki)
    RecyclerView mRecyclerView;
    @BindView(R.id.rl_refresh)
    SwipeRefreshLayout mRefresh;

    MemberWikiAdapter adapter;
    /**
     * Read once from the "userid" extra and reused by every reload.
     */
    private String userId;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_mywikipedia;
    }

    @Override
    protected void initData2() {
        titleBar.setVisibilities(true, true, true, true);
        titleBar.setTitle("个人百科");
        mRefresh.setColorSchemeColors(ContextCompat.getColor(this, R.color.colorBase));
        mRefresh.setOnRefreshListener(this);

        Intent intent = getIntent();
        userId = intent.getStringExtra("userid");

        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new MemberWikiAdapter(this);
        // 10 dp is converted to pixels, so the gap scales with screen density.
        mRecyclerView.addItemDecoration(new SpacingItemDecoration(ScreenUtils.dp2px(activity, 10.0F)));
        mRecyclerView.setAdapter(adapter);

        initData();
    }

    private void initData() {
        showLoadingDialog();
        Map<String, String> params = new HashMap<>();
        // The whole request body is the single form field data, which holds this object text.
        params.put("data", "{'userid':" + userId + "}");
        NetWorkUtils netWorkUtils = new NetWorkUtils("https://api.app.example/wiki/wiki_api/listWikiEntryByUserId.json", params, MemberWikiActivity.this, new MemberWikiResponseListener(this));
        netWorkUtils.doPostNetWorkRequest();
    }

    @Override
    public void onRefresh() {
        initData();
    }

     /**
      * Gives every row a margin of spacing pixels on the left, right and bottom, leaving the top
      * at 0, and paints a divider line across each visible row.
      */
     class SpacingItemDecoration extends RecyclerView.ItemDecoration {
        private int spacing;
        private Paint dividerPaint;

        SpacingItemDecoration(int spacing) {
            this.spacing = spacing;
            dividerPaint = new Paint();
            dividerPaint.setColor(ContextCompat.getColor(activity, R.color.divider_color));
        }

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            outRect.left = spacing;
            outRect.right = spacing;
            outRect.bottom = spacing;
        }

        @Override
        public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
            super.onDraw(c, parent, state);
            int childCount = parent.getChildCount();
            for (int i = 0; i < childCount; i++) {
                View view = parent.getChildAt(i);
                float left = spacing;
                float right = view.getRight() - spacing;
                // Top and bottom are equal, so the line is horizontal, drawn at the lower edge of
                // the bottom gap; e.g. spacing 30, child bottom 200 and right 1080 draw a line
                // from (30,230) to (1050,230).
                float top = view.getBottom() + spacing;
                float bottom = view.getBottom() + spacing;
                c.drawLine(left, top, right, bottom, dividerPaint);
            }
        }
    }
}
