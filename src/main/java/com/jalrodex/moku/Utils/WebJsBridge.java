/*
 * Exposes methods that JavaScript in a web view can call. Each one turns a page request into an
 * Android action through the stored context: a dialog, the dialer, an activity, a network request
 * or the launch of another installed app. Actions that need an account check UserSession first and
 * send a logged-out user to LoginActivity instead. The HC request hands its reply to
 * HuiChenResponseListener, which closes the loading dialog this bridge opens.
 */
package com.jalrodex.moku.Utils;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.webkit.JavascriptInterface;

import com.google.gson.Gson;
import com.jalrodex.moku.activity.LoginActivity;
import com.jalrodex.moku.activity.PayActivity;
import com.jalrodex.moku.activity.TemplateActivity;
import com.jalrodex.moku.network.NetWorkUtils;
import com.jalrodex.moku.view.MokuAlertDialog;

import java.util.HashMap;
import java.util.Map;

public class WebJsBridge {
    Context context;

    public WebJsBridge(Context paramContext) {
        this.context = paramContext;
    }

    @JavascriptInterface
    public void alertWebInfo(String paramString) {
        // The dialog has a single acknowledge button with no action of its own.
        new MokuAlertDialog(this.context).setTitle("提示").setMessage(paramString).insertButton("好的", null);
    }

    @JavascriptInterface
    public void jumpToDial(String paramString) {
        Intent localIntent = new Intent();
        // ACTION_DIAL fills the dialer with tel: plus the given string but does not place the
        // call.
        localIntent.setAction("android.intent.action.DIAL");
        localIntent.setData(Uri.parse("tel:" + paramString));
        this.context.startActivity(localIntent);
    }

    @JavascriptInterface
    public void jumpToHCPage() {
        // A logged-out user goes to login, and neither the loading dialog nor the request starts.
        if (!UserSession.isLoggedIn()){
        	Intent loginIntent = new Intent(this.context, LoginActivity.class);
            this.context.startActivity(loginIntent);
            return;
        }
        LoadingDialogUtils.showLoadingDialog(this.context);
        // The user's mobile number is wrapped as JSON under phone, and that JSON string is sent as
        // the data parameter.
        String tel = UserSession.userInfo.getMoblie();
        Map<String, String> params = new HashMap<>();
        params.put("phone",tel);
        String phoneJson = new Gson().toJson(params);
        Map<String, String> requestParam = new HashMap<>();
        requestParam.put("data",phoneJson);
        // The bridge itself is passed along with the request. The response listener closes the
        // loading dialog on success and on failure alike.
        new NetWorkUtils("https://api.example/hcjf/HJ_public_api/loginOrRegister.json",requestParam,this,new HuiChenResponseListener(this)).doPostNetWorkRequest();
    }

    @JavascriptInterface
    public void jumpToPay(String toolId, String name, String buyType) {
        Intent payIntent;
        // Login is checked first. A logged-out user goes to LoginActivity without the purchase
        // details.
        if (UserSession.isLoggedIn()) {
        	payIntent = new Intent(this.context, PayActivity.class);
            Bundle bundle = new Bundle();
            bundle.putString("name", name);
            bundle.putString("buyType", buyType);
            // The tool id travels under the key toolfeedsid.
            bundle.putString("toolfeedsid", toolId);
            payIntent.putExtras(bundle);
        } else {
        	payIntent = new Intent(this.context, LoginActivity.class);
        }
        this.context.startActivity(payIntent);
    }

    @JavascriptInterface
    public void jumpToTemplate(String paramString) {
        Intent localIntent = new Intent(this.context, TemplateActivity.class);
        // The page's argument is passed on unchanged as categoryID.
        localIntent.putExtra("categoryID", paramString);
        this.context.startActivity(localIntent);
    }

    @JavascriptInterface
    public boolean jumpToWSXM() {
      // Returns false without launching anything when the package is not installed, which lets the
      // page react.
      if (AppInstallUtils.isAppInstalled(this.context, "com.jx.wsxm")){
    	  Intent intent = context.getPackageManager().getLaunchIntentForPackage("com.jx.wsxm");
          context.startActivity(intent);
          return true;
      }else{
    	  return false;
      }
    	
    }
}
