package com.jalrodex.moku.fragment;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.jalrodex.moku.Adapter.CloudItemAdapter;
import com.jalrodex.moku.R;
import com.jalrodex.moku.Utils.AppConfig;
import com.jalrodex.moku.base.BaseFragment;
import com.jalrodex.moku.event.LoginEvent;
import com.jalrodex.moku.network.NetWorkUtils;
import com.jalrodex.moku.view.DividerItemDecoration;
import com.jalrodex.moku.view.EmptyTipView;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CloudSecondFragment extends BaseFragment {

    CloudItemAdapter adapter;

    @BindView(R.id.et)
    EmptyTipView emptyTipView;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    private String groupId, keyword;
    private int sortType, categoryId;

    int page = 1;
    // True from a request until its answer, so that the end of the list asks for each page once.
    boolean requesting;

    public static CloudSecondFragment newInstance() {
        CloudSecondFragment listFragment = new CloudSecondFragment();
        return listFragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_cloud_second_layout;
    }


    @Override
    public void initListeners() {
        emptyTipView.setVisibility(View.VISIBLE);
        emptyTipView.setTipText("什么?我们团队还没有素材!赶快去告诉Boss去");

        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        DividerItemDecoration itemDecoration = new DividerItemDecoration(context, 1);
        recyclerView.addItemDecoration(itemDecoration);

        adapter = new CloudItemAdapter(context, groupId, categoryId, false, sortType, keyword);
        recyclerView.setAdapter(adapter);

        // load the next page once the list is scrolled to its end
        recyclerView.addOnScrollListener(new CloudSecondScrollListener(this));
        requestCloudResources();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventAccountChange(LoginEvent event) {
        page = 1;
        requestCloudResources();
    }

    public void updateFilter(String groupId, int categoryId, int sortType, String keyword) {
        this.groupId = groupId;
        this.categoryId = categoryId;
        this.sortType = sortType;
        this.keyword = keyword;
        if (adapter != null) {
            page = 1;
            requestCloudResources();
        }
    }

    final void requestCloudResources() {
        requesting = true;
        Map<String, String> paras = new HashMap<>();
        paras.put("groupuserid", groupId);
        paras.put("userid", String.valueOf(AppConfig.isLoggedIn() ? AppConfig.userInfo.getUserid() : 0));
        paras.put("categoryid", String.valueOf(categoryId));
        paras.put("page", String.valueOf(page));
        Gson gson = new Gson();
        String data = gson.toJson(paras);
        Map<String, String> map = new HashMap<>();
        map.put("data", data);
        NetWorkUtils netWorkUtils = new NetWorkUtils("https://napp.appserver.example/group_feeds_api/getCloudResources.json", map, CloudSecondFragment.this,
                new CloudSecondResponseListener(this));
        netWorkUtils.doPostNetWorkRequest();
    }
}
