/*
 * Agreement screen whose confirm button proceeds only when the checkbox is ticked. It then posts
 * the user's mobile number to a login-or-register request, and HCAgreementResponseListener, built
 * with this activity, receives the reply. openWebView launches HCWebViewActivity with a parameter
 * string and URL and closes this screen.
 */
package com.jalrodex.moku.activity;

import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.jalrodex.moku.R;
import com.jalrodex.moku.Utils.AppConfig;
import com.jalrodex.moku.Utils.MessageUtils;
import com.jalrodex.moku.base.BaseActivity;
import com.jalrodex.moku.network.NetWorkUtils;
import com.jalrodex.moku.view.StateButton;

import java.util.HashMap;
import java.util.Map;

public class HCAgreementActivity extends BaseActivity {
    @BindView(R.id.checkbox)
    CheckBox checkbox;
    @BindView(R.id.tv_sure)
    StateButton tvSure;
    /**
     * Guards against duplicate requests: once true, requestLogin returns immediately; this class
     * never sets it back to false.
     */
    boolean requesting;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_hcagree_layout;
    }

    @Override
    protected void initData2() {
        titleBar.setTitle("汇诚理财");
        titleBar.setVisibilities(true, true, true, true);
        // Unchecked on every initData2 call, so the user must tick it each time the screen is set
        // up.
        checkbox.setChecked(false);
    }

    @OnClick({R.id.tv_sure})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_sure:
                if (checkbox.isChecked()) {
                    requestLogin();
                } else {
                    MessageUtils.showToast("请阅读并同意上述协议");
                }
                break;
        }
    }

    private void requestLogin() {
        if (requesting) {
            return;
        }
        requesting = true;
        String phone = AppConfig.userInfo.getMoblie();
        Map<String, String> params = new HashMap<>();
        params.put("phone", phone);
        // Despite its name, this holds the JSON of the phone map, which is sent as the data value.
        String verifyToken = new Gson().toJson(params);
        Map<String, String> param_token = new HashMap<>();
        param_token.put("data", verifyToken);
        NetWorkUtils netWorkUtils =
                new NetWorkUtils("https://api.example/hcjf/HJ_public_api/loginOrRegister.json", param_token, this,
                        new HCAgreementResponseListener(this));
        netWorkUtils.doPostNetWorkRequest();
    }

    void openWebView(String paramData, String url) {
        Intent intent = new Intent(activity, HCWebViewActivity.class);
        intent.putExtra("content", url);
        intent.putExtra("paramData", paramData);
        startActivity(intent);
        // finish removes the agreement screen, so Back from the web view skips it.
        finish();
    }

}
