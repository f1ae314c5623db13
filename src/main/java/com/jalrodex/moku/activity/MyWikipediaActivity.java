/*
 * Shows the signed-in user's wiki entries and the comments on them in one RecyclerView, and reads
 * entries saved locally through BrandSaveUtils. initData2 loads the local saves and, when the user
 * is logged in, requests the entries and the first page of comments. A pull-to-refresh or an
 * AccountChangeEvent repeats this from page 1. Replies go to MyWikipediaLoadListener and
 * MyWikipediaMessageLoadListener, which both receive this activity, and the adapter is built on
 * wikiList and messageList.
 */
package com.jalrodex.moku.activity;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.google.gson.Gson;
import com.jalrodex.moku.Adapter.MyWikiPediaAdapter;
import com.jalrodex.moku.R;
import com.jalrodex.moku.Utils.AppConfig;
import com.jalrodex.moku.Utils.BrandSaveUtils;
import com.jalrodex.moku.Utils.FullyLinearLayoutManager;
import com.jalrodex.moku.base.BaseActivity;
import com.jalrodex.moku.bean.BuildBrandSave;
import com.jalrodex.moku.bean.MyWikiMessageBean;
import com.jalrodex.moku.bean.WikiItemInfoBean;
import com.jalrodex.moku.event.AccountChangeEvent;
import com.jalrodex.moku.network.NetWorkUtils;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 我的微商百科
 */
public class MyWikipediaActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener {

    @BindView(R.id.rv_my_wiki)
    RecyclerView rvMyWiki;
    List<WikiItemInfoBean> wikiList = new ArrayList<>();
    List<MyWikiMessageBean> messageList = new ArrayList<>();
    MyWikiPediaAdapter adapter;
    List<WikiItemInfoBean> savedWikis = new ArrayList<>();
    @BindView(R.id.rl_refresh)
    SwipeRefreshLayout rlRefresh;
    List<BuildBrandSave> brandSaves = new ArrayList<>();
    /**
     * Comment page to request next; it is reset to 1 whenever messageList is cleared, so counting
     * starts over.
     */
    int page = 1;
    /**
     * Set right after a comment request is issued; while it is true, requestComments returns
     * without doing anything.
     */
    boolean requesting;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_mywikipedia;
    }

    private void loadLocalWikis() {
        // brandSaves is cleared and then replaced by the list from BrandSaveUtils, and savedWikis
        // is rebuilt from scratch so repeated calls don't duplicate entries.
        brandSaves.clear();
        savedWikis.clear();
        brandSaves = BrandSaveUtils.getAll();
        for (BuildBrandSave wiki : brandSaves) {
            // Each saved record stores its entry as JSON, which is parsed back into a
            // WikiItemInfoBean.
            WikiItemInfoBean bean = new Gson().fromJson(wiki.getJson(), WikiItemInfoBean.class);
            savedWikis.add(bean);
        }
    }

    private void requestMyWikis() {
        showLoadingDialog();
        // Only the user ID is sent under data, and this call does not use the page counter.
        String data = "{'userid':" + String.valueOf(AppConfig.userInfo.getUserid()) + "}";
        Map<String, String> params = new HashMap<>();
        params.put("data", data);
        new NetWorkUtils("https://app.example/wiki/wiki_api/listEntryByUserId.json", params,
                MyWikipediaActivity.this, new MyWikipediaLoadListener(this)).doPostNetWorkRequest();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventAccountChange(AccountChangeEvent event) {
        if (AppConfig.isLoggedIn()) {
            page = 1;
            messageList.clear();
            requestMyWikis();
            requestComments(page);
            // The flag is raised only after requestComments has run; if it were set first, that
            // call would see it and skip the request.
            requesting = true;
        }
    }

    @Override
    public void onRefresh() {
        // Without a login there is nothing to fetch, so the spinner is stopped here or it would
        // keep spinning.
        if (!AppConfig.isLoggedIn()) {
            rlRefresh.setRefreshing(false);
            return;
        }
        page = 1;
        messageList.clear();
        // Unlike the account-change path, a manual refresh also reloads the local saves.
        loadLocalWikis();
        requestMyWikis();
        requestComments(page);
        requesting = true;
    }

    @Override
    protected void initData2() {
        titleBar.setButtonsVisible(true, true, true, true);
        titleBar.setTitle("我的微商百科");
        rlRefresh.setOnRefreshListener(this);
        rlRefresh.setColorSchemeColors(ContextCompat.getColor(activity, R.color.colorBase));
        FullyLinearLayoutManager layoutManager = new FullyLinearLayoutManager(activity);
        rvMyWiki.setLayoutManager(layoutManager);
        adapter = new MyWikiPediaAdapter(activity, wikiList, messageList);
        rvMyWiki.setAdapter(adapter);
        loadLocalWikis();
        if (AppConfig.isLoggedIn()) {
            requestMyWikis();
            requestComments(page);
            requesting = true;
        }
        rvMyWiki.addOnScrollListener(new MyWikipediaScrollListener(this, layoutManager));
    }

    void requestComments(int page) {
        // Skips the request while one is marked in flight, for example when called again before
        // requesting is cleared.
        if (requesting) {
            return;
        }
        showLoadingDialog();
        Map<String,String> params = new HashMap<>();
        params.put("userid",String.valueOf(AppConfig.userInfo.getUserid()));
        params.put("page",String.valueOf(page));
        String data = new Gson().toJson(params);
        Map<String,String> map = new HashMap<>();
        map.put("data",data);
        new NetWorkUtils("https://app.example/wiki/wiki_api/listCommentByUserId.json",map,MyWikipediaActivity.this,new MyWikipediaMessageLoadListener(this)).doPostNetWorkRequest();
    }

    class GmtModifyComparator implements Comparator<WikiItemInfoBean> {
        @Override
        public int compare(WikiItemInfoBean arg0, WikiItemInfoBean arg1) {
            long starttimel = arg0.gmtModify;
            long starttimel2 = arg1.gmtModify;

            if (starttimel > starttimel2){
                return -1;
            } else if (starttimel < starttimel2){
                return 1;
            } else {
                return 0;
            }
        }

    }
}
