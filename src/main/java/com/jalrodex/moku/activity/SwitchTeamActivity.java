/*
 * Team list screen: a RecyclerView inside a pull-to-refresh layout, filled through
 * SwitchTeamAdapter. The data comes from a POST request whose reply goes to
 * SwitchTeamLoadListener. Opening the screen and every pull-down run the same initData request. A
 * nested item decoration reserves a 1 dp gap under each row and draws an inset divider line in it.
 */
package com.jalrodex.moku.activity;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.jalrodex.moku.Adapter.SwitchTeamAdapter;
import com.jalrodex.moku.R;
import com.jalrodex.moku.Utils.AppConfig;
import com.jalrodex.moku.Utils.ScreenUtils;
import com.jalrodex.moku.base.BaseActivity;
import com.jalrodex.moku.bean.UserInfo;
import com.jalrodex.moku.network.NetWorkUtils;

import java.util.HashMap;
import java.util.Map;

public class SwitchTeamActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener {

    @BindView(R.id.rv_my_team)
    RecyclerView rvMyTeam;
    @BindView(R.id.srl_refresh)
    SwipeRefreshLayout mRefresh;

    SwitchTeamAdapter adapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_switch_team;
    }

    @Override
    protected void initData2() {
        titleBar.setBarsVisibility(true, true, true, true);
        titleBar.setTitle("团队");
        mRefresh.setColorSchemeColors(ContextCompat.getColor(activity, R.color.colorBase));
        mRefresh.setOnRefreshListener(this);
        rvMyTeam.setLayoutManager(new LinearLayoutManager(activity));
        adapter = new SwitchTeamAdapter(this);
        rvMyTeam.setAdapter(adapter);
        rvMyTeam.addItemDecoration(new SwitchTeamActivity.DividerItemDecoration2(ScreenUtils.dp2px(activity, 1f)));
        rvMyTeam.setItemAnimator(new DefaultItemAnimator());
        ((SimpleItemAnimator) rvMyTeam.getItemAnimator()).setSupportsChangeAnimations(false);

        initData();
    }
    /**
     * Sends the user id, or 0 when AppConfig reports no login, inside a hand-built single-quoted
     * string. For example, user id 42 gives {'userid':42}. The loading dialog is shown before
     * every call, refreshes included.
     */
    private void initData() {
        showLoadingDialog();
        int userid = 0;
        if (AppConfig.isLoggedIn()) {
            UserInfo userInfo = AppConfig.userInfo;
            userid = userInfo.getUserid();
        }
        Map<String, String> data = new HashMap<>();
        data.put("data", "{'userid':" + String.valueOf(userid) + "}");
        NetWorkUtils netWorkUtils = new NetWorkUtils("https://api.example/cloud/group_Public_Api/swichTeam.json", data, this, new SwitchTeamLoadListener(this));
        netWorkUtils.doPostNetWorkRequest();
    }

    @Override
    public void onRefresh() {
        initData();
    }


    //为了显示 底部分割线
    class DividerItemDecoration2 extends RecyclerView.ItemDecoration {

        /**
         * Height in pixels of the gap left under each row; it is also the stroke width of the line
         * drawn in that gap.
         */
        private int dividerHeight;

        private Paint paint;

        /**
         * Inset of 14 dp, in pixels, applied to both ends of every divider line.
         */
        private int margin;

        DividerItemDecoration2(int dividerHeight) {
            this.dividerHeight = dividerHeight;
            margin = ScreenUtils.dp2px(activity, 14.0F);
            paint = new Paint();
            paint.setColor(ContextCompat.getColor(activity, R.color.divider_color));
            paint.setStrokeWidth(dividerHeight);
        }

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            // Only the bottom offset is set, so every row, the last included, gets a gap below it.
            outRect.bottom = dividerHeight;
        }

        @Override
        public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
            super.onDraw(c, parent, state);
            int childCount = parent.getChildCount();
            for (int i = 0; i < childCount; i++) {
                View v = parent.getChildAt(i);
                float right = v.getRight();
                // Centres the stroke in the gap. With a 3 px divider under a row whose bottom is
                // at 200, y is 201.5.
                float y = v.getBottom() + dividerHeight / 2f;
                // The line runs from margin to the row's right edge minus margin.
                c.drawLine(margin, y, right - margin, y, paint);
            }
        }
    }
}
