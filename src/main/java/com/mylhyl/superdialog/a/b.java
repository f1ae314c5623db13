/*
 * Enlarges a pixel size when the screen's width or height is under 720, using the diagonal from
 * c.a to choose the factor.
 */
package com.mylhyl.superdialog.a;

import android.content.Context;

class b {
    private Context a;

    public b(Context context) {
        this.a = context;
    }

    /**
     * 超小屏（宽或者高只要一个小于 720）时按屏幕大小放大 px
     */
    public float a(float px, int width, int height) {
        // For example, 540x960 at 3.8 inches turns 10 into 13, 480x800 turns 10 into 12 because
        // 480 is not above 480, and 720x1280 leaves it unchanged.
        if (width < 720 || height < 720) {
            if (width > 480 && height > 480) {
                //计算屏幕尺寸
                double inches = c.a(a);
                if (inches < 4)
                    px *= 1.3F;
                else
                    px *= 1.05F;
            } else {
                px *= 1.2F;
            }
        }
        return px;
    }
}
