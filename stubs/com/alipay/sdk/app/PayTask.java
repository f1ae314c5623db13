// Stand-in for the Alipay SDK (not served; billing): there is no payment service, so every
// payment answers unpaid, as the user having cancelled (resultStatus 6001). Nothing makes it
// answer paid, and nothing reaches the network.
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

public class PayTask {
    public PayTask(Activity activity) {
    }

    public Map<String, String> payV2(String orderInfo, boolean showLoading) {
        Map<String, String> result = new HashMap<>();
        result.put("resultStatus", "6001");
        result.put("memo", "Alipay is not available here; nothing was paid");
        result.put("result", "");
        return result;
    }
}
