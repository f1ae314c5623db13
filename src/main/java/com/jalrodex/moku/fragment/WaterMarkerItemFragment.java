/*
 * Shows one category of water markers in a three-column grid and turns a tap into a result for the
 * host activity. The host must call setWaterMarker, and usually setPurchasedIds, before the
 * adapter is built, because createAdapter, loadData and onActivityCreated all read waterMark. A
 * tap returns a stored config directly, returns the built-in avatar layout, gates paid markers
 * behind login and purchase checks, or downloads the marker through WaterMarkerResponseListener.
 */
package com.jalrodex.moku.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.jalrodex.moku.Adapter.WaterMarkerAdapter;
import com.jalrodex.moku.R;
import com.jalrodex.moku.Utils.AppConfig;
import com.jalrodex.moku.Utils.LoadingDialogUtils;
import com.jalrodex.moku.Utils.LoginDialogHelper;
import com.jalrodex.moku.Utils.ScreenUtils;
import com.jalrodex.moku.Utils.VipPurchaseDialog;
import com.jalrodex.moku.activity.MainActivity;
import com.jalrodex.moku.base.BaseListFragment;
import com.jalrodex.moku.bean.SellerWaterMarker;
import com.jalrodex.moku.bean.WaterMarkerTable;
import com.jalrodex.moku.network.NetWorkUtils;
import com.jalrodex.moku.view.GridOffsetsItemDecoration;
import com.jalrodex.moku.view.PromptDialog;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

public class WaterMarkerItemFragment extends BaseListFragment<SellerWaterMarker.WaterMarkBean> implements BaseQuickAdapter.g {
    // Layout of the built-in avatar water marker (id -1)
    private static final String DEFAULT_AVATAR_WATER_MARKER_JSON = "{\"waterid\":-1,\"config\":[{\"color\":\"FFFFFF\",\"height\":65,\"src\":\"wechat.png\",\"type\":\"wxicon\",\"width\":75,\"x\":421,\"y\":157,\"zIndex\":104},{\"color\":\"FFFFFF\",\"height\":360,\"radius\":0,\"src\":\"oriImage.png\",\"type\":\"avatar\",\"width\":360,\"x\":182,\"y\":180,\"zIndex\":109},{\"align\":\"left\",\"arrange\":\"horizontally\",\"color\":\"FFFFFF\",\"font\":\"STHeitiSC-Medium\",\"height\":112,\"size\":100,\"space\":1,\"text\":\"点击输入信息\",\"type\":\"title\",\"width\":600,\"x\":678,\"y\":61,\"zIndex\":102},{\"align\":\"left\",\"arrange\":\"horizontally\",\"color\":\"FFFFFF\",\"font\":\"STHeitiSC-Medium\",\"height\":73,\"size\":65,\"space\":1,\"text\":\"examplecontact\",\"type\":\"wxcontact\",\"width\":516,\"x\":733,\"y\":156,\"zIndex\":103},{\"align\":\"left\",\"arrange\":\"horizontally\",\"color\":\"FFFFFF\",\"font\":\"STHeitiSC-Medium\",\"height\":73,\"size\":65,\"space\":1,\"text\":\"examplecontact\",\"type\":\"phonecontact\",\"width\":516,\"x\":733,\"y\":243,\"zIndex\":105},{\"color\":\"FFFFFF\",\"height\":68,\"src\":\"phone.png\",\"type\":\"phoneicon\",\"width\":39,\"x\":421,\"y\":239,\"zIndex\":106},{\"align\":\"left\",\"arrange\":\"horizontally\",\"color\":\"FFFFFF\",\"font\":\"STHeitiSC-Medium\",\"height\":73,\"size\":65,\"space\":1,\"text\":\"examplecontact\",\"type\":\"qqcontact\",\"width\":516,\"x\":733,\"y\":325,\"zIndex\":107},{\"color\":\"FFFFFF\",\"height\":66,\"src\":\"qq.png\",\"type\":\"qqicon\",\"width\":66,\"x\":421,\"y\":321,\"zIndex\":108}]}";

    /**
     * Category shown by this fragment; its name picks the empty tip and the tap behavior.
     */
    private SellerWaterMarker waterMark;
    /**
     * Ids the user already owns; this list object is handed to the adapter.
     */
    private List<String> purchasedIds = new ArrayList();
    /**
     * Set from the last tap in the "最近使用" category.
     */
    private String selectedId;
    private String selectedDownloadUrl;
    /**
     * Passed as the last argument to VipPurchaseDialog.show.
     */
    private String source = "WATERMARK";

    @Override
    protected BaseQuickAdapter createAdapter() {
        WaterMarkerAdapter adapter = new WaterMarkerAdapter(this.dataList, this.purchasedIds);
        // Three columns per row.
        this.layoutManager = new GridLayoutManager(this.context, 3);
        if (this.waterMark.getCategoryName().equals("最近使用")) {
            this.emptyTipView.setTipIcon(R.drawable.blank_page_watermark);
            this.emptyTipView.setTipText(R.string.str_tip_water_marker_empty);
        }
        // 15 dp on the left, top and bottom, and none on the right.
        this.mRecyclerView.setPadding(ScreenUtils.dp2px(this.context, 15.0f), ScreenUtils.dp2px(this.context, 15.0f), ScreenUtils.dp2px(this.context, 0.0f), ScreenUtils.dp2px(this.context, 15.0f));
        this.itemDecoration = new GridOffsetsItemDecoration(1, ScreenUtils.dp2px(this.context, 15.0f), ScreenUtils.dp2px(this.context, 15.0f));
        return adapter;
    }

    @Override
    protected void loadData() {
        // Rows come straight from the category object, including any placeholder setWaterMarker
        // inserted; nothing is fetched here.
        setData(this.waterMark.getWaterMark());
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        // setPurchasedIds may have replaced the list after the adapter was built with the old one,
        // so the current list is passed to the adapter again below.
        super.onActivityCreated(savedInstanceState);
        ((WaterMarkerAdapter) this.adapter).setPurchasedIds(this.purchasedIds);
        // Only for the "最近使用" category is this fragment handed to the adapter a second time, as a
        // BaseQuickAdapter.g.
        if (this.waterMark.getCategoryName().equals("最近使用")) {
            this.adapter.a((BaseQuickAdapter.g) this);
        }
    }

    public void setPurchasedIds(List<String> purchasedIds) {
        this.purchasedIds = purchasedIds;
    }

    public void setWaterMarker(SellerWaterMarker waterMarker) {
        this.waterMark = waterMarker;
        // For the "头像水印" category a placeholder with id "-1" is put at the front, so the built-in
        // avatar layout is the first cell; each call inserts another placeholder.
        if (this.waterMark.getCategoryName().equals("头像水印")) {
            SellerWaterMarker.WaterMarkBean defaultWaterMarker = new SellerWaterMarker.WaterMarkBean();
            defaultWaterMarker.setId("-1");
            this.waterMark.getWaterMark().add(0, defaultWaterMarker);
        }
    }

    @Override
    public boolean b(View adapter, int position) {
        // Builds a confirmation prompt whose positive button gets a WaterMarkerDeleteListener for
        // this position; the cancel button has no listener.
        new PromptDialog(this.context).setTitle(R.string.app_tip).setMessage(R.string.str_delete_prompt_info).setNegativeButton(getString(R.string.app_cancel), null).setPositiveButton(getString(R.string.app_ok), new WaterMarkerDeleteListener(this, position));
        return true;
    }

    @Override
    public void a(View view, int position) {
        MobclickAgent.onEvent(this.context, "water_marker");
        // In "最近使用" the stored config is serialized with Gson and returned directly, with no login
        // or purchase checks.
        if (this.waterMark.getCategoryName().equals("最近使用")) {
            this.selectedId = this.dataList.get(position).getId();
            this.selectedDownloadUrl = this.dataList.get(position).getDownloadUrl();
            SellerWaterMarker.WaterMarkBean waterMarkBean = this.dataList.get(position);
            returnResult(new Gson().toJson(waterMarkBean.getWaterMarkConfig()));
            return;
        }
        SellerWaterMarker.WaterMarkBean markerBean = this.dataList.get(position);
        // The "-1" placeholder is saved to the local database with the default layout and returned
        // without any network request.
        if (markerBean.getId().equals("-1")) {
            WaterMarkerTable waterMarkerTable = new WaterMarkerTable();
            waterMarkerTable.setWaterId(markerBean.getId());
            waterMarkerTable.setDataJson(DEFAULT_AVATAR_WATER_MARKER_JSON);
            MainActivity.database.c(waterMarkerTable);
            returnResult(DEFAULT_AVATAR_WATER_MARKER_JSON);
        } else if ("CHARGE".equals(markerBean.getChargeMode())) {
            if (AppConfig.isLoggedIn()) {
                if (this.purchasedIds.contains(markerBean.getId())) {
                    downloadWaterMarker(markerBean);
                    return;
                } else if ("0.00".equals(markerBean.getVipPrice())) {
                    if (AppConfig.isVip()) {
                        downloadWaterMarker(markerBean);
                        return;
                    }
                    VipPurchaseDialog vipPurchaseDialog = new VipPurchaseDialog(this.context);
                    vipPurchaseDialog.show(markerBean.getSellPrice(), markerBean.getVipPrice(), markerBean.getId(), this.source);
                    return;
                } else {
                    VipPurchaseDialog vipPurchaseDialog = new VipPurchaseDialog(this.context);
                    vipPurchaseDialog.show(markerBean.getSellPrice(), markerBean.getVipPrice(), markerBean.getId(), this.source);
                    return;
                }
            }
            LoginDialogHelper.showLoginDialog(this.context);
        } else {
            downloadWaterMarker(markerBean);
        }
    }

    /**
     * Puts the result under the "data" extra with RESULT_OK and closes the host activity; the
     * fragment must still be attached, since getActivity is used twice.
     */
    void returnResult(String result) {
        Intent intent = new Intent();
        intent.putExtra("data", result);
        getActivity().setResult(Activity.RESULT_OK, intent);
        getActivity().finish();
    }


    private void downloadWaterMarker(SellerWaterMarker.WaterMarkBean markerBean) {
        // The loading dialog is shown first; WaterMarkerResponseListener receives the GET response
        // for the marker's download path together with the bean.
        LoadingDialogUtils.showLoading(this.context);
        NetWorkUtils data = new NetWorkUtils("http://static.example/" + markerBean.getDownloadUrl(), null, this, new WaterMarkerResponseListener(this, markerBean));
        data.doGetNetWorkRequest();
    }
}
