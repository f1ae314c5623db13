/*
 * Signs a user in with a user name and password. The login button checks that both fields are
 * non-empty after trimming. A background task then sends a JSON body holding the name, the MD5 hex
 * digest of the password and the push registration id. On a reply carrying a uid, the session is
 * stored, the template list is requested and the screen is replaced by MainActivity in a fresh
 * task. Otherwise the reply's message, or a default text, appears in the inline error area.
 */
package com.jalrodex.moku.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.jalrodex.moku.MokuApplication;
import com.jalrodex.moku.R;
import com.jalrodex.moku.base.MokuBaseActivity;
import com.jalrodex.moku.model.RegisterIn;
import com.jalrodex.moku.rest.LoginSessionClient;
import com.jalrodex.moku.rest.RestClient;
import com.jalrodex.moku.rest.TemplateBusiness;
import com.jalrodex.moku.rest.model.UserLoginResult;
import com.jalrodex.moku.util.MessageUtils;
import com.jalrodex.moku.util.SafeAsyncTask;
import com.sina.weibo.sdk.utils.MD5;
import com.umeng.message.UmengRegistrar;

/**
 * 帐号密码登陆
 *
 */
public class LoginPwActivity extends MokuBaseActivity {
    @BindView(R.id.login_edit_phone)
    EditText phoneEdit;

    @BindView(R.id.login_edit_identify)
    EditText identfyEdit;

    @BindView(R.id.login_empty_show)
    LinearLayout errorEmpty;

    @BindView(R.id.login_text_error)
    TextView errorText;

    /**
     * Set when a login starts and reset to null in onFinally.
     */
    SafeAsyncTask<UserLoginResult> userLoginTask;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        showActionBar(R.string.login_title);
        setContentView(R.layout.mk_activity_login_pw);
        ButterKnife.bind(this);


    }

    /**
     * Fills the error banner and makes it visible, falling back to a fixed default text when the
     * message is null; nothing in this class hides the banner again.
     */
    final void showError(String errorMsg) {
        String msg = errorMsg;
        if (errorMsg == null) {
            msg = "未输入帐号名";
        }
        errorText.setText(msg);
        errorEmpty.setVisibility(View.VISIBLE);
    }

    @OnClick(R.id.login_btn_login)
    public void onLoginClick() {
        // Both fields are trimmed, so input of only spaces counts as empty and stops with an error
        // before any request is made.
        String userStr = phoneEdit.getText().toString().trim();
        if (TextUtils.isEmpty(userStr)) {
            showError("用户名不能为空");
            return;
        }
        String passwordStr = identfyEdit.getText().toString().trim();
        if (TextUtils.isEmpty(passwordStr)) {
            showError("密码不能为空");
            return;
        }
        userLoginServer(userStr, passwordStr);
    }

    /**
     * 帐号密码登陆
     *
     * @param username cellPhone
     * @param password identifying
     */
    private void userLoginServer(final String username, final String password) {
        showProgressDialog("正在登录...");
        userLoginTask = new SafeAsyncTask<UserLoginResult>() {
            @Override
            public UserLoginResult call() throws Exception {
                RegisterIn registerIn = new RegisterIn();
                registerIn.usr = username;
                // Only the MD5 hex digest of the password goes into the request body.
                registerIn.pwd = MD5.hexdigest(password);
                // Attaches the device's push registration id, read with the application instance
                // as context.
                registerIn.deviceToken = UmengRegistrar.getRegistrationId(MokuApplication.getInstance());
                Gson gson = new Gson();
                String requestStr = gson.toJson(registerIn);
                // Runs off the main thread; the whole RegisterIn object is sent as one Gson JSON
                // string.
                return RestClient.getInstance().getApiService().pwLogin(requestStr);
            }

            @Override
            protected void onSuccess(UserLoginResult result) throws Exception {
                super.onSuccess(result);
                hideProgressDialog();
                // A null result ends silently with no message shown; the dialog is already hidden
                // above.
                if (result == null) return;
                // A non-null uid is the sole success test; any other reply is shown as an inline
                // error.
                if (result.uid != null) {
                    LoginSessionClient.getInstance().setLoginUserObj(result);
                    TemplateBusiness.getInstance().getTemplateList(null,true);
                    Intent homeIntent = new Intent(getContext(), MainActivity.class);
                    // NEW_TASK together with CLEAR_TASK empties the current task, so pressing back
                    // on the home screen cannot return to this login screen.
                    homeIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    startActivity(homeIntent);
                    finish();
                } else{
                    if (result.message != null)
                        showError(result.message);
                    else
                        showError("密码有误");
                }
            }

            @Override
            protected void onException(Exception e) throws RuntimeException {
                super.onException(e);
                // A failure only raises a toast; the inline error area is left unchanged.
                MessageUtils.showToast("登陆失败");
            }

            @Override
            protected void onFinally() throws RuntimeException {
                super.onFinally();
                hideProgressDialog();
                userLoginTask = null;
            }
        };
        userLoginTask.execute();
    }
}
