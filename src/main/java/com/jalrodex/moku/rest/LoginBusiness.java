/*
 * Keeps one login result in a static field shared across the process, and passes login requests on
 * to the shared REST client's API service.
 */
package com.jalrodex.moku.rest;

import com.jalrodex.moku.model.LoginByUmengIn;
import com.jalrodex.moku.model.LoginResult;

import retrofit.Callback;

public class LoginBusiness {


    private static LoginResult sLoginResult;

    public static void setLoginResult(LoginResult loginResult) {
        sLoginResult = loginResult;
    }

    public static LoginResult getLoginResult() {
        return sLoginResult;
    }

    /**
     * The result comes back only through the callback; this method does not set the stored result
     * itself.
     */
    public static void loginByUmeng(LoginByUmengIn loginByUmengIn, Callback<LoginResult> callback) {
        RestClient.getInstance().getApiService().loginByUmeng(loginByUmengIn, callback);
    }


}
