package com.jalrodex.moku.tool;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import com.jalrodex.moku.AppTestBase;
import com.jalrodex.moku.activity.MainActivity;
import com.jalrodex.moku.bean.Titles;

import org.junit.After;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;

import java.util.ArrayList;
import java.util.List;

/** The photo tools' way in: a home entry, the picker answering with photos, the screen it opens. */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
abstract class ToolScreens extends AppTestBase {

    private static final List<ActivityController<?>> opened = new ArrayList<>();

    /** The screens of a test leave the event bus, so none of them hears the next test's events. */
    @After
    public void closeScreens() {
        for (ActivityController<?> screen : opened) {
            try {
                screen.pause().stop().destroy();
            } catch (RuntimeException alreadyGone) {
                // finished and destroyed by the test itself
            }
        }
        opened.clear();
    }

    static Activity openFromHome(String jumpType, int photos) throws Exception {
        MainActivity main = (MainActivity) open(new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        assertTrue(waitFor(() -> clickEntry(main.getWindow().getDecorView(), jumpType)));
        ShadowActivity.IntentForResult picker = shadowOf(main).getNextStartedActivityForResult();
        assertEquals(188, picker.requestCode);
        shadowOf(main).receiveResult(picker.intent, Activity.RESULT_OK, picked(photos));
        return open(shadowOf(main).getNextStartedActivity());
    }

    /** A picker answer holding that many 300x400 patterned photos written to the app's files. */
    static Intent picked(int photos) throws Exception {
        List<Bitmap> bitmaps = new ArrayList<>();
        for (int i = 0; i < photos; i++) {
            Bitmap bitmap = Bitmap.createBitmap(300, 400, Bitmap.Config.ARGB_8888);
            for (int x = 0; x < 300; x++) {
                for (int y = 0; y < 400; y++) {
                    bitmap.setPixel(x, y, Color.rgb((x * 7 + i * 90) % 256, (y * 5) % 256, (x * y) % 256));
                }
            }
            bitmaps.add(bitmap);
        }
        return pickerAnswer("photo", bitmaps);
    }

    /** Starts the screen an intent names, as the host would. */
    static Activity open(Intent intent) throws Exception {
        assertNotNull(intent);
        @SuppressWarnings("unchecked")
        Class<? extends Activity> screen = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        ActivityController<? extends Activity> controller = Robolectric.buildActivity(screen, intent).setup();
        opened.add(controller);
        settle(400);
        return controller.get();
    }

    /** Hands the result a finished screen set back to the screen that started it. */
    static void returnResult(Activity from, Activity to, Intent started) {
        shadowOf(to).receiveResult(started, shadowOf(from).getResultCode(), shadowOf(from).getResultIntent());
        settle(200);
    }

    /** Clicks the home grid's entry of that jump type, once the grid is there. */
    static boolean clickEntry(View view, String jumpType) {
        if (view instanceof AdapterView && ((AdapterView<?>) view).getAdapter() != null) {
            AdapterView<?> grid = (AdapterView<?>) view;
            for (int i = 0; i < grid.getAdapter().getCount(); i++) {
                Object item = grid.getAdapter().getItem(i);
                if (item instanceof Titles.EntryBean.SonmenuBean && jumpType.equals(((Titles.EntryBean.SonmenuBean) item).jumpType)) {
                    grid.performItemClick(grid.getChildAt(i), i, i);
                    return true;
                }
            }
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (clickEntry(((ViewGroup) view).getChildAt(i), jumpType)) {
                    return true;
                }
            }
        }
        return false;
    }
}
