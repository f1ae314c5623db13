/*
 * Shows the signed-in user's forum posts in a pull-to-refresh list, and opens the posting or login
 * screen from a header button. setupViews builds the adapter and, only when the user is logged in,
 * fetches posts and enables refresh. loadForumPosts signs a request with the user id, a timestamp
 * and a token, posts it as JSON in one "data" field, and lets ForumManagerResponseListener handle
 * the reply. Account changes rebuild the whole screen, while click, select and delete events only
 * refetch.
 */
package com.jalrodex.moku.activity;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.jalrodex.moku.Adapter.PersonalCenterAdapter;
import com.jalrodex.moku.R;
import com.jalrodex.moku.Utils.AppConfig;
import com.jalrodex.moku.Utils.TokenUtils;
import com.jalrodex.moku.base.BaseActivity;
import com.jalrodex.moku.event.AccountChangeEvent;
import com.jalrodex.moku.event.ClickEvent;
import com.jalrodex.moku.event.DeleteEvent;
import com.jalrodex.moku.event.SelectEvent;
import com.jalrodex.moku.network.NetWorkUtils;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ForumManagerActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener{

    @BindView(R.id.recyclerView)
    RecyclerView recylerView;

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.iv_fatie)
    ImageView mPreviewPost;
    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout mSwipeRefreshLayout;
    PersonalCenterAdapter adapter;

    /**
     * Runs at startup and on every account change, creating a fresh adapter each time; a
     * logged-out user gets an empty list with refresh turned off.
     */
    private void setupViews() {
        recylerView.scrollToPosition(0);
        mSwipeRefreshLayout.setColorSchemeResources(R.color.colorBase);
        adapter = new PersonalCenterAdapter(activity);
        if (AppConfig.isLoggedIn()) {
            loadForumPosts();
            mSwipeRefreshLayout.setOnRefreshListener(this);
            mSwipeRefreshLayout.setEnabled(true);
        } else {
            mSwipeRefreshLayout.setEnabled(false);
        }
        recylerView.setLayoutManager(new LinearLayoutManager(activity));
        recylerView.setAdapter(adapter);
    }

    /**
     * Returns without a request when the user is logged out, so refresh and event triggers send
     * nothing after logout.
     */
    private void loadForumPosts() {
        if (!AppConfig.isLoggedIn()) {
            return;
        }
        String userid = String.valueOf(AppConfig.userInfo.getUserid());
        // The same timestamp string goes into the token input and into the "times" parameter, so
        // both describe one moment.
        String times = String.valueOf(System.currentTimeMillis());
        String token = TokenUtils.generateToken("YOUR_TOKEN_SALT_" + userid + times);
        Map<String , String> parameterMam = new HashMap<>();//初始化集合类
        parameterMam.put("userid",userid);
        parameterMam.put("times",times);
        parameterMam.put("token",token);
        Map<String , String> postMap = new HashMap<>();//初始化集合类
        // The three parameters are serialized into one JSON string and sent as the single form
        // field "data".
        String postInfo = new Gson().toJson(parameterMam);
        postMap.put("data", postInfo);
        new NetWorkUtils("https://app.example/forum/ForumApi/ListForumPost.json",postMap,ForumManagerActivity.this, new ForumManagerResponseListener(ForumManagerActivity.this)).doPostNetWorkRequest();
    }

    @Override
    protected void initData2() {
        super.initData2();
        setupViews();
    }

    /**
     * EventBus picks a handler by its parameter type, so each of these same-named methods receives
     * a different event, all on the main thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventAccountChange(AccountChangeEvent event) {
        setupViews();
    }

    @Override
    public void onRefresh() {
        loadForumPosts();
    }

    @OnClick({R.id.iv_back, R.id.iv_fatie})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_fatie:
                // A tap while logged out leads to login instead of the posting screen.
                if(!AppConfig.isLoggedIn()){
                    Intent intent = new Intent(activity, LoginActivity.class);
                    startActivity(intent);
                }else {
                    Intent intent = new Intent(activity, PostingActivity.class);
                    startActivity(intent);
                }
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventAccountChange(ClickEvent event) {
        loadForumPosts();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventAccountChange(SelectEvent event) {
        loadForumPosts();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventAccountChange(DeleteEvent event) {
        loadForumPosts();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_personal_center_layout;
    }

}
