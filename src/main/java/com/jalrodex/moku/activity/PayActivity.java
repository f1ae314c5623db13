/*
 * Payment screen for one order. It reads the amount text, tool feed id, buy type and optional top
 * batch from the launching intent, and lets the user pick Alipay or WeChat. On pay it places the
 * order on the server. placeOrder, createAlipayOrder and createWechatOrder each wrap a JSON body
 * under a single "data" form field; that body holds the user id, a time-based token and a key.
 * submitPay chooses between the two payment requests from the checkboxes, and a RefreshEvent
 * closes the screen.
 */
package com.jalrodex.moku.activity;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.jalrodex.moku.R;
import com.jalrodex.moku.Utils.ActivityStack;
import com.jalrodex.moku.Utils.AppConfig;
import com.jalrodex.moku.Utils.AppInstallUtils;
import com.jalrodex.moku.Utils.MessageUtils;
import com.jalrodex.moku.Utils.TokenUtils;
import com.jalrodex.moku.base.BaseActivity;
import com.jalrodex.moku.event.DeleteEvent;
import com.jalrodex.moku.event.RefreshEvent;
import com.jalrodex.moku.network.NetWorkUtils;
import com.jalrodex.moku.view.StateButton;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 订单支付页面
 */

public class PayActivity extends BaseActivity {
    @BindView(R.id.tv_momey)
    TextView tvMomey;
    @BindView(R.id.cb_alipay)
    CheckBox cbAlipay;
    @BindView(R.id.rl_alipay)
    RelativeLayout rlAlipay;
    @BindView(R.id.cb_weichat)
    CheckBox cbWeichat;
    @BindView(R.id.rl_weichat)
    RelativeLayout rlWeichat;
    @BindView(R.id.tv_pay)
    StateButton tvPay;
    /**
     * Order number sent with both payment requests; this class reads it but never assigns it.
     */
    String outReadeNo;
    private String productName;
    IWXAPI wxApi;
    private String topBatch;
    private String buyType;
    private String toolFeedsId;
    /**
     * Copied from the logged-in user in initData2; every request puts it into both the token and
     * the key.
     */
    private int userId;
    /**
     * Captured once, in seconds, when the activity object is created. Every request from this
     * screen therefore shares the same "times" value and token input.
     */
    private long timestamp = System.currentTimeMillis() / 1000;
    private static final int REQUEST_CODE_DEFAULT = 1;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_pay;
    }


    /**
     * 创建阿里订单
     */
    private void createAlipayOrder() {
        // The token hashes the salt with the user id and time; the key additionally folds in the
        // order number.
        String token = TokenUtils.encrypt("VERIFY_SALT_PLACEHOLDER_" + userId + timestamp);
        String key = TokenUtils.encrypt("PAY_KEY_PLACEHOLDER" + userId + outReadeNo + timestamp);
        Map<String, String> param = new HashMap<String, String>();
        // Numbers are sent as strings because the map is typed String to String.
        param.put("userid", "" + userId);
        param.put("out_reade_no", outReadeNo);
        param.put("times", "" + timestamp);
        param.put("token", token);
        param.put("key", key);
        Gson gson = new Gson();
        String s = gson.toJson(param);
        // The request body is the whole JSON string under one form field named "data".
        Map<String, String> params = new HashMap<String, String>();
        params.put("data", s);
        // The response goes to PayStringCallback, which receives this activity and the same Gson
        // instance.
        OkHttpUtils
                .post()
                .url("https://api.example/pay/order_api/newAlipay.json")
                .params(params)
                .build()
                .execute(new PayStringCallback(this, gson));
    }

    /**
     * 创建订单
     */
    private void placeOrder() {
        // Shows the loading dialog before the request is sent.
        showLoadingDialog();
        String token = TokenUtils.encrypt("VERIFY_SALT_PLACEHOLDER_" + userId
                + timestamp);
        // Unlike the payment key, the order key folds in the tool feed id instead of the order
        // number.
        String key = TokenUtils.encrypt("PLACEORDER_KEY_PLACEHOLDER" + userId + toolFeedsId + timestamp);
        Map<String, String> param = new HashMap<String, String>();
        param.put("userid", String.valueOf(userId));
        param.put("toolfeedsid", toolFeedsId);
        param.put("buyType", buyType);
        param.put("times", String.valueOf(timestamp));
        param.put("token", token);
        param.put("key", key);
        // topbatch is sent only when the intent supplied a non-empty value.
        if (!TextUtils.isEmpty(topBatch)) {
            param.put("topbatch", topBatch);
        }
        Gson gson = new Gson();
        String s = gson.toJson(param);
        Map<String, String> params = new HashMap<String, String>();
        params.put("data", s);
        // The result goes to PayResponseListener, which receives this activity.
        new NetWorkUtils("https://api.example/pay/order_api/placeorder.json", params, this,
                new PayResponseListener(this)).doPostNetWorkRequest();
    }

    /**
     * 创建微信订单
     */
    private void createWechatOrder() {
        String token = TokenUtils.encrypt("VERIFY_SALT_PLACEHOLDER_" + userId + timestamp);
        String key = TokenUtils.encrypt("PAY_KEY_PLACEHOLDER" + userId + outReadeNo + timestamp);
        Map<String, String> param = new HashMap<String, String>();
        param.put("userid", "" + userId);
        param.put("out_reade_no", outReadeNo);
        param.put("times", "" + timestamp);
        param.put("token", token);
        param.put("key", key);
        Gson gson = new Gson();
        String s = gson.toJson(param);
        Map<String, String> params = new HashMap<String, String>();
        params.put("data", s);
        // WeChat payment uses its own endpoint and PayWechatCallback; the body has the same shape
        // as the Alipay one.
        OkHttpUtils
                .post()
                .url("https://api.example/pay/order_api/weixinpay.json")
                .params(params)
                .build()
                .execute(new PayWechatCallback(this, gson));
    }

    /**
     * Alipay is chosen only when Alipay alone is checked. Every other combination, including both
     * or neither, goes to WeChat.
     */
    final void submitPay() {
        boolean alipaySelect = cbAlipay.isChecked();
        boolean weichatSelect = cbWeichat.isChecked();
        if (alipaySelect && !weichatSelect) {
            createAlipayOrder();
        } else {
            createWechatOrder();
        }
    }

    /**
     * 初始化支付布局
     */
    private void initPayViews() {
        titleBar.setLeftPic(R.drawable.icon_cancel);
        titleBar.setItemsVisible(true, true, true, true);
        titleBar.setTitle("在线支付");
        // Alipay is the default choice when the screen opens.
        cbAlipay.setChecked(true);
        // The "name" extra is displayed as the amount, prefixed with "¥ ".
        tvMomey.setText("¥ ".concat(productName));
        tvMomey.setTextColor(Color.RED);
        // The WeChat API handle is created with the app id and kept in wxApi.
        wxApi = WXAPIFactory.createWXAPI(this, "WECHAT_APP_ID_PLACEHOLDER");
    }

    @Override
    protected void initData2() {
        // AppConfig.userInfo must be set, and the intent must carry extras, because getExtras is
        // dereferenced directly.
        userId = AppConfig.userInfo.getUserid();
        Bundle extras = this.getIntent().getExtras();
        productName = extras.getString("name");
        toolFeedsId = extras.getString("toolfeedsid");
        buyType = extras.getString("buyType");
        topBatch = extras.getString("topbatch");
        initPayViews();
    }

    /**
     * The two rows act as a radio pair: tapping one checks its box and clears the other.
     */
    @Override
    @OnClick({R.id.rl_alipay, R.id.rl_weichat, R.id.tv_pay})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_alipay:
                cbAlipay.setChecked(true);
                cbWeichat.setChecked(false);
                break;
            case R.id.rl_weichat:
                cbAlipay.setChecked(false);
                cbWeichat.setChecked(true);
                break;
            case R.id.tv_pay:
                // Pay only places the order. With WeChat selected, it first checks that the WeChat
                // package is installed and shows a toast if it is not. If neither box is checked,
                // nothing happens.
                boolean alipaySelect = cbAlipay.isChecked();
                boolean weichatSelect = cbWeichat.isChecked();
                if (alipaySelect && !weichatSelect) {
                    placeOrder();
                }
                if (weichatSelect && !alipaySelect) {
                    //判断用户是否安装了微信
                    boolean wxInstalled = AppInstallUtils.isAppInstalled(activity, "com.tencent.mm");
                    if (wxInstalled) {
                        placeOrder();
                    } else {
                        MessageUtils.showToast("您还未安装微信");
                    }
                }
                break;
        }
    }

    /**
     * On a RefreshEvent this screen finishes. When it was opened with a top batch, it also clears
     * the whole activity stack and posts a DeleteEvent.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventAccountChange(RefreshEvent event) {
        if (!TextUtils.isEmpty(topBatch)) {
            ActivityStack.getInstance().finishAllActivities();
            EventBus.getDefault().post(new DeleteEvent());
        }
        finish();
    }

    /**
     * 在子线程中启动阿里支付
     */
    void startAlipay(String orderInfo) {
        PayAlipayRunnable ar = new PayAlipayRunnable(this, orderInfo);
        Thread pm = new Thread(ar);
        pm.start();
    }

    /**
     * Handler for this activity's messages; PayHandler is given the activity.
     */
    @SuppressLint("HandlerLeak")
    Handler mHandler = new PayHandler(this);

}
