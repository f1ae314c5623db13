/*
 * Receives the WeChat payment result and reports it to the user and the app. onCreate creates the
 * SDK handle, and each incoming intent is passed to it, which leads to onResp. Depending on the
 * result, the activity either finishes at once or shows a dialog. The dialog's confirm button
 * broadcasts the code, while cancelling the dialog just finishes.
 */
package com.jalrodex.moku.wxapi;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;

import com.jalrodex.moku.R;
import com.jalrodex.moku.Utils.MessageUtils;
import com.jalrodex.moku.event.RefreshEvent;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.greenrobot.eventbus.EventBus;

public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {

	private static final String TAG = "WXPayEntryActivity";
	private AlertDialog dialog;

	private IWXAPI api;

	private void showResultDialog(String title,int errCode) {
		// Each call replaces the dialog field. The confirm listener carries errCode, so success
		// broadcasts ERR_OK and failure broadcasts ERR_COMM.
		dialog = new AlertDialog.Builder(this)
				.setTitle(title)
				.setPositiveButton("确认", new PayResultDialogListener(this, errCode))
				.create();
		dialog.setCancelable(true);
		dialog.setCanceledOnTouchOutside(true);
		dialog.setOnCancelListener(new PayDialogCancelListener(this));
		dialog.show();
	}


    @Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.pay_result);
		api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID");
		api.handleIntent(getIntent(), this);
	}

	@Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
		// Storing the new intent keeps getIntent consistent with the result that is passed to the
		// API below.
		setIntent(intent);
        api.handleIntent(intent, this);
	}

	@Override
	public void onReq(BaseReq req) {
	}

	@Override
	public void onResp(BaseResp resp) {
		// Success shows a dialog and posts a refresh; the dialog closes the screen. Cancel toasts and
		// finishes. A communication error keeps a failure dialog open. Any other code does nothing.
		int result = resp.errCode;
		if(result == BaseResp.ErrCode.ERR_OK){
			showResultDialog("支付成功",result);
			// The refresh event is posted right away, before the user confirms the dialog.
			EventBus.getDefault().post(new RefreshEvent());
		}else if(result==BaseResp.ErrCode.ERR_USER_CANCEL){
			MessageUtils.showToast("取消支付");
			finish();
		}else if(result==BaseResp.ErrCode.ERR_COMM){
			showResultDialog("支付失败",result);
		}
	}
}
