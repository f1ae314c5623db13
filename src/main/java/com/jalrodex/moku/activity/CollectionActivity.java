/*
 * Shows the logged-in user's collected forum posts in a pull-to-refresh list and lets each one be
 * removed. initData2 wires the views and starts the first load. loadCollections and
 * deleteCollection each post a single JSON "data" field carrying a timestamped token, and hand the
 * reply to a response listener class. The adapter reads the activity's collections field on every
 * call, so listeners change that list and then call notifyDataSetChanged. A swipe repeats the list
 * request.
 */
package com.jalrodex.moku.activity;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.gson.Gson;
import com.jalrodex.moku.R;
import com.jalrodex.moku.Utils.AppConfig;
import com.jalrodex.moku.Utils.TokenUtils;
import com.jalrodex.moku.base.BaseActivity;
import com.jalrodex.moku.bean.CollectionBean;
import com.jalrodex.moku.network.NetWorkUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 我的收藏: the forum posts the logged-in user collected. A tap opens the post, the delete icon
 * removes it from the collection after a confirmation.
 */
public class CollectionActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener {

    /**
     * Assigned in initData2 before loadCollections runs, because loadCollections calls
     * setRefreshing on it straight away.
     */
    SwipeRefreshLayout refresh;
    /**
     * Starts empty, so getCount returns 0 and no rows show until a response changes this list.
     */
    List<CollectionBean> collections = new ArrayList<>();
    /**
     * Kept as a field so the response listeners can call notifyDataSetChanged after they change
     * collections.
     */
    CollectionAdapter collectionAdapter;

    @Override
    protected int getLayoutId() {
        // This layout must contain swipeRefreshLayout and listView, which initData2 looks up by
        // id.
        return R.layout.activity_collection_layout;
    }

    @Override
    protected void initData2() {
        super.initData2();
        titleBar.setTitle("我的收藏");
        titleBar.setItemsVisible(true, true, true, true);
        refresh = findViewById(R.id.swipeRefreshLayout);
        ListView listView = findViewById(R.id.listView);
        collectionAdapter = new CollectionAdapter(this);
        listView.setAdapter(collectionAdapter);
        listView.setOnItemClickListener(new CollectionItemClickListener(this));
        refresh.setColorSchemeResources(R.color.colorBase);
        refresh.setOnRefreshListener(this);
        // Called last, so refresh, the adapter and both listeners already exist when the request
        // starts and when its reply arrives.
        loadCollections();
    }

    @Override
    public void onRefresh() {
        loadCollections();
    }

    //获取我的收藏
    private void loadCollections() {
        refresh.setRefreshing(true);
        // AppConfig.userInfo is dereferenced here, so this needs a logged-in user; a null userInfo
        // throws before any request is sent.
        String userid = String.valueOf(AppConfig.userInfo.getUserid());
        String times = String.valueOf(System.currentTimeMillis());
        Map<String, String> params = new HashMap<>();
        params.put("userid", userid);
        params.put("times", times);
        // The userid and times strings sent in params are the same strings fed into the token, so
        // they must stay identical.
        params.put("token", TokenUtils.generateToken("YOUR_TOKEN_SALT_" + userid + times));
        Map<String, String> map = new HashMap<>();
        // The server receives one form field, data, whose value is the JSON of params with the
        // keys userid, times and token.
        map.put("data", new Gson().toJson(params));
        new NetWorkUtils("https://api.example/forum/ForumApi/ListCollect.json", map, this, new CollectionResponseListener(this)).doPostNetWorkRequest();
    }

    //取消收藏
    final void deleteCollection(List<CollectionBean> collections, int position) {
        CollectionBean bean = collections.get(position);
        String userid = String.valueOf(AppConfig.userInfo.getUserid());
        String times = String.valueOf(System.currentTimeMillis());
        Map<String, String> params = new HashMap<>();
        // Unlike the list request, this one sends the user under the key user_id and adds the post
        // id.
        params.put("postId", String.valueOf(bean.getId()));
        params.put("user_id", userid);
        params.put("times", times);
        params.put("token", TokenUtils.generateToken("YOUR_TOKEN_SALT_" + userid + times));
        Map<String, String> map = new HashMap<>();
        map.put("data", new Gson().toJson(params));
        // The bean itself, not the position, goes to the listener, so the success handler finds
        // the item by object even if rows have moved.
        new NetWorkUtils("https://api.example/forum/ForumApi/CancelCollect.json", map, this, new CollectionDeleteResponseListener(this, bean)).doPostNetWorkRequest();
    }

    /**
     * Reads activity.collections on every call, so a list replaced by the response shows after
     * notifyDataSetChanged.
     */
    static class CollectionAdapter extends BaseAdapter {
        final CollectionActivity activity;

        CollectionAdapter(CollectionActivity activity) {
            this.activity = activity;
        }

        @Override
        public int getCount() {
            // Guards against a null list so the ListView shows zero rows instead of throwing.
            return activity.collections == null ? 0 : activity.collections.size();
        }

        @Override
        public Object getItem(int position) {
            return activity.collections.get(position);
        }

        @Override
        public long getItemId(int position) {
            // The position doubles as the id, so ids shift whenever an earlier item is removed.
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            if (convertView == null) {
                // Inflates only when no recycled row is supplied; a recycled row gets its texts
                // and delete listener replaced below.
                convertView = View.inflate(activity, R.layout.item_collection_layout, null);
            }
            CollectionBean bean = activity.collections.get(position);
            ((TextView) convertView.findViewById(R.id.tv_title)).setText(bean.getTitle());
            ((TextView) convertView.findViewById(R.id.tv_content)).setText(bean.getPostdesc());
            ImageView delete = convertView.findViewById(R.id.iv_delete);
            // Not focusable, so taps on the rest of the row still reach the list's item click.

            delete.setFocusable(false);
            // A new listener is attached on every bind, so it carries this row's current position
            // rather than the position from the row's previous use.
            delete.setOnClickListener(new CollectionDeleteClickListener(this, position));
            return convertView;
        }
    }
}
