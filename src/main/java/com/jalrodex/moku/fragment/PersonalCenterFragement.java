/*
 * Shows the signed-in user's own forum posts, with a back button and a button to start a new post.
 * initView builds a fresh adapter and, only when AppConfig reports a login, loads posts and
 * enables pull-to-refresh. loadPostList puts userid, a millisecond timestamp and a token derived
 * from both into JSON under a single data field and POSTs it; PersonalCenterResponseListener takes
 * the reply. Account changes rebuild the view, while click, select and delete events only reload
 * the list.
 */
package com.jalrodex.moku.fragment;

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
import com.jalrodex.moku.activity.LoginActivity;
import com.jalrodex.moku.activity.PostingActivity;
import com.jalrodex.moku.base.BaseFragment;
import com.jalrodex.moku.event.AccountChangeEvent;
import com.jalrodex.moku.event.CancelEvent;
import com.jalrodex.moku.event.ClickEvent;
import com.jalrodex.moku.event.DeleteEvent;
import com.jalrodex.moku.event.SelectEvent;
import com.jalrodex.moku.network.NetWorkUtils;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class PersonalCenterFragement extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener {
    @BindView(R.id.recyclerView)
    RecyclerView recylerView;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.iv_fatie)
    ImageView mPreviewPost;
    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout mSwipeRefreshLayout;

    PersonalCenterAdapter adapter;


    private void initView() {
        // initView also runs on each AccountChangeEvent, so each time the list scrolls back to the
        // top and a new adapter replaces the previous one.
        recylerView.scrollToPosition(0);
        mSwipeRefreshLayout.setColorSchemeResources(R.color.colorBase);
        adapter = new PersonalCenterAdapter(context);
        if (AppConfig.isLoggedIn()) {
            loadPostList();
            mSwipeRefreshLayout.setOnRefreshListener(this);
            mSwipeRefreshLayout.setEnabled(true);
        } else {
            // When logged out, the refresh gesture is disabled; a listener set during an earlier
            // logged-in pass stays attached but cannot fire while the layout is disabled.
            mSwipeRefreshLayout.setEnabled(false);
        }

        recylerView.setLayoutManager(new LinearLayoutManager(context));
        recylerView.setAdapter(adapter);
    }

    private void loadPostList() {
        // This guard also covers calls from onRefresh and the event handlers, which do not check
        // the login themselves.
        if (!AppConfig.isLoggedIn()) {
            return;
        }
        String userid = String.valueOf(AppConfig.userInfo.getUserid());
        String times = String.valueOf(System.currentTimeMillis());
        // The token input is the fixed prefix followed by userid and times with no separator; for
        // example, userid 42 and times 1000 give the prefix plus 421000. times is taken fresh on
        // each call.
        String s2 = TokenUtils.createToken("NEWS_VERIFY_SALT_" + userid + times);
        Map<String, String> requestMap = new HashMap<>();
        requestMap.put("userid", userid);
        requestMap.put("times", times);
        requestMap.put("token", s2);
        // The three fields travel as one JSON string under the form field data, not as separate
        // form fields.
        String json = new Gson().toJson(requestMap);
        Map<String, String> params = new HashMap<>();
        params.put("data", json);
        new NetWorkUtils("https://api.app.example/forum/ForumApi/ListForumPost.json", params, this,
                new PersonalCenterResponseListener(this)).doPostNetWorkRequest();
    }


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_personal_center_layout;
    }

    @Override
    public void initListeners() {
        super.initListeners();
        initView();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventAccountChange(AccountChangeEvent event) {
        initView();
    }


    @Override
    public void onRefresh() {
        loadPostList();
    }

    @OnClick({R.id.iv_back, R.id.iv_fatie})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                EventBus.getDefault().post(new CancelEvent());
                break;
            case R.id.iv_fatie:
                // Posting requires a login: logged-out users are sent to LoginActivity instead of
                // PostingActivity.
                if (!AppConfig.isLoggedIn()) {
                    Intent intent = new Intent(context, LoginActivity.class);
                    startActivity(intent);
                }else {
                    Intent intent = new Intent(context, PostingActivity.class);
                    startActivity(intent);
                }
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventAccountChange(ClickEvent event) {
        loadPostList();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventAccountChange(SelectEvent event) {
        loadPostList();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventAccountChange(DeleteEvent event) {
        loadPostList();
    }
}
