/*
 * Screen metric helpers: a scale conversion, the physical pixel resolution, and the diagonal size
 * in inches derived from that resolution.
 */
package com.mylhyl.superdialog.a;

import android.content.Context;
import android.graphics.Point;
import android.os.Build;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.WindowManager;

public class c {
    /**
     * 按缩放比例换算大小
     */
    public static int a(int value) {
        // Multiplies by the factor from a_2.a().b() and truncates toward zero, so 10 with a factor
        // of 1.5 gives 15.
        return (int) (value * a_2.a().b());
    }

    /**
     * 获取屏幕的分辨率
     *
     * @return int[2],0为宽，1为高
     */
    public static int[] b(Context context) {
        int[] size = new int[2];
        final WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        Display defaultDisplay = windowManager.getDefaultDisplay();
        DisplayMetrics metrics = new DisplayMetrics();
        defaultDisplay.getMetrics(metrics);
        int widthPixels = metrics.widthPixels;
        int heightPixels = metrics.heightPixels;

        // Prefers the full panel size including system bars. API 14 to 16 read it by reflection
        // and keep the metrics values if that throws, API 17 and above use getRealSize, and older
        // versions keep the metrics values.
        if (Build.VERSION.SDK_INT >= 14
                && Build.VERSION.SDK_INT < 17) {
            try {
                widthPixels = (Integer) Display.class.getMethod("getRawWidth").invoke(defaultDisplay);
                heightPixels = (Integer) Display.class.getMethod("getRawHeight").invoke(defaultDisplay);
            } catch (Exception ignored) {
            }
        } else if (Build.VERSION.SDK_INT >= 17) {
            Point realSize = new Point();
            defaultDisplay.getRealSize(realSize);
            widthPixels = realSize.x;
            heightPixels = realSize.y;
        }
        size[0] = widthPixels;
        size[1] = heightPixels;
        return size;
    }

    /**
     * 获取屏幕尺寸
     */
    public static double a(Context context) {
        int[] size = b(context);
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        // Dividing an int by a float keeps the fraction. For example, 1080x1920 at 480 dpi on both
        // axes gives 2.25 and 4 inches per side, so the diagonal is about 4.59.
        double x = Math.pow(size[0] / dm.xdpi, 2);
        double y = Math.pow(size[1] / dm.ydpi, 2);
        double screenInches = Math.sqrt(x + y);
        return screenInches;
    }
}
