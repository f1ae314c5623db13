/*
 * Lists the signed-in user's fans in a pull-to-refresh RecyclerView backed by FansAdapter.
 * initData2 sets up the title bar and calls setupRecyclerView, which starts requestFans and then
 * builds the adapter and listeners. requestFans posts a signed request whose reply goes to
 * MyFansResponseListener. A pull-to-refresh sends the same request again, and destroying the
 * screen posts a ClickEvent on the default EventBus.
 */
package com.jalrodex.moku.activity;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.google.gson.Gson;
import com.jalrodex.moku.Adapter.FansAdapter;
import com.jalrodex.moku.R;
import com.jalrodex.moku.Utils.AppConfig;
import com.jalrodex.moku.Utils.TokenUtils;
import com.jalrodex.moku.base.BaseActivity;
import com.jalrodex.moku.event.ClickEvent;
import com.jalrodex.moku.network.NetWorkUtils;
import com.jalrodex.moku.view.EmptyTipView;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class MyFansActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener {

    @BindView(R.id.empty)
    EmptyTipView empty;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;
    FansAdapter adapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_fans;
    }

    private void setupRecyclerView(){
        requestFans();
        swipeRefreshLayout.setColorSchemeResources(R.color.colorBase);
        adapter = new FansAdapter(activity);
        recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        recyclerView.setAdapter(adapter);
        swipeRefreshLayout.setOnRefreshListener(this);
    }

    private void requestFans(){
        String userid = String.valueOf(AppConfig.userInfo.getUserid());
        String times = String.valueOf(System.currentTimeMillis());
        // The token signs the fixed prefix followed by the userid and the millisecond timestamp;
        // for example, userid 42 at 1000 signs the prefix plus 421000. Because the timestamp
        // changes, each request carries a fresh signature.
        String token = TokenUtils.sign("YOUR_NEWS_VERIFY_SALT_" + userid + times);
        Map<String,String> sortedMap = new HashMap<>();
        sortedMap.put("userid", userid);
        sortedMap.put("times",times);
        sortedMap.put("token", token);
        Map<String,String> map = new HashMap();
        // The three values go out as one JSON object string under the form field data.
        map.put("data", new Gson().toJson(sortedMap));
        new NetWorkUtils("https://app.example/forum/ForumApi/ListFans.json",map,MyFansActivity.this,new MyFansResponseListener(this)).doPostNetWorkRequest();
    }

    @Override
    protected void initData2() {
        super.initData2();
        titleBar.setTitle("我的粉丝");
        titleBar.setButtonsVisible(true, true, true, true);
        setupRecyclerView();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Posted after super.onDestroy, so subscribers hear of the closing screen once this
        // activity has been torn down.
        EventBus.getDefault().post(new ClickEvent());
    }

    @Override
    public void onRefresh() {
        requestFans();
    }
}
