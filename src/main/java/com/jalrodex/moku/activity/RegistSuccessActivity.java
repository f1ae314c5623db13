/*
 * Second step of the phone flows: it takes the number and mode from RegistActivity and asks the
 * server to text a code as soon as initData2 runs. On submit it sends the code, plus a password
 * where the mode needs one, to one of five endpoints chosen by flag. Each request puts its fields
 * in a map, serializes it with Gson into one data parameter and posts it through NetWorkUtils.
 * Most also carry times and a token hashed from a fixed prefix plus that time. For submit
 * requests, code 0 closes the screen and updates AppConfig in some modes; any other code shows the
 * server's message.
 */
package com.jalrodex.moku.activity;

import android.os.Build;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import cn.jpush.android.api.JPushInterface;

import com.google.gson.Gson;
import com.jalrodex.moku.R;
import com.jalrodex.moku.Utils.AppConfig;
import com.jalrodex.moku.Utils.ChannelUtils;
import com.jalrodex.moku.Utils.CustomEventUtils;
import com.jalrodex.moku.Utils.MessageUtils;
import com.jalrodex.moku.Utils.TokenUtils;
import com.jalrodex.moku.Utils.UserTags;
import com.jalrodex.moku.base.BaseActivity;
import com.jalrodex.moku.bean.UserInfo;
import com.jalrodex.moku.network.DefaultResponseListener;
import com.jalrodex.moku.network.NetWorkUtils;
import com.jalrodex.moku.network.ResponseMessage;
import com.jalrodex.moku.view.StateButton;

import java.util.HashMap;
import java.util.Map;

public class RegistSuccessActivity extends BaseActivity {
    /**
     * From the phone_number extra. The SMS, bind, register, reset and login requests send it as
     * mobile; change_phone sends it as newMobile.
     */
    String phone;
    /**
     * Device model, sent as channel with the SMS request and under the key chanel with
     * registration.
     */
    String channel = Build.MODEL;
    /**
     * From the userInfo extra, which RegistActivity forwards only in bind_mobile mode.
     * submitBindMobile reads its user id, so it must be non-null there.
     */
    UserInfo userInfo;
    @BindView(R.id.et_phone_check_number)
    EditText etPhoneCheckNumber;
    @BindView(R.id.et_password)
    EditText etPassword;
    @BindView(R.id.et_repeat)
    EditText etRepeat;
    @BindView(R.id.tv_sure)
    StateButton tvSure;
    /**
     * Same mode values as in RegistActivity; null or any unknown value leads to registration.
     */
    private String flag;
    /**
     * Sent as flag by the password reset request and may be null when the extra is absent.
     */
    private String resetFlag;
    private String thirdOnlyId;
    /**
     * Password rows, shown for bind_mobile, reset_pw and registration, whose submit methods
     * validate passwords. They are hidden for reset_login and change_phone, which send only the
     * code.
     */
    @BindView(R.id.ll_pwd)
    LinearLayout ll_pwd;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_regist_success_layout;
    }

    @OnClick(R.id.tv_sure)
    public void onViewClicked() {
        if ("bind_mobile".equals(flag)){
            submitBindMobile();
        } else if ("reset_pw".equals(flag)) {
            submitResetPassword();
        } else if ("reset_login".equals(flag)) {
            final String captcha = etPhoneCheckNumber.getText().toString().trim();
            checkLoginAuth(phone, captcha);
        } else if ("change_phone".equals(flag)) {
            submitResetMobile();
        } else {
            submitRegister();
        }
    }

    /**
     * Checks run in this order and stop at the first failure, marking that field before any dialog
     * or request: code present, password present, password at least 6 characters (so abc12 is
     * rejected), repeat present, repeat equal to password.
     */
    private void submitBindMobile() {
        String captcha = etPhoneCheckNumber.getText().toString().trim();
        String pass = etPassword.getText().toString().trim();
        String repeat = etRepeat.getText().toString().trim();
        if (TextUtils.isEmpty(captcha)) {
            etPhoneCheckNumber.setError("验证码不能为空");
            return;
        }
        if (TextUtils.isEmpty(pass)) {
            etPassword.setError("密码不能为空");
            return;
        }
        if (pass.length() < 6) {
            etPassword.setError("密码不能低于6位");
            return;
        }
        if (TextUtils.isEmpty(repeat)) {
            etRepeat.setError("密码不能为空");
            return;
        }
        if (!repeat.equals(pass)) {
            etRepeat.setError("密码不一致,请重新输入");
            return;
        }
        showLoadingDialog();
        // Time is in seconds here, and the token hashes prefix, user id and seconds, so user 42 at
        // second 1000 hashes prefix + "421000".
        int userId = userInfo.getUserid();
        long currentCurrentTimeMillis=System.currentTimeMillis();
        long currentTimeMillis=currentCurrentTimeMillis/1000;
        String type="YOUR_VERIFY_TOKEN_SALT";
        String sign=""+userId+currentTimeMillis;
        String source=type+sign;
        String verify= TokenUtils.createToken(source);
        Map<String, String> ps = new HashMap<>();
        ps.put("mobile", phone);
        ps.put("times", currentTimeMillis+"");
        ps.put("token",verify);
        ps.put("code", captcha);
        ps.put("thirdOnlyId", thirdOnlyId);
        ps.put("userid", userId+"");
        Gson gson=new Gson();
        final String para=gson.toJson(ps);
        Map<String,String> params=new HashMap<>();
        params.put("data",para);
        NetWorkUtils netWorkUtils=new NetWorkUtils("https://api.example/user_api/bindMobile.json", params,
                this, new DefaultResponseListener() {
            @Override
            public void onSuccess(ResponseMessage responseMessage, int wanderId) {
                super.onSuccess(responseMessage, wanderId);
                // On code 0, the user id and this phone are stored as the login result before the
                // screen closes.
                if (responseMessage.code==0){
                    MessageUtils.showToast("绑定成功");
                    AppConfig.setLoginResult(userId+"",phone+"");
                    finish();
                }else{
                    MessageUtils.showToast(responseMessage.message);
                }
            }
        });
        netWorkUtils.doPostNetWorkRequest();
    }

    /**
     * Only the code is checked. The current mobile and user id come from AppConfig.userInfo, which
     * must be set or this throws, and the number from the previous step goes out as newMobile.
     */
    private void submitResetMobile() {
        final String captcha = etPhoneCheckNumber.getText().toString().trim();
        if (TextUtils.isEmpty(captcha)) {
            etPhoneCheckNumber.setError("验证码不能为空");
            return;
        }
        showLoadingDialog();
        long currentCurrentTimeMillis=System.currentTimeMillis();
        long currentTimeMillis=currentCurrentTimeMillis/1000;
        // The token hashes only prefix and seconds, so second 1000 hashes prefix + "1000".
        String type="YOUR_LOGIN_TOKEN_SALT";
        String sign=""+currentTimeMillis;
        String source=type+sign;
        String verify= TokenUtils.createToken(source);
        Map<String, String> ps = new HashMap<>();
        ps.put("mobile", AppConfig.userInfo.getMoblie());
        ps.put("userId", AppConfig.userInfo.getUserid()+"");
        ps.put("newMobile", phone);
        ps.put("times", currentTimeMillis+"");
        ps.put("token",verify);
        ps.put("code", captcha);
        Gson gson=new Gson();
        final String para=gson.toJson(ps);
        Map<String,String> params=new HashMap<>();
        params.put("data",para);
        NetWorkUtils netWorkUtils=new NetWorkUtils("https://api.example/UserApi/resetMobile.json", params,
                this, new DefaultResponseListener() {
            @Override
            public void onSuccess(ResponseMessage responseMessage, int wanderId) {
                super.onSuccess(responseMessage, wanderId);
                if (responseMessage.code==0){
                    MessageUtils.showToast("更换成功");
                    // Success changes nothing in AppConfig; the screen just closes.
                    finish();
                }else{
                    MessageUtils.showToast(responseMessage.message);
                }
            }
        });
        netWorkUtils.doPostNetWorkRequest();
    }

    /**
     * Runs once per initData2, shows no loading dialog and ends in a toast only. It uses
     * milliseconds and includes the phone, like RegistActivity's captcha token, and sends the same
     * millisecond value as times.
     */
    private void sendSmsCode() {
        long currentCurrentTimeMillis = System.currentTimeMillis();
        long currentTimeMillis = currentCurrentTimeMillis;
        String type = "YOUR_SMS_TOKEN_SALT";
        String sign = "" + phone + currentTimeMillis;
        String source = type + sign;
        String verify = TokenUtils.createToken(source);
        Map<String, String> ps = new HashMap<>();
        ps.put("mobile", phone);
        ps.put("times", currentTimeMillis + "");
        ps.put("token", verify);
        ps.put("channel", channel);
        Gson gson = new Gson();
        final String para = gson.toJson(ps);
        Map<String, String> params = new HashMap<>();
        params.put("data", para);
        NetWorkUtils netWorkUtils = new NetWorkUtils("https://api.example/sms_sender_api/smsSendNew.json", params,
                this, new DefaultResponseListener() {
            @Override
            public void onSuccess(ResponseMessage responseMessage, int wanderId) {
                super.onSuccess(responseMessage, wanderId);
                MessageUtils.showToast(
                        responseMessage.code == 0 ? "发送成功" : responseMessage.message);
            }
        });
        netWorkUtils.doPostNetWorkRequest();
    }

    /**
     * Same five input checks as submitBindMobile, in the same order.
     */
    private void submitRegister() {
        final String captcha = etPhoneCheckNumber.getText().toString().trim();
        String pass = etPassword.getText().toString().trim();
        String repeat = etRepeat.getText().toString().trim();
        if (TextUtils.isEmpty(captcha)) {
            etPhoneCheckNumber.setError("验证码不能为空");
            return;
        }
        if (TextUtils.isEmpty(pass)) {
            etPassword.setError("密码不能为空");
            return;
        }
        if (pass.length() < 6) {
            etPassword.setError("密码不能低于6位");
            return;
        }
        if (TextUtils.isEmpty(repeat)) {
            etRepeat.setError("密码不能为空");
            return;
        }
        if (!repeat.equals(pass)) {
            etRepeat.setError("密码不一致,请重新输入");
            return;
        }
        showLoadingDialog();
        long currentCurrentTimeMillis=System.currentTimeMillis();
        long currentTimeMillis=currentCurrentTimeMillis/1000;
        String type="YOUR_LOGIN_TOKEN_SALT";
        String sign=""+currentTimeMillis;
        String source=type+sign;
        String verify=TokenUtils.createToken(source);
        // The device code, JPush registration id and the channel from ChannelUtils are sent along
        // with the password.
        final String device_no = CustomEventUtils.getDeviceCode();
        final String registrationId = JPushInterface.getRegistrationID(this);
        Map<String, String> ps = new HashMap<>();
        ps.put("mobile", phone);
        ps.put("times", currentTimeMillis+"");
        ps.put("token",verify);
        ps.put("code", captcha);
        ps.put("chanel", channel);
        ps.put("password", pass);
        ps.put("platform", "Android");
        ps.put("device_no", device_no);
        ps.put("registrationid", registrationId);
        ps.put("registerChannel", ChannelUtils.getChannel(this));
        Gson gson=new Gson();
        final String para=gson.toJson(ps);
        Map<String,String> params=new HashMap<>();
        params.put("data",para);
        NetWorkUtils netWorkUtils=new NetWorkUtils("https://api.example/UserApi/register.json", params,
                this, new DefaultResponseListener() {
            @Override
            public void onSuccess(ResponseMessage responseMessage, int wanderId) {
                super.onSuccess(responseMessage, wanderId);
                if (responseMessage.code==0){
                    // The login result is taken from the response's result object, not from local
                    // values.
                    AppConfig.setLoginResult(responseMessage.result.userId,responseMessage.result.userName);
                    MessageUtils.showToast("注册成功");
                    finish();
                }else{
                    MessageUtils.showToast(responseMessage.message);
                }
            }
        });
        netWorkUtils.doPostNetWorkRequest();
    }
    /**
     * Validation matches submitRegister. The request adds resetFlag as flag and sends the password
     * as newPassword.
     */
    private void submitResetPassword(){
        final String captcha = etPhoneCheckNumber.getText().toString().trim();
        String pass = etPassword.getText().toString().trim();
        String repeat = etRepeat.getText().toString().trim();
        if (TextUtils.isEmpty(captcha)) {
            etPhoneCheckNumber.setError("验证码不能为空");
            return;
        }
        if (TextUtils.isEmpty(pass)) {
            etPassword.setError("密码不能为空");
            return;
        }
        if (pass.length() < 6) {
            etPassword.setError("密码不能低于6位");
            return;
        }
        if (TextUtils.isEmpty(repeat)) {
            etRepeat.setError("密码不能为空");
            return;
        }
        if (!repeat.equals(pass)) {
            etRepeat.setError("密码不一致,请重新输入");
            return;
        }
        showLoadingDialog();
        final String device_no = CustomEventUtils.getDeviceCode();
        final String registrationId =JPushInterface.getRegistrationID(this);
        long currentCurrentTimeMillis=System.currentTimeMillis();
        long currentTimeMillis=currentCurrentTimeMillis/1000;
        String type="YOUR_LOGIN_TOKEN_SALT";
        String sign=""+currentTimeMillis;
        String source=type+sign;
        String verify=TokenUtils.createToken(source);
        // Same value as the channel field, read again locally and sent under chanel.
        String deviceModel=android.os.Build.MODEL;
        Map<String, String> ps = new HashMap<>();
        ps.put("mobile", phone);
        ps.put("times", currentTimeMillis+"");
        ps.put("token",verify);
        ps.put("code", captcha);
        ps.put("chanel", deviceModel);
        ps.put("flag", resetFlag);
        ps.put("newPassword", pass);
        ps.put("platform", "Android");
        ps.put("device_no", device_no);
        ps.put("registrationid", registrationId);
        Gson gson=new Gson();
        final String para=gson.toJson(ps);
        Map<String,String> params=new HashMap<>();
        params.put("data",para);
        NetWorkUtils netWorkUtils=new NetWorkUtils("https://api.example/UserApi/resetPasswords.json", params,
                this, new DefaultResponseListener() {
            @Override
            public void onSuccess(ResponseMessage responseMessage, int wanderId) {
                super.onSuccess(responseMessage, wanderId);
                if (responseMessage.code==0){
                    if ("reset_login".equals(flag)){
                        AppConfig.setLoginResult(responseMessage.result.userId,responseMessage.result.userName);
                    }
                    MessageUtils.showToast("重置成功");
                    // For reset_pw, stored user info is cleared and tags refreshed before the
                    // screen closes, the same steps LogoutListener runs.
                    if ("reset_pw".equals(flag)) {
                        AppConfig.clearUserInfo();
                        UserTags.refreshUserTags(activity);
                    }
                    finish();
                }else{
                    MessageUtils.showToast(responseMessage.message);
                }
            }
        });
        netWorkUtils.doPostNetWorkRequest();
    }

    @Override
    protected void initData2() {
        // Every extra is read before flag is tested; after the title and ll_pwd visibility are
        // set, the SMS code request goes out.
        phone = getIntent().getStringExtra("phone_number");
        flag=getIntent().getStringExtra("flag");
        userInfo=(UserInfo)getIntent().getSerializableExtra("userInfo");
        thirdOnlyId=getIntent().getStringExtra("thirdOnlyId");
        resetFlag=getIntent().getStringExtra("reset_flag");
        titleBar.setViewsVisible(true,true,true,true);
        if ("bind_mobile".equals(flag)){
            titleBar.setTitle("手机绑定");
            ll_pwd.setVisibility(View.VISIBLE);
        }else if ("reset_pw".equals(flag)){
            titleBar.setTitle("重置密码");
            ll_pwd.setVisibility(View.VISIBLE);
        }else if ("reset_login".equals(flag)){
            titleBar.setTitle("登录");
            ll_pwd.setVisibility(View.GONE);
        }else if ("change_phone".equals(flag)){
            titleBar.setTitle("更换手机号");
            ll_pwd.setVisibility(View.GONE);
        }else {
            titleBar.setTitle("注册");
            ll_pwd.setVisibility(View.VISIBLE);
        }
        sendSmsCode();
    }

    /**
     * The payload holds only the number, the typed code and device identifiers, with no token or
     * times. Code 0 stores the returned user id and name as the login result.
     */
    void checkLoginAuth(String mobile, String captcha) {
        String device_no = CustomEventUtils.getDeviceCode();
        String registrationId = JPushInterface.getRegistrationID(this);
        Map<String, String> params=new HashMap<>();
        params.put("mobile",mobile);
        params.put("platform","Android");
        params.put("device_no",device_no);
        params.put("registrationid",registrationId);
        params.put("code",captcha);
        Gson gson=new Gson();
        String para=gson.toJson(params);
        Map<String,String> ps=new HashMap<>();
        ps.put("data",para);
        NetWorkUtils netWorkUtils=new NetWorkUtils("https://api.example/UserApi/checkLoginAuth.json", ps,
                this, new DefaultResponseListener(){
            @Override
            public void onSuccess(ResponseMessage responseMessage, int wanderId) {
                super.onSuccess(responseMessage, wanderId);
                if (responseMessage.code==0){
                    AppConfig.setLoginResult(responseMessage.result.userId,responseMessage.result.userName);
                    MessageUtils.showToast("登录成功");
                    finish();
                }else{
                    MessageUtils.showToast(responseMessage.message);
                }
            }
        });
        netWorkUtils.doPostNetWorkRequest();
    }
}
