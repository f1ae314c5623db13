/*
 * Login screen offering phone and password login, plus QQ or WeChat login through UMShareAPI.
 * Password login checks both fields, wraps the request fields as JSON under a single "data" key,
 * posts it with NetWorkUtils and hands the reply to LoginPasswordResponseListener. Third-party
 * login first revokes the stored authorization through LoginAuthListener, and thirdPartyLogin
 * posts its JSON to a separate endpoint answered by LoginResponseListener. initData2 creates
 * shareApi, which onClick and onActivityResult both rely on. If the launching intent carries a
 * password-reset or signed-out-elsewhere marker, it also clears the stored user, posts
 * AccountChangeEvent and builds a notice dialog showing when that happened.
 */
package com.jalrodex.moku.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.jpush.android.api.JPushInterface;

import com.google.gson.Gson;
import com.jalrodex.moku.R;
import com.jalrodex.moku.Utils.AppConfig;
import com.jalrodex.moku.Utils.CustomEventUtils;
import com.jalrodex.moku.base.BaseActivity;
import com.jalrodex.moku.event.AccountChangeEvent;
import com.jalrodex.moku.network.NetWorkUtils;
import com.jalrodex.moku.view.AppAlertDialog;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class LoginActivity extends BaseActivity {

    @BindView(R.id.et_number)
    EditText etNumber;
    @BindView(R.id.et_graphic_check_num)
    EditText etGraphicCheckNum;
    @BindView(R.id.bt_login)
    Button btLogin;
    @BindView(R.id.iv_weixin)
    ImageView ivWeixin;
    @BindView(R.id.iv_qq)
    ImageView ivQq;
    @BindView(R.id.bt_reset)
    TextView btReset;
    @BindView(R.id.tv_forget)
    TextView tvForget;
    //qq、微信登陆
    UMShareAPI shareApi = null;
    String deviceModel = Build.MODEL;
    String thirdPartyUid;
    String unionId;
    UMAuthListener authListener = new LoginThirdPartyAuthListener(LoginActivity.this);

    @Override
    protected int getLayoutId() {
        return R.layout.activity_login;
    }

    /**
     * Spaces are removed from the phone number, so "138 0000 0000" is sent as "13800000000"; the
     * password is sent exactly as typed. An empty field shows an inline error and returns before
     * any dialog or request.
     */
    private void doLogin() {
        String phone = etNumber.getText().toString().replace(" ", "");
        String pwd = etGraphicCheckNum.getText().toString();

        if (TextUtils.isEmpty(phone)) {
            etNumber.setError("手机号不能为空");
            return;
        }
        if (TextUtils.isEmpty(pwd)) {
            etGraphicCheckNum.setError("密码不能为空");
            return;
        }
        // The dialog is shown only after both checks pass, so an early return never leaves one
        // open.
        showLoadingDialog();
        String deviceNo = CustomEventUtils.getDeviceCode();
        // The JPush registration id is sent along with the device code, so the login is tied to
        // this device's push registration.
        String registrationID = JPushInterface.getRegistrationID(LoginActivity.this);
        Map<String, String> param = new HashMap<>();
        param.put("mobile", phone);
        param.put("platform", "Android");
        param.put("device_no", deviceNo);
        param.put("registrationid", registrationID);
        param.put("password", pwd);
        // The fields become one JSON string sent as the only form value "data", e.g.
        // data={"mobile":"13800000000","platform":"Android",...}. Key order follows HashMap
        // iteration and is not fixed.
        Gson gson = new Gson();
        String jsonStr = gson.toJson(param);
        Map<String, String> subParam = new HashMap<>();
        subParam.put("data", jsonStr);
        // The listener gets the cleaned phone number, not the raw field text.
        NetWorkUtils netWorkUtils = new NetWorkUtils("https://napp.acme.example/UserApi/newLogin.json", subParam, this, new LoginPasswordResponseListener(LoginActivity.this, phone));
        netWorkUtils.doPostNetWorkRequest();
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results are forwarded so that a QQ or WeChat authorization started here can complete.
        // shareApi is assigned in initData2, which must have run before any result arrives.
        shareApi.onActivityResult(requestCode, resultCode, data);
    }


    @Override
    @OnClick({R.id.bt_login, R.id.bt_reset, R.id.iv_qq, R.id.iv_weixin, R.id.tv_forget})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.bt_login://登录
                doLogin();
                break;
            // Registration finishes this screen, so going back from it does not return here. The
            // forgot-password branch below leaves this screen on the stack.
            case R.id.bt_reset://注册
                startActivity(new Intent(activity, RegistActivity.class));
                finish();
                break;
            case R.id.iv_qq://QQ登录
                // Third-party login is tried only when that client app is installed; otherwise the
                // tap does nothing.
                if (shareApi.isInstall(activity, SHARE_MEDIA.QQ)) {
                    revokeOauth(SHARE_MEDIA.QQ);
                }
                break;
            case R.id.iv_weixin://微信登录
                if (shareApi.isInstall(activity, SHARE_MEDIA.WEIXIN)) {
                    revokeOauth(SHARE_MEDIA.WEIXIN);
                }
                break;
            case R.id.tv_forget:
                // Opens RegistActivity in password-reset mode, marked by flag "reset_pw" and
                // reset_flag "0".
                Intent intent = new Intent(activity, RegistActivity.class);
                intent.putExtra("flag", "reset_pw");
                intent.putExtra("reset_flag", "0");
                startActivity(intent);
                break;
        }
    }


    @Override
    protected void initData2() {
        super.initData2();
        //第三方登录
        shareApi = UMShareAPI.get(this);

        titleBar.setTitle("登录");
        titleBar.setDisplayOptions(true, true, true, true);

        Intent intent = getIntent();
        String pwdReset = intent.getStringExtra("PWDRESETTIME");
        String userout = intent.getStringExtra("USEROUTTIME");

        // Either marker means the session has ended, so user info is cleared and
        // AccountChangeEvent is posted before the notice text is built.
        if (!TextUtils.isEmpty(pwdReset) || !TextUtils.isEmpty(userout)) {
            AppConfig.clearUserInfo();
            EventBus.getDefault().post(new AccountChangeEvent());

            String notice;
            // If both extras are present, the password-reset text wins, because only an empty
            // pwdReset selects the signed-out text.
            if (TextUtils.isEmpty(pwdReset)) {
                // The extra holds a prefix followed by epoch milliseconds. "USEROUT_12345" becomes
                // 12345 ms; text that does not parse as a long falls back to the current time
                // instead of throwing.
                String uoutDate = userout.replace("USEROUT_", "");
                Date date;
                try {
                    date = new Date(Long.parseLong(uoutDate));
                } catch (Exception e) {
                    date = new Date();
                }
                // The pattern uses the device's default locale and time zone.
                SimpleDateFormat sdf = new SimpleDateFormat("yyyy年MM月dd日HH时mm分");
                notice = "您的账号于" + sdf.format(date) + "在其他设备平台登录，如不是您本人操作，请及时修改密码";
            } else {
                // Same parsing as above, but with the "PWDRESET_" prefix.
                String pwdreset = pwdReset.replace("PWDRESET_", "");
                Date date;
                try {
                    date = new Date(Long.parseLong(pwdreset));
                } catch (Exception e) {
                    date = new Date();
                }
                SimpleDateFormat sdf = new SimpleDateFormat("yyyy年MM月dd日HH时mm分");
                notice = "您的账号于" + sdf.format(date) + "修改密码，如不是您本人操作，请及时修改密码或联系Acme客服微信号acme_service咨询";
            }

            // The only button, confirm, is given no click listener.
            new AppAlertDialog(activity)
                    .setTitle("温馨提示")
                    .setTitleTextSize(18)
                    .setTitleColor(Color.parseColor("#29BDFF"))
                    .setMessage(notice)
                    .setMessageTextSize(15)
                    .insertButton("确认", null);
        }

    }

    /**
     * Deletes the stored authorization for the chosen platform. The flow continues in
     * LoginAuthListener, which is told which platform it was.
     */
    private void revokeOauth(final SHARE_MEDIA plat) {
        //撤销登录授权
        shareApi.deleteOauth(this, plat, new LoginAuthListener(LoginActivity.this, plat));
    }

    //第三方登录
    void thirdPartyLogin(String jsonStr, int from) {
        // jsonStr is sent unchanged as the single "data" value, the same envelope doLogin uses,
        // and the reply goes to LoginResponseListener.
        Map<String, String> urlParam = new HashMap<>();
        urlParam.put("data", jsonStr);
        NetWorkUtils netWorkUtils = new NetWorkUtils("https://napp.acme.example/user_api/thirdPartyLogin.json", urlParam, this, new LoginResponseListener(LoginActivity.this));
        netWorkUtils.doPostNetWorkRequest();
    }

    /**
     * 跳转到注册页面，以 reset_login 方式设置新密码
     *
     * @param phone
     */
    void jumpToResetLogin(String phone) {
        Intent intent = new Intent(activity, RegistActivity.class);
        intent.putExtra("flag", "reset_login");
        intent.putExtra("phone_number", phone);
        startActivity(intent);
        // Finishing removes the login screen, so it is not left behind the reset flow.
        finish();
    }
}
