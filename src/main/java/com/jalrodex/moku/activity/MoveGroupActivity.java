/*
 * Lets the user move a feed into another category of its group. setupData reads the feed and group
 * ids from the Intent and the user id from the logged-in user, installs the list adapter, then
 * requests the group's categories. MoveGroupResponseListener receives that reply. Tapping a row
 * calls moveToCategory with that row's position, which posts the move and hands the reply to
 * MoveGroupFinishListener.
 */
package com.jalrodex.moku.activity;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.jalrodex.moku.R;
import com.jalrodex.moku.Utils.AppConfig;
import com.jalrodex.moku.Utils.TokenUtils;
import com.jalrodex.moku.base.BaseActivity;
import com.jalrodex.moku.network.NetWorkUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 移动分组
 */

public class MoveGroupActivity extends BaseActivity {

    /**
     * categories and categoryIds are parallel lists: the row at position i shows categories[i],
     * and a tap on it sends categoryIds[i], so both lists must be filled in the same order.
     */
    ArrayList<String> categories = new ArrayList<>();
    List<String> categoryIds = new ArrayList<>();
    CategoryListAdapter adapter;
    private int feedsId;
    private String groupId;
    private int userId;
    /**
     * Fixed in seconds when the activity is created; every move request from this screen sends
     * this same value as times and inside its token.
     */
    private long timestamp = System.currentTimeMillis() / 1000;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initData2() {
        super.initData2();
        titleBar.setVisibilities(true, true, true, true);
        titleBar.setTitle("移动分组");
        setupData();
    }

    /**
     * 获取数据设置适配器 开启获取分组请求
     */
    private void setupData() {
        // Requires a logged-in user, and the Intent must carry extras, because getExtras is used
        // without a null check.
        userId = AppConfig.userInfo.getUserid();
        ListView listView = findViewById(R.id.lv);
        Bundle bundle = getIntent().getExtras();
        feedsId = bundle.getInt("feedsid");
        groupId = bundle.getString("groupid");

        adapter = new CategoryListAdapter();
        listView.setAdapter(adapter);

        requestCategories();
    }

    /**
     * 网络请求获取分组信息
     */
    private void requestCategories() {
        Map<String, String> params = new HashMap<>();
        params.put("groupid", groupId);
        params.put("userid", String.valueOf(userId));
        String gsonData = new Gson().toJson(params);
        Map<String, String> map = new HashMap<>();
        map.put("data", gsonData);
        NetWorkUtils netWorkUtils = new NetWorkUtils("https://api.app.example/group_feeds_api/getCategroyByGroupId.json", map, MoveGroupActivity.this, new MoveGroupResponseListener(this));
        netWorkUtils.doPostNetWorkRequest();
    }

    /**
     * Static forwarder, so row click handlers that hold only the activity can call moveToCategory.
     */
    static void access$2900(MoveGroupActivity activity, int i) {
        activity.moveToCategory(i);
    }

    /**
     * 点击分组移动至指定的组内
     */
    void moveToCategory(int index) {
        Map<String, String> params = new HashMap<>();
        // The token is built from a fixed prefix followed by the user id and timestamp; e.g. user
        // 42 at 1000 gives the prefix plus "421000".
        String token = TokenUtils.createToken("NEWS_SALT_PLACEHOLDER_" + userId + timestamp);
        params.put("userid", "" + userId);
        params.put("groupfeedsid", "" + feedsId);
        params.put("groupcategoryid", categoryIds.get(index));
        params.put("token", token);
        params.put("times", "" + timestamp);
        params.put("groupid", groupId);
        String gsonData = new Gson().toJson(params);
        Map<String, String> map = new HashMap<>();
        map.put("data", gsonData);
        NetWorkUtils netWorkUtils = new NetWorkUtils("https://api.app.example/group_feeds_api/move_new.json", map, MoveGroupActivity.this, new MoveGroupFinishListener(this));
        netWorkUtils.doPostNetWorkRequest();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_move_group;
    }

     class CategoryListAdapter extends BaseAdapter {
        final MoveGroupActivity moveGroupActivity = MoveGroupActivity.this;

        @Override
        public int getCount() {
            return categories.size();
        }

        @Override
        public Object getItem(int i) {
            return categories.get(i);
        }

        @Override
        public long getItemId(int i) {
            return i;
        }

        @Override
        public View getView(final int i, View view, ViewGroup viewGroup) {

            CategoryViewHolder holder;

            if (view == null) {
                holder = new CategoryViewHolder();
                view = View.inflate(MoveGroupActivity.this, R.layout.text_item, null);
                holder.title = view.findViewById(R.id.tv);
                view.setTag(holder);
            } else {
                holder = (CategoryViewHolder) view.getTag();
            }

            holder.title.setText(categories.get(i));

            // A new listener is attached on every bind, so a recycled row always reports its
            // current position rather than the one it was first created for.
            holder.title.setOnClickListener(new MoveGroupItemClickListener(this,i));

            return view;
        }

        class CategoryViewHolder {
            TextView title;
        }
    }
}
