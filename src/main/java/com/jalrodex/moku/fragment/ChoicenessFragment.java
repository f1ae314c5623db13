/*
 * Shows a pull-to-refresh feed built from two network requests: top posts by GET, and
 * special-attention posts by a signed POST. The initial setup, a refresh and an account change all
 * fire both requests, the last two after resetting page to 1. When nobody is logged in, the
 * attention part goes to the adapter as null and no request is made.
 */
package com.jalrodex.moku.fragment;

import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.google.gson.Gson;
import com.jalrodex.moku.Adapter.ChoicenessAdapter;
import com.jalrodex.moku.R;
import com.jalrodex.moku.Utils.AppConfig;
import com.jalrodex.moku.Utils.TokenUtils;
import com.jalrodex.moku.base.BaseFragment;
import com.jalrodex.moku.event.AccountChangeEvent;
import com.jalrodex.moku.network.NetWorkUtils;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 精选帖子界面
 */
public class ChoicenessFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener{
	@BindView(R.id.swipeRefreshLayout)
	SwipeRefreshLayout swipeRefreshLayout;
	@BindView(R.id.recyclerView)
	RecyclerView recyclerView;
	@BindView(R.id.iv_back)
	ImageView ivBack;

	private LinearLayoutManager layoutManager;
	int page=1;
	ChoicenessAdapter  adapter;
	@Override
	public void onRefresh() {
		// Back to the first page before reloading, because page is sent with the attention request
		// and also given to the adapter.
		page = 1;
		loadTopPosts();
		loadAttentionPosts();
	}

	@Override
	public void initListeners() {
		swipeRefreshLayout.setColorSchemeResources(R.color.colorBase);
		swipeRefreshLayout.setOnRefreshListener(this);
		ivBack.setOnClickListener(new ChoicenessClickListener(this));
		// The adapter has to exist before setupListeners, because that call starts loading and the
		// logged-out path writes straight to the adapter.
		adapter = new ChoicenessAdapter(context);
		layoutManager = new LinearLayoutManager(context);
		recyclerView.setLayoutManager(layoutManager);
		recyclerView.setAdapter(adapter);
		setupListeners();
	}
	@Override
	protected int getLayoutId() {
		return R.layout.fragment_choiceness;
	}
	private void setupListeners() {
		recyclerView.addOnScrollListener(new ChoicenessScrollListener(this));
		loadTopPosts();
		loadAttentionPosts();
	}

	final void loadAttentionPosts() {

		// Logged out: the adapter gets null for the current page, and neither a request nor the
		// loading indicator is started.
		if(!AppConfig.isLoggedIn()){
			adapter.appendSpecialFollows(null,page);
			return;
		}

		showLoading();
		Map<String, String> map = new HashMap<>();
		String userid = String.valueOf(AppConfig.userInfo.getUserid());
		String timeStamp = String.valueOf(System.currentTimeMillis());
		// 请求签名：盐值 + 用户id + 时间戳
		String token = TokenUtils.createToken("YOUR_TOKEN_SALT_" + userid + timeStamp);
		map.put("user_id", userid);
		map.put("times", timeStamp);
		map.put("token", token);
		map.put("page", String.valueOf(page));
		// The signed fields travel as one JSON string under the single form key data.
		String json = new Gson().toJson(map);
		Map<String, String> params = new HashMap<>();
		params.put("data", json);
		new NetWorkUtils("https://api.example/forum/ForumApi/SpecialAttention.json", params, this, new ChoicenessPostListener(this)).doPostNetWorkRequest();
	}

	private void loadTopPosts() {
		Map<String, String> params = null;
		new NetWorkUtils("https://api.example/forum/forum_post_api/getPostTopList.json", params, this, new ChoicenessTopListener(this)).doGetNetWorkRequest();
	}

	/**
	 * Runs on the main thread, so this reload, the same as onRefresh, can touch views directly.
	 */
	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onEventAccountChange(AccountChangeEvent accountChangeEvent) {
		page = 1;
		loadTopPosts();
		loadAttentionPosts();
	}

}
