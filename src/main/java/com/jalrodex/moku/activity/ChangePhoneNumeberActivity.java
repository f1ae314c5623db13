/*
 * The screen changes the account's phone number in two requests, each with its parameters packed
 * as JSON under one "data" key. sendSmsCode first checks the typed number and the picture code,
 * then asks for an SMS code, and ChangePhoneSendCodeResponseListener handles the reply.
 * submitResetMobile then sends that SMS code, and ChangePhoneResponseListener handles the reply
 * with the new number in hand. The CaptchaImageGenerator singleton holds the code that the current
 * picture shows, so drawing a new picture and checking the typed code depend on the same shared
 * state.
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

import com.google.gson.Gson;
import com.jalrodex.moku.R;
import com.jalrodex.moku.Utils.AppConfig;
import com.jalrodex.moku.Utils.CaptchaImageGenerator;
import com.jalrodex.moku.Utils.TokenUtils;
import com.jalrodex.moku.base.BaseActivity;
import com.jalrodex.moku.network.NetWorkUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * 更换手机号: the new number, the picture code, then the SMS code sent to the new number. Once the
 * server takes it, the screen returns result 400 with the number under "phone".
 */
public class ChangePhoneNumeberActivity extends BaseActivity {

    EditText etNumber;
    EditText etGraphicCheckNum;
    ImageView ivShowCode;
    EditText etPhoneCheckNumber;
    //获取验证码
    Button btCheckNum;
    Button tvSure;

    /**
     * onDestroy cancels this timer. The null check there covers the case where it was never set.
     */
    CountDownTimer countDownTimer;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_change_phone;
    }

    @Override
    protected void initData2() {
        titleBar.setTitle("更换手机号");
        titleBar.setBarsVisibility(true, true, true, true);
        // The hint shows the current number, so an empty field still tells the user which number
        // is being replaced.
        etNumber.setHint("当前手机号 " + AppConfig.userInfo.getMoblie());
        ivShowCode.setImageBitmap(CaptchaImageGenerator.getInstance().createImage());
        // The watcher puts spaces into the number as it is typed, which is why both request
        // methods strip spaces before using it.
        etNumber.addTextChangedListener(new PhoneNumberFormattingTextWatcher());
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.bt_check_num:
                sendSmsCode();
                break;
            case R.id.iv_showCode:
                // A new picture replaces the stored code, so a code typed for the old picture no
                // longer matches.
                ivShowCode.setImageBitmap(CaptchaImageGenerator.getInstance().createImage());
                break;
            case R.id.tv_sure:
                submitResetMobile();
                break;
            default:
                break;
        }
    }

    /**
     * Checks the number and the picture code, then asks the server for an SMS code.
     */
    private void sendSmsCode() {
        String phone = etNumber.getText().toString().replace(" ", "");
        String inputCode = etGraphicCheckNum.getText().toString().trim();
        if (TextUtils.isEmpty(phone)) {
            etNumber.setError("手机号不能为空");
            return;
        }
        if (TextUtils.isEmpty(inputCode)) {
            etGraphicCheckNum.setError("图形验证码不能为空");
            return;
        }
        // The match ignores case, so "ab3d" typed for a picture showing "AB3D" passes.
        if (!inputCode.equalsIgnoreCase(CaptchaImageGenerator.getInstance().getCode())) {
            etGraphicCheckNum.setError("图形验证码输入错误");
            return;
        }
        // These times are in milliseconds, and the same value goes both into the token and into
        // "times".
        long times = System.currentTimeMillis();
        Map<String, String> ps = new HashMap<>();
        ps.put("mobile", phone);
        ps.put("times", times + "");
        // The token covers the salt, the number and the time, so a change to any of them gives a
        // different token.
        ps.put("token", TokenUtils.createToken("YOUR_SMS_TOKEN_SALT" + phone + times));
        ps.put("channel", Build.MODEL);
        Map<String, String> params = new HashMap<>();
        params.put("data", new Gson().toJson(ps));
        new NetWorkUtils("https://api.example/sms_sender_api/smsSendNew.json", params, this,
                new ChangePhoneSendCodeResponseListener(this)).doPostNetWorkRequest();
    }

    /**
     * Sends the current and the new number with the SMS code; the token signs the seconds only.
     */
    private void submitResetMobile() {
        String phone = etNumber.getText().toString().replace(" ", "");
        String captcha = etPhoneCheckNumber.getText().toString().trim();
        if (TextUtils.isEmpty(phone)) {
            etNumber.setError("手机号不能为空");
            return;
        }
        // Only emptiness is checked here. The picture code is not checked again at this step.
        if (TextUtils.isEmpty(captcha)) {
            etPhoneCheckNumber.setError("验证码不能为空");
            return;
        }
        // Dividing by 1000 turns milliseconds into seconds, for example 12345678 ms becomes 12345.
        long times = System.currentTimeMillis() / 1000;
        Map<String, String> ps = new HashMap<>();
        // "mobile" carries the number stored in AppConfig, and "newMobile" carries the number just
        // typed.
        ps.put("mobile", AppConfig.userInfo.getMoblie());
        ps.put("userId", AppConfig.userInfo.getUserid() + "");
        ps.put("newMobile", phone);
        ps.put("times", times + "");
        ps.put("token", TokenUtils.createToken("YOUR_LOGIN_TOKEN_SALT" + times));
        ps.put("code", captcha);
        Map<String, String> params = new HashMap<>();
        params.put("data", new Gson().toJson(ps));
        // The listener gets the new number so that it can hand it back with the result.
        new NetWorkUtils("https://api.example/UserApi/resetMobile.json", params, this,
                new ChangePhoneResponseListener(this, phone)).doPostNetWorkRequest();
    }

    @Override
    protected void onDestroy() {
        // The timer is cancelled before super.onDestroy so it cannot keep ticking after the screen
        // is gone.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        super.onDestroy();
    }
}
