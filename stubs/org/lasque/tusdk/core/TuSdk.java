// Stand-in for the TuSdk image SDK (not served): nothing to set up, so init does nothing.
package org.lasque.tusdk.core;

import android.content.Context;

public class TuSdk {
    public static void init(Context context, String appKey) {
    }
}
