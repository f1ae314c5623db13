package com.jalrodex.moku.Utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.jalrodex.moku.activity.MainActivity;

public class NavigationUtils {
    /** Brings MainActivity forward on the tab at this index ("position" extra). */
    public static void openPage(Context context, int page) {
        Intent intent = new Intent(context, MainActivity.class);
        intent.putExtra("position", page);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }
}
