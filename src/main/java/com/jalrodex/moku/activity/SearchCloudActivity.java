/*
 * Searches cloud material within one group and lists the results in a RecyclerView with thin
 * dividers. initData2 reads the group id and identity from the intent and then builds the list, so
 * it must run before search. Pressing the search button runs search, which shows a loading dialog
 * and posts the typed text and the current page. The parameters are turned into JSON and sent as
 * one "data" field. SearchCloudResponseListener and SearchCloudScrollListener receive this
 * activity, so they can reach its package-visible fields page, cloudList, adapter and
 * emptyTipView.
 */
package com.jalrodex.moku.activity;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.google.gson.Gson;
import com.jalrodex.moku.Adapter.CloudItemAdapter;
import com.jalrodex.moku.R;
import com.jalrodex.moku.Utils.ScreenUtils;
import com.jalrodex.moku.base.BaseActivity;
import com.jalrodex.moku.bean.CloudSecondBean;
import com.jalrodex.moku.network.NetWorkUtils;
import com.jalrodex.moku.view.EmptyTipView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SearchCloudActivity extends BaseActivity {
    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.tv_serach)
    TextView tvSearch;

    @BindView(R.id.recylerView)
    RecyclerView recylerView;
    CloudItemAdapter adapter;
    /**
     * Sent as the "page" parameter of each search. It starts at 1, and nothing in this class
     * changes it.
     */
    int page = 1;
    List<CloudSecondBean> cloudList = new ArrayList<>();
    @BindView(R.id.empty)
    EmptyTipView emptyTipView;
    private String groupId;
    private int identity;

    @Override
    protected int getLayoutId() {
        return R.layout.search_cloud_layout;
    }

    @Override
    protected void initData2() {
        super.initData2();
        titleBar.setTitle("搜索素材");
        titleBar.setItemsVisible(true, true, true, true);
        // The extra key "groudip" is read exactly as spelled. If the extra is missing, groupId
        // stays null, and that null goes to the adapter and into the search parameters.
        groupId=getIntent().getStringExtra("groudip");
        // The identity is 0 when the caller passes no extra.
        identity=getIntent().getIntExtra("identity",0);
        initRecyclerView();
    }
    private void initRecyclerView() {
        LinearLayoutManager manager = new LinearLayoutManager(activity);
        recylerView.setLayoutManager(manager);
        // The divider is 1 dp, converted to pixels for the current screen density.
        recylerView.addItemDecoration(new DividerDecoration(ScreenUtils.dp2px(activity, 1.0F)));
        adapter = new CloudItemAdapter(activity, groupId, 0,true,identity,"");
        recylerView.setAdapter(adapter);
        // The scroll listener gets the same LinearLayoutManager as the list, so it can read item
        // positions.
        recylerView.addOnScrollListener(new SearchCloudScrollListener(this,manager));
        tvSearch.setOnClickListener(new SearchCloudSearchClickListener(this));
    }
    class DividerDecoration extends RecyclerView.ItemDecoration {
        private Paint mDividerPaint;
        private int mDivider;

        DividerDecoration(int dividerHeight) {
            mDivider = dividerHeight;
            mDividerPaint = new Paint();
            mDividerPaint.setColor(ContextCompat.getColor(activity, R.color.divider_color_nomal));
            // The stroke is centred on the line it draws, so onDraw moves the line half a stroke
            // below the child's bottom. For example, 3 px at y = 301.5 covers y 300 to 303.
            mDividerPaint.setStrokeWidth(dividerHeight);
        }

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            // Space is reserved below every item, the last one included. onDraw draws no line
            // there, so the last item is followed by a blank gap of the same height.
            outRect.bottom = mDivider;
        }

        @Override
        public void onDraw( Canvas c, RecyclerView parent, RecyclerView.State state) {
            super.onDraw(c, parent, state);
            int childSize = parent.getChildCount();
            // no divider below the last child
            for (int i = 0; i < childSize - 1; i++) {
                View child = parent.getChildAt(i);
                // Each line runs from x = 0 to the child's right edge.
                float x1 = child.getRight();
                float y1 = child.getBottom() + mDivider / 2f;
                c.drawLine(0, y1, x1, y1, mDividerPaint);
            }
        }
    }

    final void search() {
        showLoadingDialog();
        // The endpoint is fixed, and only the body changes between searches.
        String SEARCH_URL = "https://api.shop.example/cloud/group_Public_Api/searchMate.json";
        String serchConent = etSearch.getText().toString();
        Map<String, String> paramsT = new HashMap<>();
        paramsT.put("groupid", groupId);
        paramsT.put("content", serchConent);
        // The page is sent as a string, because the map holds only strings. With content "tea" the
        // JSON becomes {"groupid":…,"content":"tea","page":"1"}, in HashMap order.
        paramsT.put("page", String.valueOf(page));

        Gson gson = new Gson();
        String data = gson.toJson(paramsT);
        Map<String, String> params = new HashMap<>();
        params.put("data", data);
         // The request gets this activity together with the response listener. The loading dialog
         // shown above is not dismissed anywhere in this method.
         new NetWorkUtils(SEARCH_URL, params, this, new SearchCloudResponseListener(this)).doPostNetWorkRequest();
    }
}
