/*
 * Base for a pull-to-refresh list page. The layout's SwipeRefreshLayout and RecyclerView are
 * bound, initListeners builds the adapter and starts the first loadData, and initViews wires the
 * refresh and scroll listeners. Subclasses supply createAdapter and loadData, read page to decide
 * what to fetch, and pass the results to setData. RefreshListener resets page to 1 and
 * LoadMoreListener advances it. The refresh spinner takes the place of the loading dialog.
 */
package com.jalrodex.moku.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jalrodex.moku.R;
import com.jalrodex.moku.view.DividerItemDecoration;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseListFragment<T> extends BaseFragment implements BaseQuickAdapter.f {

  @BindView(R.id.srl_refresh) SwipeRefreshLayout mSwipeRefreshLayout;
  @BindView(R.id.rv_list) public RecyclerView mRecyclerView;

  public BaseQuickAdapter<T> adapter;
  protected LinearLayoutManager layoutManager;
  protected RecyclerView.ItemDecoration itemDecoration;

  /**
   * Starts at 1; setData treats page 1 as a fresh first page.
   */
  public int page = 1;
  protected int pageSize = 10;
  /**
   * This flag and refreshEnabled are read in initListeners and initViews, so subclasses must set
   * them before onCreateView runs, for example in initArguments.
   */
  protected boolean loadMoreEnabled = false;
  public List<T> dataList = new ArrayList<>();
  protected int startPage = 1;//上拉加载开始的页码
  protected boolean refreshEnabled = false;//是否允许下拉刷新

  @Override
  public void initArguments(@Nullable Bundle arguments) {
    super.initArguments(arguments);
  }

  //加载rootView视图
  @Override
  protected int getLayoutId() {

    return R.layout.base_list_layout;
  }

  @Override
  public void dismissLoading() {
    // Posting defers the spinner change to the view's message queue; StopRefreshIfAttachedTask
    // re-reads the field, so a view unbound in the meantime is skipped.
    if (null != mSwipeRefreshLayout) {
      mSwipeRefreshLayout.post(new StopRefreshIfAttachedTask(this));
    }
  }

  @Override
  public void initViews() {
    super.initViews();
    mSwipeRefreshLayout.setOnRefreshListener(new RefreshListener(this));
    if (loadMoreEnabled) {
      //按滚动状态控制Glide的图片请求
      mRecyclerView.addOnScrollListener(new ScrollStateListener(this));
    }
  }

  @Override
  public void initListeners() {
    super.initListeners();
    // A null adapter skips all list setup, including the first loadData.
    if (createAdapter() == null) {
      return;
    }
    adapter = createAdapter();
    //设置是否可以下拉刷新
    mSwipeRefreshLayout.setEnabled(refreshEnabled);
    mSwipeRefreshLayout.setColorSchemeResources(R.color.colorBase);
    if (layoutManager == null) {
      layoutManager = new LinearLayoutManager(context);
    }
    mRecyclerView.setLayoutManager(layoutManager);
    if (itemDecoration == null) {
      itemDecoration = new DividerItemDecoration(context, RecyclerView.VERTICAL);
    }
    mRecyclerView.addItemDecoration(itemDecoration);
    //无数据时显示的布局
    emptyTipView.setLayoutParams(new RecyclerView.LayoutParams(
        RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.MATCH_PARENT));
    emptyTipView.setVisibility(View.VISIBLE);
    adapter.e(emptyTipView);
    adapter.a(pageSize, loadMoreEnabled);
    adapter.f(startPage);
    mRecyclerView.setAdapter(adapter);
    View view = LayoutInflater.from(context).inflate(R.layout.view_load_more, mRecyclerView, false);
    //添加加载view
    adapter.f(view);
    adapter.a(this);
    //加载更多的回调
    adapter.a(new LoadMoreListener(this));
    // Runs inside initListeners, which BaseFragment calls before initViews attaches the refresh
    // listener, so the first load starts before pull-to-refresh is wired.
    showLoading();
    loadData();
  }

  @Override
  public void showLoading() {
    if (mSwipeRefreshLayout != null) {
      mSwipeRefreshLayout.post(new StartRefreshTask(this));
    }
  }

  @Override
  public void onActivityCreated(@Nullable Bundle savedInstanceState) {
    super.onActivityCreated(savedInstanceState);
  }
  /**
   * 创建对应的Adapter
   *
   * @return BaseQuickAdapter 其对应的子类
   */
  protected abstract BaseQuickAdapter createAdapter();

  /**
   * 加载数据
   */
  protected abstract void loadData();

  /**
   * data must not be null. Without load-more, dataList is replaced and the adapter notified. With
   * load-more, page 1 goes to adapter.b, and a later page goes to adapter.a with a flag that is
   * false when the page is short. With pageSize 10, a page of 7 items passes false and a page of
   * 10 passes true. The spinner is stopped in every case.
   */
  public void setData(List<T> data) {
    if (!loadMoreEnabled) {
      dataList.clear();
      dataList.addAll(data);
      adapter.notifyDataSetChanged();
    } else {
      if (page == 1) {
        // 第一页，初始化一页数据
        adapter.b(data);
      } else {
        if (data.size() < pageSize) {
          //没有更多记录可加载了
          adapter.a(data, false);
        } else {
          adapter.a(data, true);
        }
      }
    }
    dismissLoading();
  }

}
