// Stand-in for the Umeng analytics SDK (not served), under the obfuscated name the code uses:
// a(context) is the pause report and b(context) the resume report; both record and send nothing.
package com.umeng.analytics;

import android.content.Context;

public class g {
    public static void a(Context context) {
    }

    public static void b(Context context) {
    }
}
