/*
 * Fragment listing discount goods for one classify value in a pull-to-refresh, paged list.
 * setClassify must be called before the views are set up, because initRecyclerView immediately
 * calls loadGoods, which sends the current classify with the page number; otherwise the first
 * request goes out with classify still null. Answers go to TaoBaoGoodsResponseListener, item
 * clicks to TaoBaoGoodsItemClickListener and scrolling to TaoBaoGoodsScrollListener. goods,
 * pendingGoods, page and loadingGoods have package access, which opens them to those classes.
 */
package com.jalrodex.moku.fragment;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.google.gson.Gson;
import com.jalrodex.moku.Adapter.GoodsItemAdapter;
import com.jalrodex.moku.R;
import com.jalrodex.moku.base.BaseFragment;
import com.jalrodex.moku.bean.TaoBaoGoodsBean;
import com.jalrodex.moku.network.NetWorkUtils;
import com.jalrodex.moku.view.ConfirmTipDialog;
import com.jalrodex.moku.view.EmptyTipView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TaoBaoGoodsFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener {

    @BindView(R.id.srl_refresh)
    SwipeRefreshLayout mRefresh;
    @BindView(R.id.et)
    EmptyTipView et;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    private String classify;
    GoodsItemAdapter adapter;
    /**
     * Page number sent with the next request; onRefresh resets it to 1.
     */
    int page = 1;
    // True from a request until its answer, so that the end of the list asks for each page once.
    boolean loadingGoods;
    List<TaoBaoGoodsBean> goods = new ArrayList<>();
    List<TaoBaoGoodsBean> pendingGoods = new ArrayList<>();

    // Entry point for listeners in this package to reach the private jump dialog.
    static void showJumpDialogFor(TaoBaoGoodsFragment fragment, TaoBaoGoodsBean data) {
        fragment.showJumpTaobaoDialog(data);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.taobao_goods;
    }

    final void loadGoods() {
        loadingGoods = true;
        Map<String, String> params = new HashMap<>();
        Map<String, String> map = new HashMap<>();
        // page is sent as a string inside a JSON object that becomes the single form field data;
        // for example, page 3 gives "page":"3".
        map.put("page", String.valueOf(page));
        map.put("classify", classify);
        String json = new Gson().toJson(map);
        params.put("data", json);
        new NetWorkUtils("https://napp.example/taoke/discount_goods_api/getDiscountGoodsInfo.json",
                params, this, new TaoBaoGoodsResponseListener(this)).doPostNetWorkRequest();
    }

    private void initRecyclerView() {
        mRefresh.setColorSchemeColors(ContextCompat.getColor(context, R.color.colorBase));
        mRefresh.setOnRefreshListener(this);
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        recyclerView.setLayoutManager(layoutManager);
        adapter = new GoodsItemAdapter(context);
        recyclerView.setAdapter(adapter);
        adapter.setOnGoodsClickListener(new TaoBaoGoodsItemClickListener(this));
        // The first load starts before the scroll listener is attached, and loadingGoods is
        // already true by then.
        loadGoods();
        recyclerView.addOnScrollListener(new TaoBaoGoodsScrollListener(this, layoutManager));
    }

    @Override
    public void initListeners() {
        // Base-class setup runs before the list is built.
        super.initListeners();
        initRecyclerView();
    }

    @Override
    public void onRefresh() {
        // A refresh always restarts from page 1 and sets loadingGoods again through loadGoods.
        page = 1;
        loadGoods();
    }

    public void setClassify(String classify) {
        this.classify = classify;
    }

    private void showJumpTaobaoDialog(TaoBaoGoodsBean data) {
        // Confirm dialog whose positive button is handled by TaoBaoGoodsClickListener; the
        // negative button gets no listener.
        ConfirmTipDialog tipDialog = new ConfirmTipDialog(context);
        tipDialog.setTitle("温馨提示").setMessage("你即将离开云帆前往手机淘宝").setNegativeButton("取消", null)
                .setPositiveButton("确认", new TaoBaoGoodsClickListener(this));
    }
}
