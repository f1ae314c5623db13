package com.jalrodex.moku.oldtemplate;

import android.app.Activity;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.jalrodex.moku.AppTestBase;

/** Reading what a screen shows. */
final class Screens {

    private Screens() {
    }

    /** The shown TextView holding exactly text, or null. */
    static TextView text(View view, String text) {
        return AppTestBase.find(view, text);
    }

    static boolean shows(Activity activity, String text) {
        return text(activity.getWindow().getDecorView(), text) != null;
    }

    /**
     * Clicks once the looper has run, so a click shortly after another one is not dropped as a
     * repeat. ButterKnife's listeners share one static switch that the looper turns back on; a test
     * that ended right after a click leaves it off, as its looper tasks are dropped with it.
     */
    static void click(View view) {
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle();
        try {
            java.lang.reflect.Field enabled = butterknife.internal.DebouncingOnClickListener.class.getDeclaredField("enabled");
            enabled.setAccessible(true);
            enabled.setBoolean(null, true);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
        view.performClick();
    }

    /** The text of the latest toast, plain or in the app's own toast view; null when none. */
    static String toast() {
        android.widget.Toast toast = org.robolectric.shadows.ShadowToast.getLatestToast();
        if (toast == null) {
            return null;
        }
        String plain = org.robolectric.shadows.ShadowToast.getTextOfLatestToast();
        if (plain != null) {
            return plain;
        }
        TextView text = toast.getView().findViewById(com.jalrodex.moku.R.id.toast_msg);
        return text == null ? null : text.getText().toString();
    }

    /** The row of a list view as the list shows it, laid out by its adapter. */
    static View row(ListView list, int position) {
        return list.getAdapter().getView(position, null, list);
    }
}
