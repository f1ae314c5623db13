/*
 * First step of the phone-based flows (registration, binding, password reset, code login and phone
 * change): the user enters a mobile number and drags a SeekBar that drives a SwipeCaptchaView. The
 * slider callbacks, the reload button and submit share the captchaPassed flag, and submit is
 * refused until it is true. Submit posts the number with a time-based token to the checkCaptcha
 * endpoint. On success, goToRegistSuccess forwards the number and the intent extras to
 * RegistSuccessActivity and closes this screen. The flag extra read in initData2 picks the title
 * and whether the ll_xieyi row shows.
 */
package com.jalrodex.moku.activity;

import android.content.Intent;
import android.os.Build;
import android.telephony.PhoneNumberFormattingTextWatcher;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.mcxtzhang.captchalib.SwipeCaptchaView;
import com.jalrodex.moku.R;
import com.jalrodex.moku.Utils.MessageUtils;
import com.jalrodex.moku.Utils.TokenUtils;
import com.jalrodex.moku.base.BaseActivity;
import com.jalrodex.moku.bean.UserInfo;
import com.jalrodex.moku.network.DefaultResponseListener;
import com.jalrodex.moku.network.NetWorkUtils;
import com.jalrodex.moku.network.ResponseMessage;

import java.util.HashMap;
import java.util.Map;

public class RegistActivity extends BaseActivity {

    @BindView(R.id.et_number)
    EditText etNumber;
    @BindView(R.id.tv_sure)
    Button btLogin;
    @BindView(R.id.tv_xieyi)
    TextView tv_xieyi;
    @BindView(R.id.ll_xieyi)
    LinearLayout ll_xieyi;
    /**
     * Mode from the incoming intent: "bind_mobile", "reset_pw", "reset_login" and "change_phone"
     * are recognized, and anything else, null included, takes the registration branch.
     */
    private String flag;
    /**
     * Forwarded unchanged to RegistSuccessActivity, but only when non-empty.
     */
    private String resetFlag;
    /**
     * Read from the intent and, together with thirdOnlyId, forwarded only in bind_mobile mode.
     */
    private UserInfo userInfo;
    private String thirdOnlyId;
    @BindView(R.id.swipe_view)
    SwipeCaptchaView mSwipeCaptchaView;
    @BindView(R.id.iv_reload)
    ImageView mReload;
    @BindView(R.id.sb_move)
    SeekBar mSeekBar;
    /**
     * Set true only inside the listener registered in initData2 and set false by the reload
     * button; submitPhone refuses to proceed while it is false.
     */
    boolean captchaPassed;//是否通过验证标志
    String deviceModel= Build.MODEL;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_regist_layout;
    }

    /**
     * Removes spaces the formatting watcher may insert, so "138 0000 0000" becomes "13800000000".
     * It then needs a non-empty number and a passed slider before any network call.
     */
    private void submitPhone() {
        String mobile = etNumber.getText().toString().replace(" ", "");
        if (TextUtils.isEmpty(mobile)) {
            etNumber.setError("手机号不能为空");
            return;
        }
        if (!captchaPassed) {
            MessageUtils.showToast("请完成图形验证");
            return;
        }
        //检测验证码
        requestCaptchaCheck(mobile);
    }

    /**
     * The token hashes the prefix, the mobile and the time in milliseconds, and that same value is
     * sent as times, so token and times always match. For example, mobile 123 at time T hashes
     * prefix + "123" + T. The three fields become one JSON string posted as the single data
     * parameter.
     */
    private void requestCaptchaCheck(String mobile) {
        showLoadingDialog();
        long currentTimeMillis = System.currentTimeMillis();
        //Token：前缀+手机号+时间戳（毫秒）
        String source = "YOUR_SMS_TOKEN_SALT" + mobile + currentTimeMillis;
        String token = TokenUtils.createToken(source);
        Map<String, String> params2 = new HashMap<>();
        params2.put("token", token);
        params2.put("times", String.valueOf(currentTimeMillis));
        params2.put("mobile", mobile);

        Map<String, String> params = new HashMap<>();
        Gson gson = new Gson();
        String para2 = gson.toJson(params2);
        params.put("data", para2);
        new NetWorkUtils("https://api.example/sms_sender_api/checkCaptcha.json", params, RegistActivity.this, new DefaultResponseListener() {
            @Override
            public void onFailure(Exception e, int wanderId) {
                super.onFailure(e, wanderId);
            }

            // The response code is not read here; reaching this callback is enough to move to the
            // next screen.
            @Override
            public void onSuccess(ResponseMessage responseMessage, int wanderId) {
                //验证码验证成功；
                goToRegistSuccess(mobile);
            }
        }).doPostNetWorkRequest();
    }

    /**
     * Passes on the number and flag, adds thirdOnlyId and userInfo only for bind_mobile and
     * reset_flag only when non-empty, then finishes so this screen leaves the back stack.
     */
    final void goToRegistSuccess(String mobile) {
        Intent intent = new Intent(activity,RegistSuccessActivity.class);
        intent.putExtra("phone_number",mobile);
        intent.putExtra("flag",flag);
        if ("bind_mobile".equals(flag)){
            intent.putExtra("thirdOnlyId",thirdOnlyId);
            intent.putExtra("userInfo",userInfo);
        }
        if (!TextUtils.isEmpty(resetFlag)) {
            intent.putExtra("reset_flag", resetFlag);
        }
        startActivity(intent);
        finish();
    }

    @Override
    protected void initData2() {

        flag = getIntent().getStringExtra("flag");
        final String phone_number = getIntent().getStringExtra("phone_number");
        userInfo=(UserInfo)getIntent().getSerializableExtra("userInfo");
        thirdOnlyId=getIntent().getStringExtra("thirdOnlyId");
        resetFlag = getIntent().getStringExtra("reset_flag");
        titleBar.setViewsVisible(true,true,true,true);
        if ("bind_mobile".equals(flag)){
            titleBar.setTitle("手机绑定");
            ll_xieyi.setVisibility(View.GONE);
        }else if ("reset_pw".equals(flag)){
            titleBar.setTitle("重置密码");
            ll_xieyi.setVisibility(View.GONE);
        }else if ("reset_login".equals(flag)){
            titleBar.setTitle("登录");
            ll_xieyi.setVisibility(View.GONE);
        }else if ("change_phone".equals(flag)){
            titleBar.setTitle("更换手机号");
            ll_xieyi.setVisibility(View.GONE);
        }else {
            titleBar.setTitle("注册");
            ll_xieyi.setVisibility(View.VISIBLE);
        }
        // The watcher is attached before any prefilled number is set, so that number is formatted
        // as well.
        etNumber.addTextChangedListener(new PhoneNumberFormattingTextWatcher());
        // A number passed in is shown and made non-focusable so it cannot be edited; otherwise the
        // field accepts typing.
        if (!TextUtils.isEmpty(phone_number)) {
            etNumber.setText(phone_number);
            etNumber.setFocusable(false);
        } else {
            etNumber.setFocusable(true);
        }
        //滑动完成监听函数
        mSwipeCaptchaView.a(new SwipeCaptchaView.a() {
            @Override
            public void a() {
                //图形验证码通过
                captchaPassed = true;
                mSeekBar.setEnabled(false);
                MessageUtils.showToast("验证成功");
            }
        });
        mSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Every slider move is pushed into the captcha view, so the SeekBar position
                // drives it.
                mSwipeCaptchaView.setCurrentSwipeValue(progress);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // On release, a false result from the view's a() rewinds the slider to 0, calls
                // the view's b() and shows a failure toast; captchaPassed is left unchanged.
                if (!mSwipeCaptchaView.a()) {
                    mSeekBar.setProgress(0);
                    mSwipeCaptchaView.b();
                    MessageUtils.showToast("验证失败");
                }
            }
        });
    }

    @OnClick({R.id.tv_sure, R.id.tv_xieyi, R.id.iv_reload})
    @Override
    public void onClick(View view) {
        Intent intent;
        switch (view.getId()) {
            case R.id.tv_sure:
                submitPhone();
                break;
            case R.id.iv_reload:
                // Clears the pass flag first, so a fresh pass is needed before submit works, then
                // rewinds and enables the slider that the success listener disabled.
                captchaPassed = false;
                mSwipeCaptchaView.b();
                mSeekBar.setEnabled(true);
                mSeekBar.setProgress(0);
                break;
            case R.id.tv_xieyi:
                // Opens XieYiActivity; its link sits in ll_xieyi, which is visible only in the
                // default registration branch.
                intent = new Intent(activity, XieYiActivity.class);
                startActivity(intent);
                break;
        }
    }
}
