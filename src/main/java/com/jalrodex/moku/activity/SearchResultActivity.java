/*
 * Shows wiki search results for the keyword passed in the SEARCHNAME extra, with a
 * recommended-entries section after them in the same list. initData2 sets up the title bar and
 * then calls initData. That binds the adapter and sends two independent requests, a POST search
 * and a GET recommendation load, each answered through its own listener class. Pull-to-refresh
 * repeats both. ResultAdapter reads wikiResults and recommendResults directly and treats them as
 * one joined list, with the search results first.
 */
package com.jalrodex.moku.activity;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.google.gson.Gson;
import com.jalrodex.moku.R;
import com.jalrodex.moku.Utils.AppConfig;
import com.jalrodex.moku.Utils.ImageLoaderManager;
import com.jalrodex.moku.Utils.ScreenUtils;
import com.jalrodex.moku.Utils.WikiVipDialog;
import com.jalrodex.moku.base.BaseActivity;
import com.jalrodex.moku.bean.WikiEntryBean;
import com.jalrodex.moku.network.NetWorkUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 搜索结果
 */
public class SearchResultActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener {

    @BindView(R.id.lv_result)
    ListView lvResult;
    @BindView(R.id.srl_refresh)
    SwipeRefreshLayout rlRefresh;

    /**
     * Kept in a field because onRefresh repeats the search with it; if the extra is missing it
     * stays null.
     */
    private String searchKeyword;
    /**
     * The adapter reads both lists live on every bind, so a change shows only after the adapter is
     * notified.
     */
    List<WikiEntryBean> wikiResults = new ArrayList<>();//搜索结果
    List<WikiEntryBean> recommendResults = new ArrayList<>();//推荐结果
    ResultAdapter adapter;


    /**
     * 加载推荐列表
     */
    private void loadRecommendList() {
        new NetWorkUtils("https://app.example/wiki/wiki_api/recommendEntry.json", null, this,
                new SearchResultListener(this)).doGetNetWorkRequest();
    }

    /**
     * 加载数据
     */
    private void initData() {
        searchKeyword = getIntent().getStringExtra("SEARCHNAME");
        adapter = new ResultAdapter();
        lvResult.setAdapter(adapter);
        searchWiki(searchKeyword);
        loadRecommendList();
    }


    @Override
    protected void initData2() {
        super.initData2();
        titleBar.setTitle("搜索结果");
        // The right-hand icon set here is handled by onRightPicClick.
        titleBar.setRightPic(R.drawable.icon_rebuild);
        titleBar.setAllVisibility(true, true, true, true, true, true);
        initData();
        rlRefresh.setOnRefreshListener(this);
        rlRefresh.setColorSchemeColors(ContextCompat.getColor(activity, R.color.colorBase));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.search_result_activity_layout;
    }

    @Override
    public void onRefresh() {
        searchWiki(searchKeyword);
        loadRecommendList();
    }

    /**
     * 根据关键字搜索百科条目
     *
     * @param keyword
     */
    private void searchWiki(String keyword) {
        showLoadingDialog();
        // The keyword is wrapped twice: first into a JSON object with a single condition key, then
        // that JSON text becomes the value of the form parameter data. For the keyword cat, the
        // posted parameter is data={"condition":"cat"}.
        Map<String, Object> map = new HashMap<>();
        map.put("condition", keyword);
        String json = new Gson().toJson(map);
        Map<String, String> params = new HashMap<>();
        params.put("data", json);
        new NetWorkUtils("https://app.example/wiki/wiki_api/SearchWiki.json", params, this,
                new SearchResultResponseListener(this)).doPostNetWorkRequest();
    }


    @Override
    public void onRightPicClick() {
        // Creating an entry requires login and VIP. Guests go to login, logged-in users without
        // VIP see the VIP dialog, and VIPs open the entry builder.
        if (AppConfig.isLoggedIn()) {
            if (!AppConfig.isVip()) {
                new WikiVipDialog().show(activity);
            } else {
                startActivity(new Intent(activity, BuildWikipediaActivity.class));
            }
        } else {
            startActivity(new Intent(activity, LoginActivity.class));
        }
    }


    class ResultAdapter extends BaseAdapter {
        final SearchResultActivity activity = SearchResultActivity.this;

        @Override
        public int getCount() {
            // Search results come first and recommendations follow. With 3 results and 5
            // recommendations the list has 8 rows, and position 3 maps to recommendation 0.
            return wikiResults.size() + recommendResults.size();
        }

        @Override
        public Object getItem(int i) {
            if (i >= wikiResults.size()) {
                return recommendResults.get(i - wikiResults.size());
            }
            return wikiResults.get(i);
        }

        @Override
        public long getItemId(int i) {
            return i;
        }

        @Override
        public View getView(int i, View convertView, ViewGroup viewGroup) {
            // Rows are recycled. A new row looks up its views once and caches them in a holder
            // stored as the view's tag, and recycled rows reuse that holder.
            if (convertView == null) {
                convertView = View.inflate(activity, R.layout.item_search_result, null);
                ResultViewHolder holder = new ResultViewHolder();
                holder.llWikiItem = convertView.findViewById(R.id.ll_wiki_item);
                holder.ivIcon = convertView.findViewById(R.id.iv_icon);
                holder.ivCertification = convertView.findViewById(R.id.iv_certification);
                holder.tvWikiName = convertView.findViewById(R.id.tv_wiki_name);
                holder.tvWikiContent = convertView.findViewById(R.id.tv_wiki_content);
                holder.tvThumbCount = convertView.findViewById(R.id.tv_thunb_count);
                holder.tvComments = convertView.findViewById(R.id.tv_comments);
                holder.tvTitle = convertView.findViewById(R.id.tv_title);
                holder.viewLine = convertView.findViewById(R.id.view_line);
                holder.viewLineLarge = convertView.findViewById(R.id.view_line_large);
                holder.ivSearchNone = convertView.findViewById(R.id.iv_search_none);
                convertView.setTag(holder);
            }
            ResultViewHolder holder = (ResultViewHolder) convertView.getTag();
            WikiEntryBean entryBean;
            // Because rows are recycled, every branch below sets the visibility of the header,
            // both dividers and the empty image explicitly. If one were left out, a recycled row
            // could keep another position's header or divider.
            if (i >= wikiResults.size()) {
                entryBean = recommendResults.get(i - wikiResults.size());
                // Only the first recommendation row carries the related-recommendations header.
                // When the search returned nothing, the no-results image is shown there too, so
                // with zero results position 0 shows both the header and the image.
                if (i == wikiResults.size()) {
                    holder.tvTitle.setVisibility(View.VISIBLE);
                    holder.viewLine.setVisibility(View.VISIBLE);
                    holder.tvTitle.setText("相关推荐");
                    if (wikiResults.size() == 0) {
                        holder.ivSearchNone.setVisibility(View.VISIBLE);
                    } else {
                        holder.ivSearchNone.setVisibility(View.GONE);
                    }
                } else {
                    holder.tvTitle.setVisibility(View.GONE);
                    holder.viewLine.setVisibility(View.GONE);
                    holder.ivSearchNone.setVisibility(View.GONE);
                }
                holder.viewLineLarge.setVisibility(View.GONE);
            } else {
                entryBean = wikiResults.get(i);
                // The last search result gets the large divider that separates the results from
                // the recommendation section.
                if (i == wikiResults.size() - 1) {
                    holder.viewLineLarge.setVisibility(View.VISIBLE);
                } else {
                    holder.viewLineLarge.setVisibility(View.GONE);
                }
                holder.tvTitle.setVisibility(View.GONE);
                holder.viewLine.setVisibility(View.GONE);
                holder.ivSearchNone.setVisibility(View.GONE);
            }
            // The icon field is a relative path added to the fixed media prefix, and the image is
            // drawn with 5 dp rounded corners.
            ImageLoaderManager.loadRoundedAvatar(activity, holder.ivIcon, "http://media.example/" + entryBean.icon,
                    ScreenUtils.dp2px(activity, 5f));
            holder.tvWikiName.setText(entryBean.name);
            holder.tvWikiContent.setText(entryBean.content);
            holder.tvThumbCount.setText(String.valueOf(entryBean.praise));
            holder.tvComments.setText(String.valueOf(entryBean.commcount));
            // A cert value of 1 shows the approved badge; any other value shows the unapproved
            // one.
            holder.ivCertification.setImageResource(entryBean.cert == 1 ? R.drawable.wiki_approve_small : R.drawable.wiki_un_approve_small);
            // A new listener is attached on every bind so the click carries the current position,
            // not the position the recycled row was first built for.
            holder.llWikiItem.setOnClickListener(new SearchResultItemClickListener(this, i));
            return convertView;
        }

        class ResultViewHolder {
            LinearLayout llWikiItem;
            ImageView ivIcon;
            ImageView ivCertification;
            TextView tvWikiName;
            TextView tvWikiContent;
            TextView tvThumbCount;
            TextView tvComments;
            TextView tvTitle;
            View viewLine;
            View viewLineLarge;
            ImageView ivSearchNone;
        }
    }

}
