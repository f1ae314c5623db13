/*
 * Shows another user's forum posts in a pull-to-refresh list and lets the viewer follow that user.
 * initViews sets up the list and makes the first request, and every pull repeats loadPosts.
 * loadPosts sends the viewed user's id from the userid extra and the viewer's id, with a token
 * hashed from the viewer id and a millisecond timestamp. Responses go to listener classes built
 * here with this activity.
 */
package com.jalrodex.moku.activity;

import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.google.gson.Gson;
import com.jalrodex.moku.Adapter.OtherPersonalAdapter;
import com.jalrodex.moku.R;
import com.jalrodex.moku.Utils.AppConfig;
import com.jalrodex.moku.Utils.TokenUtils;
import com.jalrodex.moku.base.BaseActivity;
import com.jalrodex.moku.network.NetWorkUtils;

import java.util.HashMap;
import java.util.Map;

public class OtherPersonalCenterActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.ll)
    LinearLayout ll;
    @BindView(R.id.tv_fatie)
    TextView tvFatie;
    OtherPersonalAdapter adapter;
    String userId;
    int otherUserId;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_other_personal;
    }

    @Override
    protected void initData2() {
        super.initData2();
        titleBar.showExtendedButtons(true, true, true, true, true, true);
        initViews();
    }

    private void initViews() {
        // Runs OtherPersonalCenterScrollRunnable from the view's message queue, after ll has been
        // attached and laid out.
        ll.post(new OtherPersonalCenterScrollRunnable(this));
        adapter = new OtherPersonalAdapter(activity);
        swipeRefreshLayout.setColorSchemeResources(R.color.colorBase);
        swipeRefreshLayout.setOnRefreshListener(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        recyclerView.setAdapter(adapter);
        loadPosts();
    }

    private void loadPosts() {
        // 0 when the intent carries no userid extra.
        int otherUserId = getIntent().getIntExtra("userid", 0);
        Map<String, String> data = new HashMap<>();
        // A logged-out viewer is sent as user 0.
        if (AppConfig.isLoggedIn()) {
            userId = AppConfig.userInfo.getUserid() + "";
        } else {
            userId = "0";
        }
        // Millisecond timestamp; the token hashes the fixed prefix, the viewer id and this value
        // in that order.
        String times = String.valueOf(System.currentTimeMillis());
        String token = TokenUtils.hash("NEWS_SALT_PLACEHOLDER_" + userId + times);
        data.put("otherUserId", otherUserId + "");
        data.put("userid", userId);
        data.put("times", times);
        data.put("token", token);
        String json = new Gson().toJson(data);
        Map<String, String> params = new HashMap<>();
        params.put("data", json);
        new NetWorkUtils("https://api.service.example/forum/ForumApi/ListForumPost.json", params,
                OtherPersonalCenterActivity.this,
                new OtherPersonalCenterResponseListener(OtherPersonalCenterActivity.this, otherUserId)).doPostNetWorkRequest();
    }

    @Override
    public void onRefresh() {
        loadPosts();
    }

    /**
     * Follows the creator named by the userid extra (0 if absent). It reads the viewer id from
     * AppConfig.userInfo without a login check, so it should only be called for a logged-in
     * viewer.
     */
    final void requestAttention() {
        int userId = AppConfig.userInfo.getUserid();
        long times = System.currentTimeMillis();
        String token = TokenUtils.hash("NEWS_SALT_PLACEHOLDER_" + userId + times);
        Map<String, String> data = new HashMap<>();
        data.put("post_creator", "" + getIntent().getIntExtra("userid", 0));
        data.put("user_id", String.valueOf(userId));
        data.put("token", token);
        data.put("times", String.valueOf(times));
        String params = new Gson().toJson(data);
        Map<String, String> params2 = new HashMap<>();
        params2.put("data", params);
        new NetWorkUtils("https://api.service.example/forum/ForumApi/AttentionOfPostCreator.json", params2, this,
                new FollowResponseListener(this)).doPostNetWorkRequest();
    }
}
