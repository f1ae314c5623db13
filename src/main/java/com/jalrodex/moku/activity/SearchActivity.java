/*
 * Search screen that shows the user's saved search history and server-provided hot searches as
 * rows of tags. History is read and written as HistorySearch records through MainActivity.db
 * calls. initHistory loads it, registers the click handlers and starts the hot-search request.
 * Each submitted search is saved or refreshed before SearchResultActivity opens with the term in
 * the "SEARCHNAME" extra, and the in-memory lists are rebuilt after each change.
 */
package com.jalrodex.moku.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.jalrodex.moku.R;
import com.jalrodex.moku.Utils.GuideViewHelper;
import com.jalrodex.moku.Utils.MessageUtils;
import com.jalrodex.moku.Utils.SharedPrefsUtils;
import com.jalrodex.moku.base.BaseActivity;
import com.jalrodex.moku.bean.HistorySearch;
import com.jalrodex.moku.network.NetWorkUtils;
import com.jalrodex.moku.view.MultipleTextView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SearchActivity extends BaseActivity {
    @BindView(R.id.et_serch)
    EditText etSerch;
    @BindView(R.id.tv_serach)
    TextView tvSearch;
    @BindView(R.id.multi_hot_textview)
    MultipleTextView multipleHotTextView;
    @BindView(R.id.multi_history_textview)
    MultipleTextView multipleHistoryTextView;
    @BindView(R.id.tv_clear)
    TextView tvClear;

    List<String> hotSearchNames = new ArrayList<>();
    /**
     * Names shown in the history row, in the same order as historySearches.
     */
    List<String> historyNames = new ArrayList<>();
    private List<HistorySearch> historySearches = new ArrayList<>();
    @BindView(R.id.ll_search_border)
    LinearLayout llSearchBorder;
    @BindView(R.id.tv_history_serch)
    TextView tvHistorySerch;
    @BindView(R.id.tv_hot_search)
    TextView tvHotSearch;


    /**
     * 显示新手引导
     */
    private void showGuide() {
        // Skips the guide when the "guide_search" flag is already true; the flag defaults to
        // false.
        boolean showed = SharedPrefsUtils.getBoolean2(activity, "WIKI_GUIDE", "guide_search", false);
        if (showed) return;
        // Each guide label maps to one view and its layout id, which GuideViewHelper uses as
        // anchors. Because these are HashMaps, the three labels come in no guaranteed order.
        Map<String, Map<View, Integer>> guideViews = new HashMap<>();
        Map<View, Integer> viewMap1 = new HashMap<>();
        viewMap1.put(llSearchBorder, R.id.ll_search_border);
        guideViews.put("搜索团队或品牌", viewMap1);

        Map<View, Integer> viewMap2 = new HashMap<>();
        viewMap2.put(tvHistorySerch, R.id.tv_history_serch);
        guideViews.put("历史搜索信息", viewMap2);

        Map<View, Integer> viewMap3 = new HashMap<>();
        viewMap3.put(tvHotSearch, R.id.tv_hot_search);
        guideViews.put("热门搜索信息", viewMap3);

        GuideViewHelper helper = new GuideViewHelper();
        helper.attachAnchors(guideViews, activity);
        helper.showSearchTeamOrBrandGuide();
    }

    /**
     * 清空历史
     */
    private void clearHistory() {
        // Clears the stored records first, then both lists and the tag row, so a later save
        // rebuilds from an empty start.
        MainActivity.db.deleteAll(HistorySearch.class);
        historySearches.clear();
        historyNames.clear();
        multipleHistoryTextView.clearTextViews();
    }

    /**
     * 加载热搜
     */
    private void loadHotSearch() {
        showLoadingDialog();
        NetWorkUtils netWorkUtils = new NetWorkUtils("https://app.example/wiki/wiki_api/getHotSearch.json"
                , null, this, new SearchHotListener(this));
        netWorkUtils.doGetNetWorkRequest();
    }

    private void initHistory() {

        // Loaded with queryAll, without the "time desc" ordering that saveHistory uses, so the
        // first display order can differ from the order shown after a save.
        historySearches = MainActivity.db.queryAll(HistorySearch.class);
        for (HistorySearch lh : historySearches) {
            historyNames.add(lh.getName());
        }
        multipleHistoryTextView.setTextViews(historyNames);
        // Hot-row taps go to SearchHistoryItemClickListener, and history-row taps go to
        // SearchRecentItemClickListener.
        multipleHotTextView.setOnMultipleTVItemClickListener(new SearchHistoryItemClickListener(this));
        //多行图文标签点击事件
        multipleHistoryTextView.setOnMultipleTVItemClickListener(new SearchRecentItemClickListener(this));
        // Both views route to this activity's onClick, which switches on the view id.
        tvSearch.setOnClickListener(this);
        tvClear.setOnClickListener(this);

        // Hot searches are fetched after the history is shown, behind a loading dialog.
        loadHotSearch();
    }

    @Override
    protected void initData2() {
        super.initData2();
        titleBar.setTitle("微商百科搜索");
        titleBar.setItemsVisible(true,true,true,true);
        initHistory();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_serach:
                //保存历史搜索
                String searchName = etSerch.getText().toString().trim();
                // Only trimmed, non-empty text is saved and searched.
                if (TextUtils.isEmpty(searchName)) {
                    MessageUtils.showToast("请输入搜索内容");
                } else {
                    // The term is saved before the new screen starts, so the history row is
                    // already updated when the user comes back.
                    saveHistory(searchName);
                    //跳转
                    Intent intent = new Intent(activity, SearchResultActivity.class);
                    intent.putExtra("SEARCHNAME", searchName);
                    startActivity(intent);
                }
                break;
            case R.id.tv_clear:
                //清空历史
                clearHistory();
                break;
        }
    }

    /**
     * 保存历史搜索
     *
     * @param searchName
     */
    private void saveHistory(String searchName) {
        // 双引号加倍转义，防止搜索内容破坏查询条件
        List<HistorySearch> tempHistory = MainActivity.db.queryWhere(HistorySearch.class, "name=\"" + searchName.replace("\"", "\"\"") + "\"");
        // An existing entry with the same name only has its time bumped, so this method never
        // stores a duplicate name.
        if (tempHistory.size() > 0) {//更新时间
            tempHistory.get(0).setTime(System.currentTimeMillis());
            MainActivity.db.update(tempHistory.get(0));

        } else {//保存一条数据
            // History is capped at 20 entries. Below that a new record is inserted; at 20 or more,
            // the oldest one (last in time-descending order) is overwritten with the new name and
            // time.
            List<HistorySearch> temp = MainActivity.db.queryOrderBy(HistorySearch.class, "time desc");
            if (temp.size() < 20) {
                HistorySearch ls = new HistorySearch();
                ls.setName(searchName);
                ls.setTime(System.currentTimeMillis());
                MainActivity.db.insert(ls);
            } else {
                HistorySearch ls = temp.get(temp.size() - 1);
                ls.setName(searchName);
                ls.setTime(System.currentTimeMillis());
                MainActivity.db.update(ls);
            }

        }

        // Both lists are rebuilt newest first and the row is redrawn, so the term just searched
        // appears first.
        historySearches.clear();
        historyNames.clear();
        historySearches = MainActivity.db.queryOrderBy(HistorySearch.class, "time desc");
        for (HistorySearch lh : historySearches) {
            historyNames.add(lh.getName());
        }
        multipleHistoryTextView.clearTextViews();
        multipleHistoryTextView.setTextViews(historyNames);

    }


    @Override
    protected int getLayoutId() {
        return R.layout.search_activity_layout;
    }

}
