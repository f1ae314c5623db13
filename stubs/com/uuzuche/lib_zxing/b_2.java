// Stand-in part of the lib_zxing library (not served), under the obfuscated name the code uses: its
// display helper, a(context, dp) turning density-independent pixels into pixels.
package com.uuzuche.lib_zxing;

import android.content.Context;

public class b_2 {
    public static int a(Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
