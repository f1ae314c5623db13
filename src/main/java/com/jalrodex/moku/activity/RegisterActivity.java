/*
 * Phone-number registration screen: it checks that the trimmed phone number has 11 characters,
 * requests an SMS code with request type 2, and on a "0" reply starts a 60-second countdown on the
 * code button. Registering sends the phone number and code; a result with a uid shows a toast and
 * closes the screen. Both checks share one error row (errorEmpty and errorText). The timer is
 * built in onCreate and cancelled in onDestroy, and onStop restores the button's normal colors.
 */
package com.jalrodex.moku.activity;

import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.os.CountDownTimer;
import androidx.annotation.Nullable;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.jalrodex.moku.R;
import com.jalrodex.moku.base.MokuBaseActivity;
import com.jalrodex.moku.model.GetCodeIn;
import com.jalrodex.moku.model.RegisterIn;
import com.jalrodex.moku.rest.RestClient;
import com.jalrodex.moku.rest.StaticBusiness;
import com.jalrodex.moku.rest.model.BaseStaticInData;
import com.jalrodex.moku.rest.model.GetCodeItem;
import com.jalrodex.moku.rest.model.RegisterResult;
import com.jalrodex.moku.util.MessageUtils;
import com.jalrodex.moku.util.SafeAsyncTask;
import com.jalrodex.moku.util.StringUtils;

/**
 * 注册
 *
 */
public class RegisterActivity extends MokuBaseActivity {

	/**
	 * Countdown for the code button: while it runs it keeps the button unclickable and shows the
	 * remaining seconds; when it finishes it restores the label, colors and clickability.
	 */
	public class TimeCount extends CountDownTimer {
		public TimeCount(long millisInFuture, long countDownInterval) {
			super(millisInFuture, countDownInterval);
		}

		@Override
		public void onFinish() {// 计时完毕时触发
			identifyBtn.setText("获取验证码");
			setSendBtn(false);
			identifyBtn.setClickable(true);
			
		}

		@Override
		public void onTick(long millisUntilFinished) {// 计时过程显示
			// With TimeCount at 60 this holds only while at least 57000 ms remain: a tick at 59000
			// turns the send colors on and a tick at 56000 does nothing, so the colors stay until
			// onFinish resets them. The label at 59000 reads "59秒再获取".
			if((TimeCount-3)*1000 <= millisUntilFinished){
				setSendBtn(true);
			}
			identifyBtn.setClickable(false);
			identifyBtn.setText(millisUntilFinished / 1000 + "秒再获取");
		}
	}
    
    @BindView(R.id.register_text)
	TextView registerText;
	@BindView(R.id.register_text_error)
	TextView errorText;
	@BindView(R.id.phone_empty_show)
	LinearLayout errorEmpty;
	@BindView(R.id.register_btn_identify)
	Button identifyBtn;
	@BindView(R.id.register_edit_phone)
	EditText phoneEdit;
	@BindView(R.id.register_edit_identify)
	EditText identfyEdit;
	SafeAsyncTask<GetCodeItem> getCodeTask;
	SafeAsyncTask<RegisterResult> registerTask;

	/**
	 * Countdown length in seconds; it sets both the timer duration and the 3-second color window
	 * in onTick.
	 */
	private  int TimeCount=60;
	TimeCount time;

	
    @Override
	protected void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setRtoLAnimInation();
		getSupportActionBar().setDisplayHomeAsUpEnabled(true);
		showActionBar(R.string.register_title);
		setContentView(R.layout.mk_activity_register);
			
		ButterKnife.bind(this);
		
		// 60 × 1000 = 60000 ms total with one tick per second; the timer is only started after a
		// code is sent successfully.
		time = new TimeCount(TimeCount*1000, 1000);// 构造CountDownTimer对象
	}

	@Override
	public void onBackPressed() {
		super.onBackPressed();
		// The exit transition is set after super.onBackPressed(), so it applies to the finish that
		// call starts.
		setLtoRAnimOutation();
	}

	@Override
	protected void onStop() {
		super.onStop();
		setSendBtn(false);
	}

	@Override
	protected void onDestroy() {
		// Stops the timer before teardown so no further ticks change the button.
		time.cancel();
		super.onDestroy();
	}
	
	/*判断手机号码格式是否正确*/
	protected boolean checkphone() {
		// Returns true when the number is invalid: "" shows "未输入手机号", "1380013800" (10 digits)
		// shows "手机号码信息有误", and an 11-digit number hides the error row.
		boolean error = false;
		String phone = phoneEdit.getText().toString().trim();
		boolean isEmpty = StringUtils.isEmpty(phone);
		// The length is tested only when the text is not empty, so the empty case gets its own
		// message.
		boolean outLengh = isEmpty ? false : phone.length() != 11;
		if (isEmpty || outLengh) {
			error = true;
			phoneEdit.setFocusable(true);
			phoneEdit.setFocusableInTouchMode(true);
			phoneEdit.requestFocus();
			phoneEdit.requestFocusFromTouch();
			phoneEdit.setBackgroundResource(R.drawable.round_login_edit_error);
			if (outLengh) {							
				showError("手机号码信息有误");
			} else {				
				showError(null);
			}
		}else {
			phoneEdit.setBackgroundResource(R.drawable.round_login_edit_shape);
			errorEmpty.setVisibility(View.INVISIBLE);
		}
		return error;
	}
	
	/*判断验证码*/
	private boolean checkIdentfy() {
		boolean error = false;
		// Only emptiness is checked; the code's length and content are left for the server to
		// reject.
		boolean isEmpty = StringUtils.isEmpty(identfyEdit.getText().toString().trim());
		if (isEmpty) {
			identfyEdit.setBackgroundResource(R.drawable.round_login_edit_error);
			showError("未输入验证码");
			error = true;
			
		}else {
			identfyEdit.setBackgroundResource(R.drawable.round_login_edit_shape);
			errorEmpty.setVisibility(View.INVISIBLE);
		}
		return error;
	}
	
	/*错误提示信息*/
	final void showError(String errorString) {
		
		// Null stands for the empty-phone case and selects its fixed message.
		if(errorString != null){
			errorText.setText(errorString);
		}else {
			errorText.setText("未输入手机号");
		}
		errorEmpty.setVisibility(View.VISIBLE);
	}
	
	/*获取验证码*/
	@OnClick(R.id.register_btn_identify)
	public void onIdentifyClick() {
		// A code is requested only when checkphone reports no error.
		if(false == checkphone()){
			String phone = phoneEdit.getText().toString().trim();
			getCodeRegister(phone);
		}
	}

	/*获取验证码方法*/
	private void getCodeRegister(final String phone) {
		getCodeTask = new SafeAsyncTask<GetCodeItem>() {
			@Override
			public GetCodeItem call() throws Exception {
				GetCodeIn getCodeIn = new GetCodeIn();
				getCodeIn.mobile = phone;
				getCodeIn.type = 2;
				String json = new Gson().toJson(getCodeIn);
				GetCodeItem data = RestClient.getInstance().getApiService().getCode(json);
				return data;
			}

			@Override
			protected void onSuccess(GetCodeItem result) throws Exception {
				super.onSuccess(result);
				// A null result changes nothing on screen.
				if (null != result) {
					// Only code "0" starts the countdown and saves statistic action "1".
					if ((null != result.code) && "0".equals(result.code)) {
						time.start();
						/*保存本地统计数据：发送验证码成功*/
						BaseStaticInData staticIn = new BaseStaticInData();
						staticIn.action = "1";
						StaticBusiness staticBusiness = new StaticBusiness();
						staticBusiness.saveStatic(staticIn);
						

					}else {
						// Type "2" shows the server's own message; any other failure shows a
						// generic phone error.
						if("2".equals(result.type)){
							showError(result.message);
						}else {
							showError("手机号码信息有误");
						}
					}
				}
			}

			@Override
			protected void onException(Exception e) throws RuntimeException {
				super.onException(e);
			}

			@Override
			protected void onFinally() throws RuntimeException {
				super.onFinally();
				getCodeTask = null;
			}
		};
		getCodeTask.execute();
	}

	/*注册按钮点击*/
	@OnClick(R.id.register_btn_register)
	public void onRegisterClick() {
		// The && short-circuits, so the code field is checked, and its error shown, only after the
		// phone number passes.
		if((false == checkphone()) && (false == checkIdentfy())){
			String phone = phoneEdit.getText().toString().trim();
			String identfy = identfyEdit.getText().toString().trim();
			RegisterUser(phone,identfy);
		}
	}

	/*注册方法*/
	private void RegisterUser(final String phoneRegister, final String identfy) {
		showProgressDialog("正在注册...");
		registerTask = new SafeAsyncTask<RegisterResult>() {
			@Override
			public RegisterResult call() throws Exception {
				RegisterIn registerIn = new RegisterIn();
				registerIn.mobile = phoneRegister;
				registerIn.code = identfy;
				String json = new Gson().toJson(registerIn);
				RegisterResult data = RestClient.getInstance().getApiService().userRegister(json);
				return data;
			}

			@Override
			protected void onSuccess(RegisterResult result) throws Exception {
				super.onSuccess(result);
				if (null != result) {
					// A non-null uid marks success; otherwise the same type "2" rule as for code
					// requests chooses the message.
					if (null != result.uid) {
						MessageUtils.showToast("注册成功，请登录..");
						finish();
					}else {
						if("2".equals(result.type)){
							showError(result.message);
						}else {
							showError("验证码信息有误");
						}
					}
				}
			}

			@Override
			protected void onException(Exception e) throws RuntimeException {
				super.onException(e);
			}

			@Override
			protected void onFinally() throws RuntimeException {
				super.onFinally();
				hideProgressDialog();
				registerTask = null;
			}
		};
		registerTask.execute();
	}

	/******************* 按钮按下的效果***************************/
	private void setSendBtn(boolean isPress) {
		if (isPress) {
			// The button background must be a GradientDrawable, or this cast throws; only its fill
			// and the text color are changed.
			GradientDrawable myGrad = (GradientDrawable) identifyBtn.getBackground();
			myGrad.setColor(getResources().getColor(R.color.btn_color_identify_send));
			identifyBtn.setTextColor(getResources().getColor(R.color.text_color_view));
		}else {
			GradientDrawable myGrad2 = (GradientDrawable) identifyBtn.getBackground();
			myGrad2.setColor(getResources().getColor(R.color.btn_color_identify));
			identifyBtn.setTextColor(getResources().getColor(R.color.text_color_btn));
		}
	}
	
	@OnClick(R.id.register_text)
	public void onTextClick() {

	}


	/**
	 * Slide in from the right for entering; setLtoRAnimOutation is the matching exit used on back.
	 */
	protected void setRtoLAnimInation() {
		overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
	}

	protected void setLtoRAnimOutation() {
		overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
		
	}
	
	
	protected void setBtoTAnimInation() {
		overridePendingTransition(R.anim.slide_in_bottom, R.anim.slide_out_top);
	}

	protected void setTtoBOutAnimation() {
		overridePendingTransition(R.anim.slide_in_top, R.anim.slide_out_bottom);
	}
	
}
