package com.jalrodex.moku.Utils;

import android.content.Context;

/**
 * The home entries' way into the photo tools: the picture picker, for up to that many pictures.
 * MainActivity takes the picked pictures on to the tool the entry named (AppConstants.defaultTitle).
 */
public class NavigationUtils {
    public static void openPage(Context context, int maxCount) {
        PictureHelper.openImagePicker(context, maxCount);
    }
}
