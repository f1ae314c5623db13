/*
 * Lists the logged-in user's follows, with pull-to-refresh. initData2 sets the title and calls
 * setupList, which sends the first request and then attaches the adapter, layout manager, divider
 * and refresh listener. Each request sends the user id, a millisecond timestamp and a token hashed
 * from both, packed as one JSON string under the data key. Destroying the screen posts a
 * ClickEvent on the default bus.
 */
package com.jalrodex.moku.activity;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.google.gson.Gson;
import com.jalrodex.moku.Adapter.AttentionAdapter;
import com.jalrodex.moku.R;
import com.jalrodex.moku.Utils.AppConfig;
import com.jalrodex.moku.Utils.TokenUtils;
import com.jalrodex.moku.base.BaseActivity;
import com.jalrodex.moku.event.ClickEvent;
import com.jalrodex.moku.network.NetWorkUtils;
import com.jalrodex.moku.view.DividerItemDecoration;
import com.jalrodex.moku.view.EmptyTipView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class AttentionActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener {

	@BindView(R.id.recyclerView)
	RecyclerView recyclerView;
	@BindView(R.id.empty)
	EmptyTipView empty;
	@BindView(R.id.swipeRefreshLayout)
	SwipeRefreshLayout swipeRefreshLayout;

	AttentionAdapter adapter;
	/**
	 * List that AttentionAdapter is built on; it starts empty.
	 */
	List<String> items = new ArrayList<>();

	private void setupList() {
		// The request goes out before the adapter is created.
		requestAttentionList();
		adapter = new AttentionAdapter(activity,items);
		recyclerView.setLayoutManager(new LinearLayoutManager(activity));
		swipeRefreshLayout.setColorSchemeResources(R.color.colorBase);
		recyclerView.setAdapter(adapter);
		recyclerView.addItemDecoration(new DividerItemDecoration(activity, 1));
		swipeRefreshLayout.setOnRefreshListener(this);
	}

	/**
	 * 获取我的关注
	 */
	private void requestAttentionList() {
		// AppConfig.userInfo must already be set before this screen opens, or this line throws.
		String userid = String.valueOf(AppConfig.userInfo.getUserid());
		// Timestamp in milliseconds, while BindMobileActivity uses seconds.
		String times = String.valueOf(System.currentTimeMillis());
		// The hash input is the salt prefix, then the user id, then the timestamp. For example,
		// user 42 at time 1000 hashes the prefix followed by "421000".
		String token = TokenUtils.createToken("YOUR_TOKEN_SALT_"+userid+times);
		Map<String, String> params = new HashMap<>();
		params.put("userid", userid);
		params.put("times", times);
		params.put("token", token);
		Map<String, String> map = new HashMap<>();
		String json = new Gson().toJson(params);
		map.put("data", json);
		new NetWorkUtils("https://api.example/forum/ForumApi/ListAttention.json", map, this, new AttentionResponseListener(this)).doPostNetWorkRequest();
	}

	@Override
	protected void initData2() {
		super.initData2();
		titleBar.setTitle("我的关注");
		titleBar.setBarsVisibility(true, true, true, true);
		setupList();
	}

	@Override
	protected int getLayoutId() {
		return R.layout.activity_attention;
	}
	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Each time this screen is destroyed, ClickEvent subscribers are notified.
		EventBus.getDefault().post(new ClickEvent());
	}
	@Override
	public void onRefresh() {
		// Pull-to-refresh sends the whole list request again with a new timestamp and token.
		requestAttentionList();
	}
}
