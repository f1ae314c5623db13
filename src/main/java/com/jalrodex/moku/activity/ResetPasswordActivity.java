/*
 * Screen for resetting a password with an SMS code. The user types the captcha drawn by
 * CaptchaImageGenerator and requests an SMS code, then submits that code with the new password
 * entered twice. Both steps check the captcha locally before any request is sent. Each request
 * packs its fields into one JSON string under a single "data" form key, together with a time value
 * and a token derived from it, and passes the reply to a separate listener class.
 */
package com.jalrodex.moku.activity;

import android.os.Build;
import android.os.CountDownTimer;
import android.telephony.PhoneNumberFormattingTextWatcher;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import cn.jpush.android.api.JPushInterface;

import com.google.gson.Gson;
import com.jalrodex.moku.R;
import com.jalrodex.moku.Utils.AppConfig;
import com.jalrodex.moku.Utils.CaptchaImageGenerator;
import com.jalrodex.moku.Utils.CustomEventUtils;
import com.jalrodex.moku.Utils.TokenUtils;
import com.jalrodex.moku.base.BaseActivity;
import com.jalrodex.moku.network.NetWorkUtils;

import java.util.HashMap;
import java.util.Map;

public class ResetPasswordActivity extends BaseActivity {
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
    @BindView(R.id.bt_login)
    Button btLogin;
    @BindView(R.id.layout)
    LinearLayout layout;
    @BindView(R.id.et_password)
    EditText etPassword;
    @BindView(R.id.et_repeat)
    EditText etRepeat;

    /**
     * Sent with the reset request: "1" when a logged-in user's stored number is used, and "0" when
     * the number was typed in.
     */
    private String flag;



    @Override
    protected void initData2() {
        titleBar.setTitle("重置密码");
        titleBar.setItemsVisible(true,true,true,true);
        // Adds spaces to the number as it is typed. Both request methods strip those spaces again
        // before sending.
        etNumber.addTextChangedListener(new PhoneNumberFormattingTextWatcher());
        // A logged-in user's stored mobile number is filled in and the field is made non-focusable
        // so it cannot be edited. Otherwise the user types the number.
        if(AppConfig.isLoggedIn()){
            flag = "1";
            etNumber.setText(String.valueOf(AppConfig.userInfo.getMoblie()));
            etNumber.setFocusable(false);
        }else {
            flag = "0";
            etNumber.setHint("请输入电话号码");
            etNumber.setFocusable(true);
        }
        // Draws a new captcha. Later checks compare the input with getCode() on this same shared
        // generator instance.
        ivShowCode.setImageBitmap(CaptchaImageGenerator.getInstance().createImage());
    }

    @OnClick({R.id.iv_showCode, R.id.bt_check_num, R.id.bt_login})
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_showCode:
                // Tapping the image redraws the captcha, which changes the code the input must
                // match.
                ivShowCode.setImageBitmap(CaptchaImageGenerator.getInstance().createImage());
                break;
            case R.id.bt_check_num:
                sendSmsCode();
                break;
            case R.id.bt_login:
                resetPassword();
                break;
        }
    }

    CountDownTimer countDownTimer;

    /**
     * 发送短信验证码
     */
    private void sendSmsCode() {
        String inputCheckNum = etGraphicCheckNum.getText().toString().trim();
        String phoneNumber = etNumber.getText().toString().replace(" ","");
        if (TextUtils.isEmpty(phoneNumber)) {
            etNumber.setError("手机号不能为空");
            return;
        }
        if (TextUtils.isEmpty(inputCheckNum)) {
            etGraphicCheckNum.setError("图形验证码不能为空");
            return;
        }
        // The comparison ignores case, so "aB3" matches a code of "Ab3".
        if (!inputCheckNum.equalsIgnoreCase(CaptchaImageGenerator.getInstance().getCode())) {
            etGraphicCheckNum.setError("图形验证码输入错误");
            return;
        }
        // This uses milliseconds, while resetPassword sends seconds. The same l goes into both the
        // token input and the "times" field.
        long l = System.currentTimeMillis();
        String token = TokenUtils.createToken("YOUR_SMS_SALT_"+phoneNumber+l);


        Map<String, String> map = new HashMap<>();
        map.put("mobile", phoneNumber);
        map.put("times", l + "");
        map.put("token", token);

        // The three fields become one JSON string, sent as the only form entry "data".
        String json = new Gson().toJson(map);//映射成json 字符串

        Map<String, String> requestBodyMap = new HashMap<>();
        requestBodyMap.put("data", json);

        // The reply is handled in ResetCodeResponseListener, which receives this activity.
        NetWorkUtils netWorkUtils = new NetWorkUtils("https://app.example/sms_sender_api/smsSend.json", requestBodyMap, this, new ResetCodeResponseListener(this));
        netWorkUtils.doPostNetWorkRequest();
    }

    /**
     * 重置密码
     */
    private void resetPassword() {
        String phoneNumber = etNumber.getText().toString().replace(" ","");
        String inputCheckCode = etPhoneCheckNumber.getText().toString().trim();
        String newPassword = etPassword.getText().toString().trim();
        String repeatPassword = etRepeat.getText().toString().trim();

        if (TextUtils.isEmpty(phoneNumber)){
            etNumber.setError("手机号不能为空");
            return;
        }
        // The captcha is checked again here, so if the image was redrawn after the SMS request,
        // the new code has to be typed in.
        if (TextUtils.isEmpty(etGraphicCheckNum.getText().toString().trim())){
            etGraphicCheckNum.setError("图形验证码不能为空");
            return;
        }
        if (!etGraphicCheckNum.getText().toString().trim().equalsIgnoreCase(CaptchaImageGenerator.getInstance().getCode())){
            etGraphicCheckNum.setError("图形验证码输入错误");
            return;
        }

        if (TextUtils.isEmpty(inputCheckCode)) {
            etPhoneCheckNumber.setError("验证码不能为空");
            return;
        }

        if (TextUtils.isEmpty(newPassword)){
            etPassword.setError("密码不能为空");
            return;
        }

        // Length is measured after trimming, so "  abc12  " counts as 5 characters and is
        // rejected.
        if (newPassword.length() < 6){
            etPassword.setError("密码不能低于6位");
            return;
        }

        if (TextUtils.isEmpty(repeatPassword)){
            etRepeat.setError("密码不能为空");
            return;
        }
        // The trimmed values must match exactly, including case.
        if (!newPassword.equals(repeatPassword)){
            etRepeat.setError("密码不一致，请重新输入");
            return;
        }

        // The loading dialog appears only after every check has passed; an early return leaves it
        // hidden.
        showLoadingDialog();
        String device_no = CustomEventUtils.getDeviceCode();
        String registrationId = JPushInterface.getRegistrationID(this);

        // This value is in seconds, not milliseconds: integer division turns a clock of 12,345 ms
        // into 12.
        long l = System.currentTimeMillis()/ 1000;

       // The token input is a fixed prefix plus the seconds value. Unlike the SMS token, it
       // includes no phone number.
       String mdKey =  "YOUR_LOGIN_SALT_"+l;
        String  token =TokenUtils.createToken(mdKey);

        String platform = "Android";
        String model = Build.MODEL;


        Map<String, String> map = new HashMap<>();
        map.put("mobile", phoneNumber+"");
        map.put("times", l + "");
        map.put("token", token);
        map.put("code", inputCheckCode);
        // The "chanel" key carries the device model name from Build.MODEL.
        map.put("chanel", model);
        map.put("flag", flag);
        map.put("newPassword", newPassword);
        map.put("platform", platform);
        map.put("device_no", device_no);
        map.put("registrationid", registrationId);

        String json = new Gson().toJson(map);//映射成json 字符串

        Map<String, String> body = new HashMap<>();
        body.put("data", json);
        NetWorkUtils netWorkUtils = new NetWorkUtils("https://app.example/UserApi/resetPasswords.json", body, this, new PasswordResetResponseListener(this));
        netWorkUtils.doPostNetWorkRequest();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_reset_password;
    }
}
