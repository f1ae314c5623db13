/*
 * Searches a group's team members by name and shows the results in a paged RecyclerView with
 * pull-to-refresh. The search term, group id and identity come from the intent, and initData2 sets
 * up the list and requests the first page. The search button and refresh both reset page to 1
 * before calling searchMembers, which posts name, group, user id and page as JSON under "data" and
 * passes the reply to MemberSearchResponseListener. Later pages are driven by
 * MemberSearchScrollListener, and leaving the window posts UpdateEvent.
 */
package com.jalrodex.moku.activity;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.jalrodex.moku.Adapter.TeamMemberAdapter;
import com.jalrodex.moku.R;
import com.jalrodex.moku.Utils.AppConfig;
import com.jalrodex.moku.Utils.MessageUtils;
import com.jalrodex.moku.Utils.ScreenUtils;
import com.jalrodex.moku.base.BaseActivity;
import com.jalrodex.moku.event.UpdateEvent;
import com.jalrodex.moku.network.NetWorkUtils;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class MemberSearchResultActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener {
    @BindView(R.id.et_serch)
    EditText etSerch;
    @BindView(R.id.tv_serach)
    TextView tvSerach;
    @BindView(R.id.view_line)
    View view_line;
    @BindView(R.id.tv_search_count)
    TextView tvSearchCount;
    @BindView(R.id.ll_classify)
    LinearLayout ll_classify;

    @BindView(R.id.srl_refresh)
    SwipeRefreshLayout mRefresh;
    @BindView(R.id.rv_team_member)
    RecyclerView mRecyclerView;
    @BindView(R.id.tv_none)
    TextView tvNone;

    private String groupId;
    private int identity;
    private String searchName;
    TeamMemberAdapter adapter;

    LinearLayoutManager layoutManager;

    int firstPage = 1;
    /**
     * Current page, counted from 1; a new search or a refresh resets it to 1.
     */
    int page = 1;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_team_member;
    }



    @Override
    protected void initData2() {
        searchName = getIntent().getStringExtra("search_name");
        groupId = getIntent().getStringExtra("groupid");
        // Falls back to 0 when the intent has no identity extra.
        identity = getIntent().getIntExtra("identity", 0);

        titleBar.setDisplayOptions(true, true, true, true);
        titleBar.setTitle("成员搜索");
        etSerch.setText(searchName);


        mRefresh.setColorSchemeColors(ContextCompat.getColor(activity, R.color.colorBase));
        mRefresh.setOnRefreshListener(this);

        layoutManager = new LinearLayoutManager(activity);
        mRecyclerView.setLayoutManager(layoutManager);
        adapter = new TeamMemberAdapter(activity, this.identity, groupId);
        mRecyclerView.setAdapter(adapter);
        // The divider is 1 dp converted to pixels, e.g. 3 px at 3x density.
        mRecyclerView.addItemDecoration(new PaintDividerDecoration(ScreenUtils.dpToPx(activity, 1)));
        searchMembers(page);
        mRecyclerView.addOnScrollListener(new MemberSearchScrollListener(this));
    }



    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Lets EventBus subscribers react once this screen leaves the window.
        EventBus.getDefault().post(new UpdateEvent());
    }

    @Override
    public void onRefresh() {
        page = 1;
        searchMembers(page);
    }

    @OnClick(R.id.tv_serach)
    public void onViewClicked() {
        searchName = etSerch.getText().toString().trim();
        // searchName is overwritten with the trimmed text before this check. A blank entry shows a
        // toast, sends no request and leaves page as it was.
        if (TextUtils.isEmpty(searchName)) {
            MessageUtils.showToast("请输入成员名字");
            return;
        }
        page = 1;
        searchMembers(page);
    }

    void searchMembers(int page) {
        // The check uses the field, not the argument, so the dialog appears for the first load, a
        // refresh and a new search, all of which set the field to 1.
        if (this.page == 1) {
            showLoadingDialog();
        }

        Gson gson = new Gson();
        Map<String, String> urlParam = new HashMap<>();
        urlParam.put("nickName", searchName);
        urlParam.put("groupId", groupId);
        // AppConfig.userInfo must be non-null here. The id is sent as a string, like every other
        // value.
        urlParam.put("userid", String.valueOf(AppConfig.userInfo.getUserid()));
        urlParam.put("page", String.valueOf(page));
        String jsonStr = gson.toJson(urlParam);
        Map<String, String> subParam = new HashMap<>();
        subParam.put("data", jsonStr);
        NetWorkUtils netWorkUtils = new NetWorkUtils("https://napp.acme.example/cloud/members/Search.json", subParam, this, new MemberSearchResponseListener(MemberSearchResultActivity.this));
        netWorkUtils.doPostNetWorkRequest();

    }

    /**
     * Reserves dividerSize pixels below each item and draws a line in each gap between visible
     * children, plus one above the first.
     */
    class PaintDividerDecoration extends RecyclerView.ItemDecoration {
        private int dividerSize;
        private Paint paint;

        PaintDividerDecoration(int dividerSize) {
            this.dividerSize = dividerSize;
            paint = new Paint();
            paint.setColor(ContextCompat.getColor(activity, R.color.divider_color));
            paint.setStrokeWidth(dividerSize);
        }

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            outRect.bottom = dividerSize;
        }

        @Override
        public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
            super.onDraw(c, parent, state);
            int childCount = parent.getChildCount();
            // Stops before the last visible child, so no line is drawn in its reserved gap; with
            // zero or one child nothing is drawn.
            for (int i = 0; i < childCount - 1; i++) {
                View view = parent.getChildAt(i);
                float right = view.getRight();
                float top = view.getTop();
                // With dividerSize 3 and a child bottom at 100, the line sits at y 101.5, so its 3
                // px stroke spans 100 to 103, exactly the reserved gap.
                float bottom = view.getBottom() + dividerSize / 2f;
                //绘制第一条分割线的顶部分割线
                if (i == 0) {
                    c.drawLine(0, top, right, top, paint);
                }
                // A stroke is centered on its line, so it is drawn half a width into the gap.
                c.drawLine(0, bottom, right, bottom, paint);
            }
        }
    }
}
