package com.jalrodex.moku.activity;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.jalrodex.moku.Utils.MessageUtils;
import com.jalrodex.moku.network.ResponseMessage;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;

/**
 * Answer of the WeChat pay request. A successful one carries the prepaid order under "data"; it is
 * handed to the WeChat app, which reports the result to WXPayEntryActivity. Anything else shows
 * the server's message.
 */
class PayWechatCallback extends StringCallback {
  final PayActivity activity;

  final Gson gson;

  PayWechatCallback(PayActivity activity, Gson gson) {
    this.activity = activity;
    this.gson = gson;
  }

  @Override
  public void onError(Call call, Exception e, int id) {
    MessageUtils.showToast(e.toString());
  }

  @Override
  public void onResponse(String response, int id) {
    ResponseMessage message = new ResponseMessage(response);
    JsonObject data = null;
    if ("success".equals(message.status)) {
      JsonElement element = gson.fromJson(response, JsonObject.class).get("data");
      data = element != null && element.isJsonObject() ? element.getAsJsonObject() : null;
    }
    if (data == null) {
      MessageUtils.showToast(message.getErrorMessage());
      return;
    }
    PayReq req = new PayReq();
    req.appId = text(data, "appid");
    req.partnerId = text(data, "partnerid");
    req.prepayId = text(data, "prepayid");
    req.nonceStr = text(data, "noncestr");
    req.timeStamp = text(data, "timestamp");
    req.packageValue = text(data, "package");
    req.sign = text(data, "sign");
    // false when the WeChat app is missing or refuses the request
    if (!activity.wxApi.sendReq(req)) {
      MessageUtils.showToast("支付失败");
    }
  }

  private static String text(JsonObject data, String key) {
    JsonElement value = data.get(key);
    return value == null || value.isJsonNull() ? null : value.getAsString();
  }
}
