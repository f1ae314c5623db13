/*
 * Shows goods for a keyword, with pull-to-refresh, paging on scroll, tabs for total, sales and
 * price, and a popup to filter by price range. initData2 sets the title and calls initView.
 * initView wires the views, puts the keyword from the "goods" extra in the search box, and at once
 * calls loadGoods. loadGoods sends the keyword, sortType, page, a fixed page size of 10 and the
 * two price bounds as JSON in a "data" field, and SearchGoodResultLoadListener gets the answer.
 * The listener classes receive this activity, and through its package-visible fields page,
 * sortType, startPrice, endPrice, loadingGoods and goodsList they can change the query before
 * calling loadGoods again.
 */
package com.jalrodex.moku.activity;

import android.app.ActionBar;
import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.google.gson.Gson;
import com.jalrodex.moku.Adapter.GoodsItemAdapter;
import com.jalrodex.moku.R;
import com.jalrodex.moku.Utils.ScreenUtils;
import com.jalrodex.moku.base.BaseActivity;
import com.jalrodex.moku.bean.HostGood;
import com.jalrodex.moku.bean.TaoBaoGoodsBean;
import com.jalrodex.moku.network.NetWorkUtils;
import com.jalrodex.moku.view.EmptyTipView;

import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

public class SearchGoodResultActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener {
    @BindView(R.id.tv_sale)
    TextView tvSale;
    /**
     * This field is found with findViewById in initView rather than bound, so it is null until
     * initView has run.
     */
    EditText searchEdit;
    @BindView(R.id.tv_total)
    TextView tvTotal;
    /**
     * This field is also found in initView, not by the binding.
     */
    SwipeRefreshLayout refreshLayout;
    private RecyclerView recyclerView;
    GoodsItemAdapter adapter;
    int page = 1;
    // True from a request until its answer, so that the end of the list asks for each page once.
    boolean loadingGoods;
    /**
     * The sort starts as an empty string and is sent unchanged until a listener sets it.
     */
    String sortType = "";
    PopupWindow pricePopup;
    /**
     * Both price bounds start as empty strings, and each request sends them as they are at that
     * moment.
     */
    String startPrice = "";
    String endPrice = "";
    private String keyword;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.et)
    EmptyTipView et;
    List<TaoBaoGoodsBean> goodsList = new LinkedList<>();
    /**
     * This keyword is the fallback query whenever the search box is blank.
     */
    private String initialKeyword;

    /**
     * Hides rather than toggles, so it can only close the keyboard and never open it.
     */
    final void toggleKeyboard() {
        InputMethodManager inputMethodManager=(InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE);
        if (inputMethodManager!=null) {
            int screenHeight = this.getWindow().getDecorView().getHeight();
            Rect rect = new Rect();
            getWindow().getDecorView().getWindowVisibleDisplayFrame(rect);
            // The keyboard height is the decor height minus the bottom of the visible frame. For
            // example, 1920 - 1200 = 720 means the keyboard is up and gets hidden, while 1920 -
            // 1920 = 0 means nothing is done.
            int keyboardHeight = screenHeight - rect.bottom; // 输入法的高度
            // only hide while the keyboard covers part of the window
            if (keyboardHeight != 0)
                inputMethodManager.hideSoftInputFromWindow(getWindow().getDecorView().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.search_result_layout;
    }

    private void initView() {
        // The Total tab is drawn as selected from the start.
        tvTotal.setBackgroundResource(R.drawable.tv_choose_press);
        refreshLayout = findViewById(R.id.srl_refresh);
        recyclerView = findViewById(R.id.recyclerView);
        TextView tvCancel = findViewById(R.id.tv_cancel);
        initialKeyword= getIntent().getStringExtra("goods");
        ImageView ivOff = findViewById(R.id.iv_off);
        refreshLayout.setColorSchemeColors(ContextCompat.getColor(this, R.color.colorBase));
        searchEdit = findViewById(R.id.et_search);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(manager);
        adapter = new GoodsItemAdapter(this);
        recyclerView.setAdapter(adapter);
        // The box is filled before loadGoods, so the first request searches the keyword that came
        // with the intent.
        searchEdit.setText(initialKeyword);
        loadGoods();
        // This records the trimmed text of the box as it was at setup time.
        keyword =searchEdit.getText().toString().trim();
        refreshLayout.setOnRefreshListener(this);
       recyclerView.addOnScrollListener(new SearchGoodScrollListener(this,manager));
        ivOff.setOnClickListener(new SearchGoodClearClickListener(this));

        tvCancel.setOnClickListener(new SearchButtonClickListener(this));
        adapter.setOnGoodsClickListener(new SearchGoodsResultItemClickListener(this));

        tvPrice.setOnClickListener(new SearchResultTabResetListener(this));
        tvSale.setOnClickListener(new SearchGoodSalesSortListener(this));
        tvTotal.setOnClickListener(new SearchGoodResetClickListener(this));
    }

    final void loadGoods() {
        loadingGoods = true;
        Map<String, String> paramsT = new HashMap<>();
        // If the box is empty or holds only spaces, the keyword from the intent is sent instead.
        if (TextUtils.isEmpty(searchEdit.getText().toString().trim())) {
            paramsT.put("q", initialKeyword);
        } else {
            paramsT.put("q", searchEdit.getText().toString().trim());
        }
        paramsT.put("sort", sortType);
        paramsT.put("page_no", String.valueOf(page));
        // Ten items are asked for per page. The value is fixed and cannot be changed by any
        // caller.
        paramsT.put("page_size", "10");
        paramsT.put("start_price", startPrice);
        paramsT.put("end_price", endPrice);

        Gson gson = new Gson();
        String data = gson.toJson(paramsT);
        Map<String, String> params = new HashMap<>();
        params.put("data", data);
        String URL = "https://api.shop.example/taoke/goods_api/GetGoodsMessage.json";
         new NetWorkUtils(URL, params, this, new SearchGoodResultLoadListener(this)).doPostNetWorkRequest();
    }

    @Override
    protected void initData2() {
        super.initData2();
        titleBar.setTitle("搜素结果");
        titleBar.setItemsVisible(true, true, true, true);

        initView();
    }

    @Override
    public void onRefresh() {
        // A pull-to-refresh always starts again from the first page, keeping the current sort and
        // price bounds.
        page = 1;
        loadGoods();
    }

    // lets the listener classes of this package reach the private saveHistory
    static void saveHistoryFor(SearchGoodResultActivity activity, String keyword) {
        activity.saveHistory(keyword);
    }

    final void showPricePopup(View v) {
        View view = LayoutInflater.from(this).inflate(R.layout.pop_price, null);
        // The popup is as wide as the screen and 60 dp high. The last argument makes it focusable,
        // so its two price fields can take keyboard input.
        pricePopup = new PopupWindow(view, ActionBar.LayoutParams.MATCH_PARENT, ScreenUtils.dp2px(this, 60.0F), true);
        pricePopup.setFocusable(true);
        pricePopup.setOutsideTouchable(true);
        // A background drawable is set so that setOutsideTouchable lets a touch outside the popup
        // close it.
        pricePopup.setBackgroundDrawable(new BitmapDrawable());
        EditText et_low = view.findViewById(R.id.et_low);
        EditText et_high = view.findViewById(R.id.et_high);
        TextView tvComple = view.findViewById(R.id.tv_comple);
        pricePopup.setOnDismissListener(new SearchGoodDismissListener(this));
        tvComple.setOnClickListener(new PriceFilterClickListener(this,et_high,et_low));
        // The popup drops down 10 dp below the view that was tapped.
        pricePopup.showAsDropDown(v, 0, ScreenUtils.dp2px(activity, 10.0F));
    }

    // keeps at most 20 entries; when full, the oldest entry is reused
    private void saveHistory(java.lang.String keyword) {
        // Each double quote is doubled, so the keyword can sit inside the quoted literal of the
        // where clause. For example, a"b becomes name="a""b".
        String escapedKeyword = keyword == null ? null : keyword.replace("\"", "\"\"");
        List<HostGood> tempList2 = MainActivity.mDb.queryWhere(HostGood.class, "name=\"" + escapedKeyword + "\"");
        // A keyword already saved is not added twice. Only its time is moved forward.
        if (tempList2.size() > 0) {
            tempList2.get(0).setTime(System.currentTimeMillis());
            MainActivity.mDb.update(tempList2.get(0));
        } else {
            // The rows come newest first, so the last element is the oldest one.
            List<HostGood> tempList = MainActivity.mDb.queryOrderBy(HostGood.class, "time desc");
            // For example, with 19 rows a new row is inserted, making 20. With 20 rows, the oldest
            // row is renamed and restamped instead, so the count stays at 20.
            if (tempList.size() < 20) {
                HostGood hostGood = new HostGood();
                hostGood.setName(keyword);
                hostGood.setTime(System.currentTimeMillis());
                MainActivity.mDb.insert(hostGood);
            } else {
                HostGood hostGood = tempList.get(tempList.size() - 1);
                hostGood.setName(keyword);
                hostGood.setTime(System.currentTimeMillis());
                MainActivity.mDb.update(hostGood);
            }
        }
    }
}
