/*
 * Binds a phone number to an account in three steps: the user reads a local image captcha,
 * requests an SMS code, then submits. sendSmsCode and submitBind both strip the spaces the
 * formatter adds. Both also compare the typed captcha with CaptchaImageGenerator's current code,
 * ignoring case, before sending anything. Each request packs its fields as JSON under one data
 * key, with a token hashed from a salt prefix, an id and a seconds timestamp. checkLoginAuth is
 * reached through the static access$7100 helper.
 */
package com.jalrodex.moku.activity;

import android.os.CountDownTimer;
import android.telephony.PhoneNumberFormattingTextWatcher;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.jpush.android.api.JPushInterface;

import com.google.gson.Gson;
import com.jalrodex.moku.R;
import com.jalrodex.moku.Utils.CaptchaImageGenerator;
import com.jalrodex.moku.Utils.CustomEventUtils;
import com.jalrodex.moku.Utils.TokenUtils;
import com.jalrodex.moku.base.BaseActivity;
import com.jalrodex.moku.bean.UserInfo;
import com.jalrodex.moku.network.NetWorkUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * 获取手机验证码和登陆
 */
public class BindMobileActivity extends BaseActivity {

	@BindView(R.id.et_number)
	EditText etNumber;
	
	@BindView(R.id.et_phone_check_number)
	EditText etPhoneCheckNumber;

	//获取验证码
	@BindView(R.id.bt_check_num)
	Button btCheckNum;

	
	@BindView(R.id.et_graphic_check_num)
	EditText etGraphicCheckNum;

	@BindView(R.id.iv_showCode)
	ImageView ivShowCode;


	
	CountDownTimer countDownTimer;
	UserInfo userInfo;
	/**
	 * Third-party id read from the intent and sent with the bind request; it is null when the
	 * extra is missing.
	 */
	private String thirdOnlyId;
	private int tpType;

	private void submitBind(){
		// Only spaces are removed; for example, "138 1234 5678" becomes "13812345678". Other
		// separators are kept.
		String phoneNumber = etNumber.getText().toString().replace(" ", "");
		String phoneCheckNumber = etPhoneCheckNumber.getText().toString().trim();
		// 检查必填项
		if(TextUtils.isEmpty(phoneNumber)){
			etNumber.setError("手机号不能为空");
			return;
		}
		if(TextUtils.isEmpty(etGraphicCheckNum.getText().toString())){
			etGraphicCheckNum.setError("图形验证码不能为空");
			return;
		}
		// Case-insensitive comparison with the code of the captcha image; a mismatch stops before
		// any request or loading dialog.
		if(!etGraphicCheckNum.getText().toString().equalsIgnoreCase(CaptchaImageGenerator.getInstance().getCode())){
			etGraphicCheckNum.setError("图形验证码输入错误");
			return;
		}
		if(TextUtils.isEmpty(phoneCheckNumber)){
			etPhoneCheckNumber.setError("验证码不能为空");
			return;
		}
		// The loading dialog appears only after every field check has passed.
		showLoadingDialog();
		// userInfo comes from the intent, so a missing extra makes this line throw.
		int userId = userInfo.getUserid();
		// Timestamp in seconds. The token input is the salt prefix, then the user id, then this
		// value; user 42 at 1000 gives the prefix followed by "421000".
		long time = System.currentTimeMillis()/1000;
		String times = ""+time;
		String token = TokenUtils.createToken("YOUR_TOKEN_SALT_"+userId+time);
		Map<String, String> params = new HashMap<>();
		params.put("mobile", phoneNumber);
		params.put("times", times);
		params.put("token", token);
		params.put("code", phoneCheckNumber);
		params.put("thirdOnlyId",thirdOnlyId);
		params.put("userid",""+userId);
		String json = new Gson().toJson(params);
		Map<String, String> maps = new HashMap<>();
		maps.put("data", json);
		new NetWorkUtils("https://api.example/user_api/bindMobile.json", maps, this, new BindMobileSubmitListener(this,userId,phoneNumber,phoneCheckNumber)).doGetNetWorkRequest();
	}
	

	private void sendSmsCode() {
		String inputCode = etGraphicCheckNum.getText().toString().trim();

		String phoneNumber = etNumber.getText().toString().replace(" ", "");
		if(TextUtils.isEmpty(phoneNumber)){
			etNumber.setError("手机号不能为空");
			return;
		}
		if(TextUtils.isEmpty(inputCode)){
			etGraphicCheckNum.setError("图形验证码不能为空");
			return;
		}
		if(!inputCode.equalsIgnoreCase(CaptchaImageGenerator.getInstance().getCode())){
			etGraphicCheckNum.setError("图形验证码输入错误");
			return;
		}
		long time = System.currentTimeMillis()/1000;
		String times = ""+time;
		// This token is built from the phone number and seconds timestamp, not from a user id.
		String token = TokenUtils.createToken("YOUR_SMS_SALT_"+phoneNumber+time);
		Map<String, String> params = new HashMap<>();
		params.put("mobile", phoneNumber);
		params.put("times", times);
		params.put("token", token);
		String json = new Gson().toJson(params);
		Map<String, String> maps = new HashMap<>();
		maps.put("data", json);
		new NetWorkUtils("https://api.example/sms_sender_api/smsSend.json", maps, this, new BindMobileResponseListener(this)).doGetNetWorkRequest();
	}


	@Override
	protected void initData2() {
		titleBar.setTitle("手机绑定");
		titleBar.setBarsVisibility(true, true, true, true);
		userInfo = (UserInfo) getIntent().getSerializableExtra("userInfo");
		thirdOnlyId = getIntent().getStringExtra("thirdOnlyId");
		tpType = getIntent().getIntExtra("tp_type",0);
		// Shows a captcha when the screen opens; tapping the image draws a new one.
		ivShowCode.setImageBitmap(CaptchaImageGenerator.getInstance().createImage());
		etNumber.addTextChangedListener(new PhoneNumberFormattingTextWatcher());
	}


	@Override
	@OnClick({R.id.bt_check_num, R.id.bt_login,R.id.iv_showCode})
	public void onClick(View view) {
		switch (view.getId()) {
		//获取验证码
			case R.id.bt_check_num:
				sendSmsCode();
				break;
			case R.id.bt_login:
				submitBind();
				break;
			case R.id.iv_showCode:
				ivShowCode.setImageBitmap(CaptchaImageGenerator.getInstance().createImage());
				break;
			default:
				break;
		}
	}

	@Override
	protected void onDestroy() {
		// Stops a running countdown before the activity is torn down.
		if (countDownTimer != null) {
			countDownTimer.cancel();
		}
		super.onDestroy();
	}

	/**
	 * Static entry point that lets other classes in this package call the private checkLoginAuth.
	 */
	static void access$7100(BindMobileActivity activity, String phoneNumber, String inputVerifyCode) {
		activity.checkLoginAuth(phoneNumber, inputVerifyCode);
	}

	/**
	 * 校验登录验证码
	 */
	private void checkLoginAuth(String phoneNumber, String inputVerifyCode) {
		// Unlike the other requests here, this one carries no token. It sends the device code and
		// the push registration id with the number and SMS code, using POST.
		String deviceCode = CustomEventUtils.getDeviceCode();
		String registrationID = JPushInterface.getRegistrationID(this);
		Map<String, String> params = new HashMap<>();
		params.put("mobile",phoneNumber);
		params.put("platform", "Android");
		params.put("device_no", deviceCode);
		params.put("registrationid", registrationID);
		params.put("code", inputVerifyCode);

		String json = new Gson().toJson(params);
		Map<String, String> maps = new HashMap<>();
		maps.put("data", json);
		new NetWorkUtils("https://api.example/UserApi/checkLoginAuth.json", maps, this,new BindMobileLoginListener(this) ).doPostNetWorkRequest();
	}
	
	@Override
	protected int getLayoutId() {
		return R.layout.activity_bind_mobile;
	}
	
	
}
