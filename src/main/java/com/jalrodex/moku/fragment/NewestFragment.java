/*
 * Shows the latest forum posts in a vertical list with pull-to-refresh. Setup starts in
 * initListeners, which binds the back button and the refresh listener, attaches a NewsAdapter and
 * then issues the first GET, whose reply goes to NewestFragmentResponseListener. The same load is
 * repeated on each refresh gesture and on every SelectEvent or SearchEvent from the event bus.
 */
package com.jalrodex.moku.fragment;

import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.jalrodex.moku.Adapter.NewsAdapter;
import com.jalrodex.moku.R;
import com.jalrodex.moku.base.BaseFragment;
import com.jalrodex.moku.event.SearchEvent;
import com.jalrodex.moku.event.SelectEvent;
import com.jalrodex.moku.network.NetWorkUtils;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class NewestFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;
    NewsAdapter adapter;


    private void initView() {
        swipeRefreshLayout.setColorSchemeResources(R.color.colorBase);
        ivBack.setOnClickListener(new NewestClickListener(this));
        swipeRefreshLayout.setOnRefreshListener(this);
        initRecyclerView();
    }

    private void initRecyclerView() {
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        adapter = new NewsAdapter(context);
        recyclerView.setAdapter(adapter);
        loadData();
    }

    private void loadData() {
        // The loading indicator is shown before each request. The GET sends no parameters, so no
        // page or filter value is sent and every trigger requests the same list.
        showLoading();
        new NetWorkUtils("https://api.app.example/forum/ForumApi/latestPostList.json", null, this,
                new NewestFragmentResponseListener(this)
        ).doGetNetWorkRequest();
    }




    @Override
    protected int getLayoutId() {
        return R.layout.fragment_newest_layout;
    }

    @Override
    public void initListeners() {
        super.initListeners();
        initView();
    }

    /**
     * The SelectEvent and SearchEvent handlers are overloads with the same name; the bus picks one
     * by event type and runs it on the main thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventAccountChange(SelectEvent event) {
        loadData();
    }


    @Override
    public void onRefresh() {
        loadData();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventAccountChange(SearchEvent event) {
        loadData();
    }


}
