// Stand-in part of the SuperDialog library (not served): holds the screen scale factor that c.a(int)
// applies, worked out by b from the screen size.
package com.mylhyl.superdialog.a;

import android.content.Context;

public class a_2 {
    private static final a_2 INSTANCE = new a_2();
    private float scale = 1f;

    public static a_2 a() {
        return INSTANCE;
    }

    public void a(Context context) {
        int[] size = c.b(context);
        scale = new b(context).a(1f, size[0], size[1]);
    }

    public float b() {
        return scale;
    }
}
