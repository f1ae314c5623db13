package com.jalrodex.moku.Utils;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Point;
import android.util.DisplayMetrics;

/**
 * Unit conversions and screen size from the display metrics. dp2px is the one dp conversion;
 * dpToPx, dip2px and dipToPx are other names for it, spToPx for sp2px.
 */
public class ScreenUtils {

    public static int dp2px(Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public static int dpToPx(Context context, float dp) {
        return dp2px(context, dp);
    }

    public static int dip2px(Context context, float dp) {
        return dp2px(context, dp);
    }

    public static int dipToPx(Context context, float dp) {
        return dp2px(context, dp);
    }

    public static int sp2px(Context context, float sp) {
        return (int) (sp * context.getResources().getDisplayMetrics().scaledDensity + 0.5f);
    }

    public static int spToPx(Context context, float sp) {
        return sp2px(context, sp);
    }

    /** Width (x) and height (y) of the screen in pixels. */
    public static Point getScreenSize(Context context) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        return new Point(metrics.widthPixels, metrics.heightPixels);
    }

    /** {width, height} of the screen in pixels. */
    public static int[] getScreenDimensions(Context context) {
        Point size = getScreenSize(context);
        return new int[]{size.x, size.y};
    }

    public static int getWidthByRatio(Resources resources, double ratio) {
        return (int) (resources.getDisplayMetrics().widthPixels * ratio);
    }
}
