// Stand-in for the Zhuge analytics SDK (not served), under the obfuscated names the code uses:
// b() is the shared instance, a(...) identifies a user and b(...) tracks an event. Records and
// sends nothing.
package com.zhuge.analysis.stat;

import android.content.Context;

import org.json.JSONObject;

public class ZhugeSDK {
    private static final ZhugeSDK INSTANCE = new ZhugeSDK();

    public static ZhugeSDK b() {
        return INSTANCE;
    }

    public void a(Context context, String userId, JSONObject properties) {
    }

    public void b(Context context, String event, JSONObject properties) {
    }
}
