/*
 * Screen that lists a group's material categories in swipeable rows and lets the user delete,
 * edit, add and reorder them. Categories are fetched by loadCategories, whose
 * GroupManagerLoadListener receives this activity, and are held in groupings, which the adapter
 * reads by position. The arrow, name and delete controls in each row hand that row's position to
 * listener classes built with the adapter. Reordering only changes the local list; the new order
 * is uploaded once, from onDestroy, if it differs from originalOrder.
 */
package com.jalrodex.moku.activity;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.daimajia.swipe.SwipeLayout;
import com.google.gson.Gson;
import com.jalrodex.moku.R;
import com.jalrodex.moku.Utils.AppConfig;
import com.jalrodex.moku.Utils.TokenUtils;
import com.jalrodex.moku.base.BaseActivity;
import com.jalrodex.moku.bean.CloudFirstBean;
import com.jalrodex.moku.event.PayEvent;
import com.jalrodex.moku.network.NetWorkUtils;
import com.jalrodex.moku.view.EmptyTipView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class GroupMangerActivity extends BaseActivity {
    String groupId;
    private ListView listView;
    CategoryAdapter adapter;
    private int userId;
    /**
     * Seconds since the epoch, fixed at creation, so the delete and sort requests both sign with
     * the same times value.
     */
    private long timestamp = System.currentTimeMillis() / 1000;
    List<CloudFirstBean.GroupingBean> groupings = new ArrayList<>();
    /**
     * Category ids in the order last loaded, the baseline saveSort compares against; this class
     * only reads it.
     */
    List<Integer> originalOrder = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_group_manger;
    }

    @Override
    protected void initData2() {
        super.initData2();
        titleBar.setVisibilities(true, true, true, true, true, false);
        titleBar.setTitle("素材分组");
        titleBar.setRightTitle("添加分组");
        initViews();
    }

    private void initViews() {
        listView = findViewById(R.id.lv);
        groupId = getIntent().getStringExtra("groupid");
        userId = AppConfig.userInfo.getUserid();

        EmptyTipView emptyHint = findViewById(R.id.empty_hint);
        emptyHint.setTipText("您还没有创建过分组");
        // The empty hint replaces the list whenever the adapter reports zero categories.
        listView.setEmptyView(emptyHint);
        adapter = new CategoryAdapter();
        listView.setAdapter(adapter);

        loadCategories();
    }

    private void loadCategories() {
        Map<String, String> params = new HashMap();
        params.put("groupid", groupId);
        params.put("userid", String.valueOf(userId));
        String paramData = new Gson().toJson(params);

        Map<String, String> requestParams = new HashMap();
        requestParams.put("data", paramData);

        NetWorkUtils netWorkUtils = new NetWorkUtils("https://api.example/group_feeds_api/getCategroyByGroupId.json", requestParams,
                this, new GroupManagerLoadListener(this));

        netWorkUtils.doPostNetWorkRequest();
    }

    // Uploads the category order only when it differs from the order originally loaded.
    private void saveSort() {
        // A size mismatch, including an originalOrder that was never filled, skips the upload
        // entirely.
        if (originalOrder.size() != groupings.size()) {
            return;
        }

        boolean orderChanged = false;
        String sort = "";

        // Builds a comma-separated id list while checking for any moved position. For example,
        // originalOrder 3,5,7 and current ids 5,3,7 give orderChanged true and sort "5,3,7", while
        // an unchanged list returns without a request.
        for (int i = 0; i < originalOrder.size(); i++) {
            CloudFirstBean.GroupingBean groupingBean = groupings.get(i);
            int theId = groupingBean.groupcategoryid;
            if (theId != originalOrder.get(i)) {
                orderChanged = true;
            }
            sort += theId;
            if (i < originalOrder.size() - 1) {
                sort += ",";
            }
        }

        if (!orderChanged) {
            return;
        }

        Map<String, String> params = new HashMap();
        String token = "VERIFY_SALT_PLACEHOLDER_" + userId + timestamp;
        String verifyToken = TokenUtils.createVerifyToken(token);
        params.put("userid", "" + userId);
        params.put("token", verifyToken);
        params.put("times", "" + timestamp);
        params.put("groupid", groupId);
        params.put("sort", sort);
        String paramData = new Gson().toJson(params);

        Map<String, String> requestParams = new HashMap();
        requestParams.put("data", paramData);

        // No listener is passed, so nothing here reacts to the server's reply.
        NetWorkUtils netWorkUtils = new NetWorkUtils("https://api.example/group_feeds_api/updateCategroySort.json", requestParams,
                this, null);

        netWorkUtils.doPostNetWorkRequest();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAccountChangeEvent(PayEvent event) {
        loadCategories();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Runs after super.onDestroy, so the order in groupings at that moment is what gets
        // uploaded.
        saveSort();
    }

    @Override
    public void onRightTextClick() {
        Intent intent = new Intent(this, GroupActivity.class);
        intent.putExtra("groupid", groupId);
        startActivity(intent);
    }

    class CategoryAdapter extends com.daimajia.swipe.adapters.b {
        final GroupMangerActivity outerActivity = GroupMangerActivity.this;
        /**
         * These row views are overwritten on each bind, so they always refer to the most recently
         * filled row, not to a specific position.
         */
        TextView contentText;
        ImageView downArrow;
        ImageView upArrow;
        SwipeLayout swipeLayout;

        @Override
        public int getCount() {
            return groupings.size();
        }

        @Override
        public Object getItem(int position) {
            // Returns null for every position; rows read groupings directly by position instead.
            return null;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public int d(int position) {
            return R.id.swipe;
        }

        @Override
        public View a(int position, ViewGroup viewGroup) {
            // Inflated without a parent, so the item root's layout parameters are not applied from
            // viewGroup.
            return LayoutInflater.from(activity).inflate(R.layout.group_manager_item, null);
        }

        @Override
        public void a(int position, View view) {
            contentText = view.findViewById(R.id.tv_content);
            swipeLayout = view.findViewById(R.id.swipe);
            swipeLayout.a();
            TextView deleteText = view.findViewById(R.id.delete);
            // Each bind attaches fresh listeners carrying the current position, so after a swap
            // the rows point at their new indexes.
            deleteText.setOnClickListener(new GroupDeleteClickListener(this, position));
            String content = groupings.get(position).groupcategoryname;
            contentText.setText(content);
            contentText.setOnClickListener(new GroupEditClickListener(this, position));

            downArrow = view.findViewById(R.id.iv_right);
            upArrow = view.findViewById(R.id.iv_left);
            // The last row gets a gray down arrow and the first a gray up arrow; in a one-row list
            // both are gray. The listeners are still attached to gray arrows.
            downArrow.setImageResource(
                    position == (getCount() - 1) ? R.drawable.ic_material_gray_down
                            : R.drawable.ic_material_black_down);
            upArrow.setImageResource(
                    position == 0 ? R.drawable.ic_material_gray_up : R.drawable.ic_material_black_up);
            downArrow.setOnClickListener(new GroupItemMoveNextListener(this, position));
            upArrow.setOnClickListener(new GroupItemMovePrevListener(this, position));
        }
    }

    void deleteCategory(int position) {
        Map<String, String> params = new HashMap();
        String token = "VERIFY_SALT_PLACEHOLDER_" + userId + timestamp;
        String verifyToken = TokenUtils.createVerifyToken(token);
        // The position must still be valid in groupings when this runs, or get throws.
        CloudFirstBean.GroupingBean groupingBean = groupings.get(position);
        int groupCategoryId = groupingBean.groupcategoryid;
        params.put("userid", "" + userId);
        params.put("categoryid", "" + groupCategoryId);
        params.put("token", verifyToken);
        params.put("times", "" + timestamp);
        params.put("groupid", groupId);
        String paramData = new Gson().toJson(params);

        Map<String, String> requestParams = new HashMap();
        requestParams.put("data", paramData);

        NetWorkUtils netWorkUtils = new NetWorkUtils("https://api.example/group_user_api/delete_category_new.json", requestParams,
                this, new GroupManagerDeleteListener(this, position));

        netWorkUtils.doPostNetWorkRequest();
    }

    public void swapCategories(int pos1, int pos2) {
        // Collections.swap throws IndexOutOfBoundsException if either position is outside
        // groupings, such as moving the last row down; the refresh redraws the arrows for the new
        // ends.
        Collections.swap(groupings, pos1, pos2);
        adapter.notifyDataSetChanged();
    }
}
