/*
 * Sign-up screen taking a mobile number, an image captcha, an SMS code and a repeated password.
 * initData2 draws the first captcha and formats the phone field as the user types. Each click is
 * routed through onClick: tapping the captcha redraws it, the code button sends an SMS, and the
 * confirm button registers. Both requests check the number and the captcha locally first. They
 * then send a token built from a salt and a timestamp inside one JSON data field.
 * ResetSendCodeResponseListener and ResetResponseListener handle the replies.
 */
package com.jalrodex.moku.activity;

import android.content.Intent;
import android.os.Build;
import android.os.CountDownTimer;
import android.telephony.PhoneNumberFormattingTextWatcher;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.jpush.android.api.JPushInterface;

import com.google.gson.Gson;
import com.jalrodex.moku.R;
import com.jalrodex.moku.Utils.CaptchaImageGenerator;
import com.jalrodex.moku.Utils.ChannelUtils;
import com.jalrodex.moku.Utils.CustomEventUtils;
import com.jalrodex.moku.Utils.TokenUtils;
import com.jalrodex.moku.base.BaseActivity;
import com.jalrodex.moku.network.NetWorkUtils;

import java.util.HashMap;
import java.util.Map;

public class ResetActivity extends BaseActivity {
    @BindView(R.id.et_number)
    EditText etNumber;
    @BindView(R.id.et_graphic_check_num)
    EditText etGraphicCheckNum;
    @BindView(R.id.iv_showCode)
    ImageView ivShowCode;
    @BindView(R.id.et_phone_check_number)
    EditText etPhoneCheckNumber;
    @BindView(R.id.bt_check_num)
    Button btCheckNum;
    @BindView(R.id.tv_sure)
    Button btLogin;
    @BindView(R.id.layout)
    LinearLayout layout;
    @BindView(R.id.et_password)
    EditText etPassword;
    @BindView(R.id.et_repeat)
    EditText etRepeat;
    @BindView(R.id.tv_xieyi)
    TextView tv_xieyi;

    CountDownTimer countDownTimer;
    /**
     * The device model is sent as "channel" with the SMS request and as "chanel" with
     * registration.
     */
    String deviceModel = Build.MODEL;


    private void sendSmsCode() {
        String code = etGraphicCheckNum.getText().toString().trim();
        // Removes the spaces added by PhoneNumberFormattingTextWatcher, so "138 0013 8000" is sent
        // as "13800138000".
        String mobile = etNumber.getText().toString().replace(" ", "");
        if (TextUtils.isEmpty(mobile)) {
            etNumber.setError("手机号不能为空");
        } else if (TextUtils.isEmpty(code)) {
            etGraphicCheckNum.setError("图形验证码不能为空");
        } else if (!code.equalsIgnoreCase(CaptchaImageGenerator.getInstance().getCode())) {
            etGraphicCheckNum.setError("图形验证码输入错误");
        } else {
            long timeStamp = System.currentTimeMillis();
            // The token uses the millisecond timestamp and the mobile number, and the same times
            // value goes in the request.
            String token = TokenUtils.createToken("YOUR_SMS_SALT_" + mobile + timeStamp);
            Map<String, String> map = new HashMap<>();
            map.put("mobile", mobile);
            map.put("times", timeStamp + "");
            map.put("token", token);
            map.put("channel", deviceModel);
            String data = new Gson().toJson(map);
            Map<String, String> map2 = new HashMap<>();
            map2.put("data", data);
            NetWorkUtils netWorkUtils = new NetWorkUtils("https://api.example/sms_sender_api/smsSend.json", map2, this, new ResetSendCodeResponseListener(this));
            netWorkUtils.doPostNetWorkRequest();
        }
    }

    /**
     * 注册
     */
    private void register2() {

        String mobile = etNumber.getText().toString().replace(" ", "");
        String code = etPhoneCheckNumber.getText().toString().trim();
        String password = etPassword.getText().toString().trim();
        String confirmPassword = etRepeat.getText().toString().trim();
        // Checks run in order and stop at the first failure, which shows the error on that field
        // only. The captcha is checked again here, so a correct SMS code alone is not enough.
        if (TextUtils.isEmpty(mobile)) {
            etNumber.setError("手机号不能为空");
        } else if (TextUtils.isEmpty(etGraphicCheckNum.getText().toString())) {
            etGraphicCheckNum.setError("图形验证码不能为空");
        } else if (!etGraphicCheckNum.getText().toString().equalsIgnoreCase(CaptchaImageGenerator.getInstance().getCode())) {
            etGraphicCheckNum.setError("图形验证码输入错误");
        } else if (TextUtils.isEmpty(code)) {
            etPhoneCheckNumber.setError("验证码不能为空");
        } else if (TextUtils.isEmpty(password)) {
            etPassword.setError("密码不能为空");
        } else if (password.length() < 6) {
            etPassword.setError("密码不能低于6位");
        } else if (TextUtils.isEmpty(confirmPassword)) {
            etRepeat.setError("密码不能为空");
        } else if (!confirmPassword.equals(password)) {
            etRepeat.setError("密码不一致,请重新输入");
        } else {
            showLoadingDialog();
            // Registration uses seconds, not milliseconds, and the token covers only the salt and
            // that timestamp.
            long timeStamp = System.currentTimeMillis() / 1000;
            String token = TokenUtils.createToken("YOUR_APP_LOGIN_SALT_" + timeStamp);
            String deviceNo = CustomEventUtils.getDeviceCode();
            String regId = JPushInterface.getRegistrationID(this);
            Map<String, String> map = new HashMap<>();
            map.put("mobile", mobile);
            map.put("times", timeStamp + "");
            map.put("token", token);
            map.put("code", code);
            map.put("chanel", deviceModel);
            map.put("password", password);
            map.put("platform", "Android");
            map.put("device_no", deviceNo);
            map.put("registrationid", regId);
            map.put("registerChannel", ChannelUtils.getChannel(this));
            String data = new Gson().toJson(map);
            Map<String, String> data2 = new HashMap<>();
            data2.put("data", data);
            NetWorkUtils netWorkUtils = new NetWorkUtils("https://api.example/UserApi/register.json", data2, this, new ResetResponseListener(this));
            netWorkUtils.doPostNetWorkRequest();

        }
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_reset;
    }

    @Override
    protected void initData2() {
        titleBar.setTitle("注册");
        titleBar.setItemsVisible(true,true,true,true);
        // Draws a captcha before any check runs, so getCode has a value to compare against.
        ivShowCode.setImageBitmap(CaptchaImageGenerator.getInstance().createImage());
        etNumber.addTextChangedListener(new PhoneNumberFormattingTextWatcher());
    }


    /**
     * ResetActivity_ViewBinding attaches this to the four clickable views, and the view id picks
     * the action.
     */
    @Override
    @OnClick({R.id.iv_showCode, R.id.bt_check_num, R.id.tv_sure, R.id.tv_xieyi})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_showCode:
                ivShowCode.setImageBitmap(CaptchaImageGenerator.getInstance().createImage());
                break;
            case R.id.bt_check_num:
                sendSmsCode();
                break;
            case R.id.tv_sure:
                register2();
                break;
            case R.id.tv_xieyi:
                startActivity(new Intent(activity, XieYiActivity.class));
                break;
        }
    }
}
