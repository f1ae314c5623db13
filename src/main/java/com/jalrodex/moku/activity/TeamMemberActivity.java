/*
 * Lists the members of one group page by page in a RecyclerView, with pull-to-refresh and a search
 * by name. Setup builds the adapter, sends a team-info request and a request for the first page of
 * members, and adds a scroll listener. Pull-to-refresh and UpdateEvent both reset pageNumber to 1
 * and repeat the two requests. Each request posts the JSON of a parameter map in a single data
 * field; TeamMemberLoadListener and TeamIdentityListener handle the replies. Search passes the
 * trimmed name, the group id and memberIdentity to MemberSearchResultActivity.
 */
package com.jalrodex.moku.activity;

import android.content.Intent;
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
import com.jalrodex.moku.bean.TeamMemberBean;
import com.jalrodex.moku.event.UpdateEvent;
import com.jalrodex.moku.network.NetWorkUtils;

import java.util.Comparator;
import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class TeamMemberActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener {

    @BindView(R.id.rv_team_member)
    RecyclerView mRecyclerView;
    @BindView(R.id.srl_refresh)
    SwipeRefreshLayout mRefresh;
    @BindView(R.id.tv_member_count)
    TextView tvMemberCount;
    @BindView(R.id.ll_classify)
    LinearLayout ll_classify;
    @BindView(R.id.ll_search)
    LinearLayout ll_search;
    @BindView(R.id.et_serch)
    EditText etSerch;
    @BindView(R.id.tv_serach)
    TextView tvSerach;

    /**
     * The adapter receives memberIdentity's value at construction time, while search reads it
     * again each time it is clicked.
     */
    LinearLayoutManager layoutManager;
    TeamMemberAdapter adapter;
    private String groupId;
    int memberIdentity;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_team_member;
    }

    @Override
    protected void initData2() {
        super.initData2();
        groupId = this.getIntent().getStringExtra("groupid");

        titleBar.configure(true,true,true,true);
        titleBar.setTitle("成员列表");

        ll_classify.setVisibility(View.VISIBLE);

        mRefresh.setColorSchemeColors(ContextCompat.getColor(activity, R.color.colorBase));
        mRefresh.setOnRefreshListener(this);

        layoutManager = new LinearLayoutManager(activity);
        mRecyclerView.setLayoutManager(layoutManager);
        adapter = new TeamMemberAdapter(activity, memberIdentity, groupId);
        adapter.setGuideAnchor(ll_search, R.id.ll_search);
        mRecyclerView.setAdapter(adapter);
        // A 1dp spacing serves both as each row's offset and as the divider's stroke width.
        MemberDividerDecoration memberDividerDecoration = new MemberDividerDecoration(ScreenUtils.dp2px(activity, 1.0F));
        mRecyclerView.addItemDecoration(memberDividerDecoration);
        requestTeamInfo();
        loadMembers(pageNumber);

        mRecyclerView.addOnScrollListener(new TeamMemberScrollListener(this));

    }

    int startPage = 1;
    /**
     * Page counter that refresh and account updates set back to 1 before reloading.
     */
    int pageNumber = 1;

    void loadMembers(int p) {
        // The loading dialog depends on the field pageNumber, not on the argument p. Every caller
        // shown passes pageNumber, so only first-page loads show the dialog.
        if (pageNumber == 1) {
            showLoadingDialog();
        }
        //从网络获取
        String groupListUrl = "https://api.example/cloud/members/CheckMembers.json";
        Map<String, String> map = new HashMap<String, String>();
        map.put("groupid", groupId);
        map.put("userid", "" + AppConfig.userInfo.getUserid());
        // page is sent as decimal text, for example "1" for the first page.
        map.put("page", String.valueOf(p));

        Gson gson = new Gson();
        String jsonStr = gson.toJson(map);

        Map<String, String> tempMap = new HashMap<String, String>();
        tempMap.put("data", jsonStr);

        //请求参数
        NetWorkUtils requestNetutils = new NetWorkUtils(groupListUrl, tempMap, this, new TeamMemberLoadListener(this));
        requestNetutils.doPostNetWorkRequest();
    }


    private void requestTeamInfo() {
        //未登录时不请求
        if (!AppConfig.isLoggedIn()) return;

            // Without a login no team info is requested; loadMembers has no such check.
            String gameCardUrl = "https://api.example/cloud/GroupPublicApi/GetTeamBasicMessage.json";

            Map<String, String> map = new HashMap<>();
            // The keys here are group_id and user_id, unlike groupid and userid in the member
            // request.
            map.put("group_id", groupId);
            map.put("user_id", "" + AppConfig.userInfo.getUserid());

            Gson gson = new Gson();
            String str = gson.toJson(map);

            Map<String, String> tempMap = new HashMap<>();
            tempMap.put("data", str);

            //请求参数
            NetWorkUtils requestNetutils = new NetWorkUtils(gameCardUrl, tempMap, this, new TeamIdentityListener(this));
            requestNetutils.doPostNetWorkRequest();

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventAccountChange(UpdateEvent event) {
        // UpdateEvent and pull-to-refresh both restart from page 1 and fetch team info again, so
        // the list and the identity are reloaded together.
        pageNumber = 1;
        loadMembers(pageNumber);
        requestTeamInfo();
    }

    @Override
    public void onRefresh() {
        pageNumber = 1;
        loadMembers(pageNumber);
        requestTeamInfo();
    }

    @Override
    @OnClick({R.id.tv_serach})
    public void onClick(View view) {
        String serachName = etSerch.getText().toString().trim();
        // Empty or whitespace-only input only shows a toast; the trimmed text is what gets
        // searched.
        if(TextUtils.isEmpty(serachName)){
            MessageUtils.showToast("请输入成员名字");
            return;
        }
        Intent intent = new Intent(activity, MemberSearchResultActivity.class);
        intent.putExtra("search_name",serachName);

        intent.putExtra("groupid", groupId);
        // identity is passed as an int extra, read from memberIdentity when the button is clicked.
        intent.putExtra("identity", memberIdentity);

        startActivity(intent);

    }


    class MemberDividerDecoration extends RecyclerView.ItemDecoration {
        private Paint dividerPaint;
        private int spacing;

        MemberDividerDecoration(int spacing) {
            this.spacing = spacing;
            this.dividerPaint = new Paint();
            dividerPaint.setColor(ContextCompat.getColor(activity, R.color.divider_color));
            dividerPaint.setStrokeWidth(spacing);
        }

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            // Only the bottom receives an offset, leaving a gap under each row exactly as tall as
            // the line is wide.
            outRect.bottom = spacing;
        }

        @Override
        public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
            super.onDraw(c, parent, state);
            // Children are the attached rows, so "first" and "last" mean on screen, not adapter
            // positions.
            final int childCount = parent.getChildCount();
            //跳过最后一个item
            for (int i = 0; i < childCount - 1; i++) {
                // The stroke is as wide as the gap, so centring the line at bottom + spacing/2
                // fills the gap exactly: with a 3px spacing the centre is 1.5px below the bottom
                // and the stroke covers 0 to 3px of the gap.
                final View child = parent.getChildAt(i);
                //当前item的右边界
                final float x2 = child.getRight();

                //当前Item的上边界
                final float y = child.getTop();

                //当前item的下边界，线宽的一半在下方留出的间隔里
                final float y2 = child.getBottom() + spacing / 2f;

                //画第一个条线
                if (i == 0) {
                    // The first attached row also gets a line at its top, centred on that edge, so
                    // half of it lies above the row.
                    c.drawLine(0, y, x2, y, dividerPaint);
                }

                //画每一项下面的分割线
                c.drawLine(0, y2, x2, y2, dividerPaint);

            }

        }
    }


    /**
     * Puts higher identity values first: for identities 3 and 1, compare(3,1) returns -1, so 3
     * comes before 1. Equal values return 0.
     */
    class IdentityComparator implements Comparator<TeamMemberBean.TeamMember> {

        @Override
        public int compare(TeamMemberBean.TeamMember info1, TeamMemberBean.TeamMember info2) {
            if (info1.identity < info2.identity) {
                return 1;
            } else if (info1.identity > info2.identity) {
                return -1;
            }
            return 0;
        }
    }
}
