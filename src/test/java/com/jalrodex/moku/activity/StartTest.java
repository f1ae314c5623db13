package com.jalrodex.moku.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.google.gson.JsonObject;
import com.jalrodex.moku.AppTestBase;
import com.jalrodex.moku.R;
import com.jalrodex.moku.Utils.SharedPrefsUtils;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import server.MokuServer;

public class StartTest extends AppTestBase {

    @Test
    public void firstStartShowsTheGuidePagesAndTheLastOneOpensTheTabs() {
        SplashActivity splash = start(SplashActivity.class);
        ViewPager guide = splash.findViewById(R.id.guide_pager);
        assertEquals(View.VISIBLE, guide.getVisibility());
        int pages = guide.getAdapter().getCount();
        guide.setCurrentItem(pages - 1);
        settle(200);
        guide.getChildAt(guide.getChildCount() - 1).performClick();
        assertEquals(MainActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void laterStartShowsTheServersAdvertThenTheTabs() {
        SharedPrefsUtils.putBoolean(RuntimeEnvironment.getApplication(), "firstload", "firstload", false);
        SplashActivity splash = start(SplashActivity.class);
        assertTrue(waitFor(() -> splash.findViewById(R.id.splash_image).getVisibility() == View.VISIBLE));
        assertTrue(waitFor(() -> splash.isFinishing()));
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void homeShowsTheServersHotTitlesAndEntries() {
        MainActivity main = start(MainActivity.class);
        assertTrue(waitFor(() -> hasText(main.getWindow().getDecorView(), "新品上架：双十二海报模板")));
        assertTrue(hasText(main.getWindow().getDecorView(), "制作工具"));
    }

    @Test
    public void mineShowsTheSignedOutThenTheSignedInState() {
        MainActivity main = start(MainActivity.class);
        main.mTabHost.setCurrentTabByTag("mine");
        settle(300);
        assertTrue(hasText(main.getWindow().getDecorView(), "请登录"));

        signIn("13800000001");
        MainActivity again = start(MainActivity.class);
        again.mTabHost.setCurrentTabByTag("mine");
        settle(300);
        assertTrue(hasText(again.getWindow().getDecorView(), "用户0001"));
    }

    @Test
    public void aNewerVersionOnTheServerShowsTheUpdateDialog() throws Exception {
        JsonObject update = new JsonObject();
        update.addProperty("AndroidVersionCode", 191200);
        update.addProperty("AndroidUpdateContent", "修复了已知问题");
        update.addProperty("AndroidUpdateUrl", "http://files.example/app/moku.apk");
        MokuServer.get().store().update = update;
        try {
            start(MainActivity.class);
            assertTrue(waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()));
            assertNotNull(ShadowDialog.getLatestDialog().findViewById(android.R.id.content));
        } finally {
            MokuServer.get().store().update = null;
        }
    }

    static boolean hasText(View view, String text) {
        return find(view, text) != null;
    }
}
