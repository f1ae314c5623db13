/*
 * Lists watermark templates for a selected sticker in a paged three-column grid and decides, for
 * each tapped item, whether to download it, offer a purchase or ask for a login. Loading uses a
 * form POST whose reply goes to WaterMarketCallback. A download is a GET of the item's file from
 * the static host, handled by WaterDownloadCallback. A StringListHolder event on the bus opens
 * ToolActivity with pageUrl, jsonData and the image list. The downloadPath set by the last click
 * is shared by the click handler and the account-change handler.
 */
package com.jalrodex.moku.fragment;

import android.content.Intent;
import android.util.Log;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.jalrodex.moku.Adapter.PersonalWaterMarketItem;
import com.jalrodex.moku.MokuApplication;
import com.jalrodex.moku.Utils.AppConfig;
import com.jalrodex.moku.Utils.LoadingDialogUtils;
import com.jalrodex.moku.Utils.LoginDialogHelper;
import com.jalrodex.moku.Utils.ScreenUtils;
import com.jalrodex.moku.Utils.TokenUtils;
import com.jalrodex.moku.Utils.VipPurchaseDialog;
import com.jalrodex.moku.activity.ToolActivity;
import com.jalrodex.moku.base.BaseListFragment;
import com.jalrodex.moku.bean.PersonalSticker;
import com.jalrodex.moku.bean.PersonalWaterDownLoad;
import com.jalrodex.moku.bean.PersonalWaterMarkets;
import com.jalrodex.moku.event.AccountChangeEvent;
import com.jalrodex.moku.event.StringListHolder;
import com.jalrodex.moku.view.GridOffsetsItemDecoration;
import com.umeng.analytics.MobclickAgent;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.builder.PostFormBuilder;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class PersonalWaterMarketFrangment extends BaseListFragment {
    public static PersonalWaterMarketFrangment newInstance() {
        PersonalWaterMarketFrangment fragment = new PersonalWaterMarketFrangment();
        return fragment;
    }
    List<PersonalWaterMarkets.DataBean> marketItems;
    PersonalWaterMarkets marketInfo;
    public String jsonData;

    private PersonalSticker.DataBean selectedSticker;
    /**
     * Seconds since the epoch, set once at creation; every page request reuses it for both times
     * and the token.
     */
    private long loadTime = System.currentTimeMillis() / 1000;

    private void requestMarkets() {
        String token = TokenUtils.createToken("APP_LOGIN_SALT_" + loadTime);
        Map<String, String> requestMap = new HashMap<>();
        // Reads the selected sticker's id, so setSelectedSticker must run before the first
        // loadData.
        requestMap.put("id", String.valueOf(this.selectedSticker.getId()));
        requestMap.put("times", String.valueOf(loadTime));
        requestMap.put("page", String.valueOf(page));
        requestMap.put("token", token);
        Gson gson = new Gson();
        String json = gson.toJson(requestMap);
        Map<String, String> params = new HashMap<>();
        params.put("data", json);
        PostFormBuilder postBuilder = OkHttpUtils.post().url("https://api.app.example/home/wechat_business_api/chargeCommodity.json");
        postBuilder.params(params).build().execute(new WaterMarketCallback(this, gson));
    }

    @Override
    protected void loadData() {
        requestMarkets();
    }

    @Override
    protected BaseQuickAdapter createAdapter() {
        BaseQuickAdapter adapter = new PersonalWaterMarketItem(dataList, marketItems);
        layoutManager = new GridLayoutManager(context, 3);
        mRecyclerView.setPadding(ScreenUtils.dp2px(context, 15), ScreenUtils.dp2px(context, 15), ScreenUtils.dp2px(context, 0), ScreenUtils.dp2px(context, 15));
        itemDecoration = new GridOffsetsItemDecoration(1, ScreenUtils.dp2px(context, 15), ScreenUtils.dp2px(context, 15));
        refreshEnabled = true;
        loadMoreEnabled = true;
        return adapter;
    }

    /**
     * Ids of watermarks the user has bought, held as strings; filled only if the user is logged in
     * when initListeners runs, otherwise null.
     */
    private List<String> watermarkIds;

    @Override
    public void initListeners() {
        super.initListeners();
        if (AppConfig.isLoggedIn()) {
            // Read from the application's shared purchase data rather than requested here.
            watermarkIds = ((MokuApplication) getActivity().getApplication()).buyFeedsBean.watermark;
        }

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventAccountChange(AccountChangeEvent event) {
        // Repeats the download for the downloadPath of the last clicked item after an account
        // change.
        downloadWatermark();
    }

    public String pageUrl;

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(StringListHolder h) {
        Intent intent = new Intent(context, ToolActivity.class);
        intent.putExtra("entry_home", "personal_water");
        // pageUrl and jsonData are public fields that must hold values before this event arrives;
        // pageUrl is relative to the static host.
        intent.putExtra("url", "https://static.app.example/" + pageUrl);
        intent.putExtra("json", jsonData);
        Log.i("onEventMainThread", jsonData);
        intent.putStringArrayListExtra("images", h.getItems());
        startActivity(intent);
    }

    @Override
    public void onItemClick(View view, int position) {
        MobclickAgent.onEvent(context,"water_marker");
        List items = adapter.getData();
        // downloadPath is stored before any checks, so a later account change can download this
        // item even when the click itself ended in a dialog.
        downloadPath = ((PersonalWaterMarkets.DataBean) items.get(position)).getDownloadUrl();
        PersonalWaterMarkets.DataBean dataBean = (PersonalWaterMarkets.DataBean) items.get(position);
        // Decision order: a non-CHARGE item, including one with a null mode, downloads at once,
        // and a CHARGE item asks a logged-out user to log in. For a logged-in user, an owned id
        // downloads. An unowned item with vipPrice 0 downloads only for VIP users, and everyone
        // else sees the purchase dialog. A nonzero vipPrice shows the dialog for VIP and non-VIP
        // users alike. For example, id 7 downloads without any price check when watermarkIds
        // contains "7".
        if ("CHARGE".equals(dataBean.getChargeMode())) {
            //需要收费
            //判断是否登录
            if (AppConfig.isLoggedIn()) {
                // Ids are compared as strings, so the numeric id is converted first; a null list
                // means nothing counts as owned.
                if (watermarkIds != null && watermarkIds.contains(String.valueOf(dataBean.getId()))) {
                    //用户已经购买了水印
                    downloadWatermark();
                } else {
                    //需要购买水印
                    //判断价格
                    if (dataBean.getVipPrice() == 0) {
                        //价格为0代表只能vip用户能看
                        //判断用户是否为vip
                        if (AppConfig.isVip()) {
                            //vip用户
                            downloadWatermark();
                        } else {
                            //非vip用户弹出提示框
                            new VipPurchaseDialog(context).show(String.valueOf(dataBean.getSellPrice()), String.valueOf(dataBean.getVipPrice()), String.valueOf(dataBean.getId()), "WATERMARK");

                        }

                    } else {
                        //弹出提示框
                        new VipPurchaseDialog(context).show(String.valueOf(dataBean.getSellPrice()), String.valueOf(dataBean.getVipPrice()), String.valueOf(dataBean.getId()), "WATERMARK");

                    }
                }
            } else {
                //当前为未登录状态 登录
                LoginDialogHelper.showLoginDialog(context);

            }
        } else {
            //未收费
            downloadWatermark();
        }
    }

    private String downloadPath;
    PersonalWaterDownLoad.DataBean downloadInfo;

    private void downloadWatermark() {
        // A loading dialog is shown before the GET of downloadPath, which is appended to the
        // static host prefix.
        LoadingDialogUtils.show(context);
        OkHttpUtils.get().url("https://static.app.example/" + downloadPath).build().execute(new WaterDownloadCallback(this));
    }

    public void setSelectedSticker(PersonalSticker.DataBean data) {
        selectedSticker = data;
    }


}
