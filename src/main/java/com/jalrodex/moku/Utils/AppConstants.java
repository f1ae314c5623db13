/*
 * Holds app-wide values: the jumpType of the last opened home entry, the font names listed from
 * assets/fonts when the class loads, and a palette that maps swatch drawables to colours. The
 * palette is built from two parallel resource arrays.
 */
package com.jalrodex.moku.Utils;

import android.content.Context;

import androidx.core.content.ContextCompat;

import com.jalrodex.moku.MokuApplication;
import com.jalrodex.moku.R;

import java.io.IOException;
import java.util.HashMap;

public class AppConstants {
    /** The jumpType of the home entry last opened. */
    public static String defaultTitle;

    /**
     * Names of the fonts shipped under assets/fonts, without extension: the keys FontLoader puts
     * them under in MokuApplication.typefaces.
     */
    public static final String[] FONT_NAMES = localFontNames();

    /**
     * Paired by index with COLORS, so both arrays must keep the same length and order:
     * buildColorMap walks this array and reads COLORS at the same index.
     */
    private static final int[] COLOR_ICONS = {
            R.drawable.pic_color_one, R.drawable.pic_color_two, R.drawable.pic_color_three,
            R.drawable.pic_color_four, R.drawable.pic_color_five, R.drawable.pic_color_six,
            R.drawable.pic_color_seven, R.drawable.pic_color_eight, R.drawable.pic_color_nine,
            R.drawable.pic_color_ten, R.drawable.pic_color_eleven, R.drawable.pic_color_twelve,
            R.drawable.pic_color_thirteen, R.drawable.pic_color_fourteen
    };
    private static final int[] COLORS = {
            R.color.moku_color_one, R.color.moku_color_two, R.color.moku_color_three,
            R.color.moku_color_four, R.color.moku_color_five, R.color.moku_color_six,
            R.color.moku_color_seven, R.color.moku_color_eight, R.color.moku_color_nine,
            R.color.moku_color_ten, R.color.moku_color_eleven, R.color.moku_color_twelve,
            R.color.moku_color_thirteen, R.color.moku_color_fourteen
    };

    /**
     * Runs once, when the class loads. It gives an empty array when there is no application
     * context, when the asset listing throws, or when the listing is null.
     */
    private static String[] localFontNames() {
        Context context = MokuApplication.getInstance();
        String[] files = null;
        if (context != null) {
            try {
                files = context.getAssets().list("fonts");
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        if (files == null) {
            return new String[0];
        }
        String[] names = new String[files.length];
        for (int i = 0; i < files.length; i++) {
            // Only the last dot is cut, so "Hei.Bold.ttf" becomes "Hei.Bold" and a name with no
            // dot stays as it is.
            int dot = files[i].lastIndexOf('.');
            names[i] = dot < 0 ? files[i] : files[i].substring(0, dot);
        }
        return names;
    }

    /** Colour swatch drawable -> the colour it shows (the palette JigsawActivity uses too). */
    public static HashMap<Integer, Integer> buildColorMap() {
        // Needs MokuApplication's instance to be set, because it resolves the colours. A new map
        // is built on each call, so a caller may change its copy.
        Context context = MokuApplication.getInstance();
        HashMap<Integer, Integer> map = new HashMap<>();
        for (int i = 0; i < COLOR_ICONS.length; i++) {
            // The key is the drawable resource id; the value is the resolved ARGB colour int, not
            // the colour resource id.
            map.put(COLOR_ICONS[i], ContextCompat.getColor(context, COLORS[i]));
        }
        return map;
    }
}
