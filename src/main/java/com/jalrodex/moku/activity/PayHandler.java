/*
 * Turns a payment result message into user feedback: a success toast plus a RefreshEvent on the
 * default EventBus, or a failure toast.
 */
package com.jalrodex.moku.activity;

import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;

import com.jalrodex.moku.Alipay.PayResult;
import com.jalrodex.moku.Utils.MessageUtils;
import com.jalrodex.moku.event.RefreshEvent;

import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * desc : 支付宝支付结果处理
 */

class PayHandler extends Handler {
    final PayActivity activity;

    PayHandler(PayActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            // Only messages with what equal to 1 are handled; any other message is ignored.
            case 1: {
                // Unchecked cast: msg.obj must be a Map of String to String, or constructing
                // PayResult fails.
                PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                payResult.getResult();
                String resultStatus = payResult.getResultStatus();
                // 判断resultStatus 为9000则代表支付成功
                Log.i("检查支付信息", "resultStatus  " + resultStatus);
                if (TextUtils.equals(resultStatus, "9000")) {
                    MessageUtils.showToast("支付成功");
                    // Subscribers to RefreshEvent are only told on the success branch.
                    EventBus.getDefault().post(new RefreshEvent());
                } else {
                    MessageUtils.showToast("支付失败");
                }
                break;
            }
        }
    }
}
