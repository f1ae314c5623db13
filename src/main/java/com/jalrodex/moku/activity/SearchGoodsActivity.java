/*
 * Shows the search box together with the list of past keywords, which are stored as HostGood rows
 * in MainActivity.mDb. initData2 calls initView, which loads every row, copies the names into
 * historyList and hands that same list to HistoryAdapter. Because the adapter keeps that
 * reference, clearHistory and saveHistory change what it shows by emptying and refilling
 * historyList in place, never by replacing it. The listener classes receive this activity and call
 * clearHistory or saveHistoryFor. The first load uses queryAll with no ordering, while saveHistory
 * reloads newest first. Of the two, only clearHistory calls notifyDataSetChanged.
 */
package com.jalrodex.moku.activity;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;

import com.jalrodex.moku.R;
import com.jalrodex.moku.base.BaseActivity;
import com.jalrodex.moku.bean.HostGood;

import java.util.ArrayList;
import java.util.List;

public class SearchGoodsActivity extends BaseActivity {
/**
 * These are the rows behind historyList, in the same order, so index i in both refers to one
 * entry.
 */
private  List<HostGood> hostGoods = new ArrayList<>();
    @BindView(R.id.ll_search_border)
    LinearLayout llSearch;
    @BindView(R.id.tv_cancel)
    TextView tvCancel;
    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.lv)
    ListView lv;

    @BindView(R.id.iv_del)
    ImageView ivDel;
    @BindView(R.id.iv_off)
    ImageView ivOff;

    /**
     * The adapter holds this exact list object. Reassigning the field would leave the adapter
     * showing the old list.
     */
    List<String> historyList = new ArrayList<>();
    private HistoryAdapter historyAdapter;
    String keyword;

    // lets the listener classes of this package reach the private saveHistory
    static void saveHistoryFor(SearchGoodsActivity activity, String keyword) {
        activity.saveHistory(keyword);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.search_goods_result;
    }

    final void clearHistory() {
        // The database is emptied first and then the two lists in memory. The adapter is told
        // last, so it redraws from an empty list.
        MainActivity.mDb.deleteAll(HostGood.class);
        hostGoods.clear();
        historyList.clear();
        historyAdapter.notifyDataSetChanged();
    }

    private void initView() {
        hostGoods = MainActivity.mDb.queryAll(HostGood.class);
        for (HostGood goods : hostGoods
        ) {
            historyList.add(goods.getName());
        }
        ivOff.setOnClickListener(new SearchClearClickListener(this));
        historyAdapter = new HistoryAdapter(historyList);
        // The adapter must be in place before any listener runs clearHistory, because that method
        // calls notifyDataSetChanged on it.
        lv.setAdapter(historyAdapter);
        tvCancel.setOnClickListener(new SearchClickListener(this));
        ivDel.setOnClickListener(new SearchGoodsClickListener(this));
        lv.setOnItemClickListener(new SearchGoodsItemClickListener(this));
    }

    @Override
    protected void initData2() {
        titleBar.setItemsVisible(true, false,false,false);
        initView();
    }
    private class HistoryAdapter extends BaseAdapter {
        private final List<String> items;

        public HistoryAdapter(List<String> items) {
            this.items = items;
        }

        @Override
        public int getCount() {
            return items.size();
        }

        @Override
        public Object getItem(int position) {
            // getItem gives null and getItemId gives 0, so the keyword for a position can be found
            // only through historyList.
            return null;
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }

        @Override
        public View getView(int i, View view, ViewGroup viewGroup) {
            ItemHolder itemHolder = null;
            // A new row is inflated only when there is no recycled view. A recycled view keeps its
            // ItemHolder as the tag, so findViewById runs once per row view.
            if (view == null) {
                view = View.inflate(SearchGoodsActivity.this, R.layout.goods_item, null);
                itemHolder = new ItemHolder();
                itemHolder.title = view.findViewById(R.id.tv);
                view.setTag(itemHolder);
            } else {
                itemHolder = (ItemHolder) view.getTag();
            }
            // The text is set on every call, because a recycled view still shows the keyword of
            // its old position.
            itemHolder.title.setText(items.get(i));
            return view;
        }
        class ItemHolder {
            TextView title;
        }
    }

    // keeps at most 20 entries; when full, the oldest entry is reused. Then reloads the history list.
    private void saveHistory(java.lang.String keyword) {
        // Quotes are doubled so the keyword stays inside the quoted literal of the where clause,
        // as in the result screen.
        String escapedKeyword = keyword == null ? null : keyword.replace("\"", "\"\"");
        List<HostGood> tempList2 = MainActivity.mDb.queryWhere(HostGood.class, "name=\"" + escapedKeyword + "\"");
        if (tempList2.size() > 0) {
            tempList2.get(0).setTime(System.currentTimeMillis());
            MainActivity.mDb.update(tempList2.get(0));
        } else {
            List<HostGood> tempList = MainActivity.mDb.queryOrderBy(HostGood.class, "time desc");
            if (tempList.size() < 20) {
                HostGood hostGood = new HostGood();
                hostGood.setName(keyword);
                hostGood.setTime(System.currentTimeMillis());
                MainActivity.mDb.insert(hostGood);
            } else {
                // When all 20 slots are used, the oldest row, which is last in the newest-first
                // order, is overwritten.
                HostGood hostGood = tempList.get(tempList.size() - 1);
                hostGood.setName(keyword);
                hostGood.setTime(System.currentTimeMillis());
                MainActivity.mDb.update(hostGood);
            }
        }
        // historyList is cleared and refilled rather than replaced, so the adapter's reference
        // still points at the live list.
        hostGoods.clear();
        historyList.clear();
        // After a reload the history is newest first. The first load in initView used queryAll and
        // so had no set order.
        hostGoods = MainActivity.mDb.queryOrderBy(HostGood.class, "time desc");
        for (HostGood goods : hostGoods
        ) {
            historyList.add(goods.getName());
        }
    }
}
