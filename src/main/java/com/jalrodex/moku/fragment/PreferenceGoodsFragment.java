/*
 * Fragment showing a pull-to-refresh, paged list of discount goods. initListeners wires the
 * refresh layout, adapter, item listener and scroll listener, then fetches page 1; onRefresh
 * resets page to 1 and fetches again. loadGoods posts the page number with a fixed classify value,
 * and PreferenceGoodsResponseListener handles the answer. page and isLoading have package access,
 * so other classes in this package can read and change them.
 */
package com.jalrodex.moku.fragment;

import android.app.AlertDialog;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.jalrodex.moku.Adapter.PreferenceGoodsAdapter;
import com.jalrodex.moku.R;
import com.jalrodex.moku.base.BaseFragment;
import com.jalrodex.moku.bean.PreferenceGoodsBean;
import com.jalrodex.moku.event.CancelEvent;
import com.jalrodex.moku.network.NetWorkUtils;
import com.jalrodex.moku.view.ConfirmTipDialog;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class PreferenceGoodsFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener {
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.tv_goods_synthesize)
    TextView tvGoodsSynthesize;
    @BindView(R.id.tv_goods_price)
    TextView tvGoodsPrice;
    @BindView(R.id.tv_goods_sales)
    TextView tvGoodsSales;
    @BindView(R.id.tv_goods_discount)
    TextView tvGoodsDiscount;
    @BindView(R.id.rv_goods_list)
    RecyclerView mRecyclerView;
    @BindView(R.id.srl_refresh)
    SwipeRefreshLayout mRefresh;
    @BindView(R.id.iv_red_packet)
    ImageView mRedPacket;

    PreferenceGoodsAdapter adapter;
    String classify;
    LinearLayoutManager layoutManager;

    /**
     * Next page to request, starting at 1; only page 1 shows the loading indicator.
     */
    int page = 1;

    boolean isLoading;

    int firstPage = 1;

    // Entry point for listeners in this package to reach the private jump dialog.
    static void showJumpDialogFor(PreferenceGoodsFragment fragment, PreferenceGoodsBean data) {
        fragment.showJumpTaobaoDialog(data);
    }

    @OnClick({R.id.iv_back, R.id.tv_right, R.id.tv_goods_synthesize, R.id.tv_goods_price, R.id.tv_goods_sales,
            R.id.tv_goods_discount, R.id.iv_red_packet})
    public void onViewClicked(View view) {
        // Only iv_back has a case, which posts a CancelEvent; clicks on the other bound views fall
        // through with no effect.
        switch (view.getId()) {
            case R.id.iv_back:
                EventBus.getDefault().post(new CancelEvent());
                break;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_preference_goods_layout;
    }


    final void loadTaokeUrl() {
        // This is a GET with no parameters, and its answer goes to
        // PreferenceGoodsTaokeUrlResponseListener.
        new NetWorkUtils("https://napp.example/taoke/goods_api/getUrl.json", null, this, new PreferenceGoodsTaokeUrlResponseListener(this))
                .doGetNetWorkRequest();
    }

    final void loadGoods() {
        // The loading indicator appears only for the first page, so later pages load without it.
        if (page == 1) {
            showLoading();
        }
        Map<String, String> params = new HashMap<>();
        Map<String, String> map = new HashMap<>();
        map.put("page", String.valueOf(page));
        map.put("classify", "专场");
        // The page and classify pairs are serialized into one JSON string and sent under the
        // single form key data; for example, page 2 travels as the string "2" inside that object.
        String json = new Gson().toJson(map);
        params.put("data", json);
        new NetWorkUtils("https://napp.example/taoke/discount_goods_api/getDiscountGoodsInfo.json",
                params, this, new PreferenceGoodsResponseListener(this)).doPostNetWorkRequest();
    }

    final void showRedPacketDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(context, R.style.TransparentDialog);
        View view = View.inflate(context, R.layout.dialog_red_packet_layout, null);
        ImageView mOpenRedPacket = view.findViewById(R.id.iv_open_red_packet);
        ImageView mDismissRedPacket = view.findViewById(R.id.iv_close_red_packet);
        builder.setView(view);
        // Because the dialog is not cancelable, back presses and outside taps leave it open, and
        // its two images carry the only click handlers.
        builder.setCancelable(false);
        final AlertDialog dialog = builder.create();
        dialog.show();
        // Both listeners are attached after show() and receive the same dialog instance.
        mOpenRedPacket.setOnClickListener(new PreferenceRedPacketOpenClickListener(this, dialog));
        mDismissRedPacket.setOnClickListener(new PreferenceRedPacketCloseClickListener(this, dialog));
    }

    @Override
    public void initListeners() {
        mRefresh.setColorSchemeColors(ContextCompat.getColor(context, R.color.colorBase));
        mRefresh.setOnRefreshListener(this);
        adapter = new PreferenceGoodsAdapter(context);
        layoutManager = new LinearLayoutManager(context);
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new PreferenceGoodsItemListener(this));

        mRecyclerView.addOnScrollListener(new PreferenceGoodsScrollListener(this));

        // The first fetch runs only after the adapter and layout manager are set up.
        loadGoods();
    }

    @Override
    public void onRefresh() {
        // Resetting page before loading makes pull-to-refresh always fetch page 1 with the loading
        // indicator shown.
        page = 1;
        loadGoods();
    }

    private void showJumpTaobaoDialog(PreferenceGoodsBean data) {
        // Builds a confirm dialog whose positive button goes to PreferenceGoodsDialogListener and
        // whose negative button has no listener.
        ConfirmTipDialog tipDialog = new ConfirmTipDialog(context);
        tipDialog.setTitle("温馨提示").setMessage("您即将离开云帆前往手机淘宝").setNegativeButton("取消", null)
                .setPositiveButton("立即前往", new PreferenceGoodsDialogListener(this));

    }
}
