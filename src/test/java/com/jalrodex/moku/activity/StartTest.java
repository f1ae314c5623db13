/*
 * Covers the app's start and main screens against the in-process test server: the splash guide or
 * advert, the home, mine and template tabs, the update dialog, tab routing by intent extras, the
 * home banner and the counting of entry taps. Each test starts a screen through the AppTestBase
 * helpers. It waits for server answers with waitFor or settle, then reads views, dialogs and the
 * next started intent from Robolectric shadows. The update test puts the record it changed in the
 * shared server store back in a finally block, so later tests see the default. Two tests run with
 * native graphics on a 360×640 dp screen, so measured widths and positions of dialog buttons are
 * real.
 */
package com.jalrodex.moku.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.gson.JsonObject;
import com.jalrodex.moku.AppTestBase;
import com.jalrodex.moku.R;
import com.jalrodex.moku.Utils.SharedPrefsUtils;
import com.jalrodex.moku.bean.CustomEventBean;
import com.jalrodex.moku.bean.Titles;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

import server.MokuServer;

public class StartTest extends AppTestBase {

    @Test
    public void firstStartShowsTheGuidePagesAndTheLastOneOpensTheTabs() {
        // With nothing stored yet, the splash shows the guide pager, and clicking its last page
        // opens the main screen.
        SplashActivity splash = start(SplashActivity.class);
        ViewPager guide = splash.findViewById(R.id.guide_pager);
        assertEquals(View.VISIBLE, guide.getVisibility());
        int pages = guide.getAdapter().getCount();
        // Jumping to the last page and settling lets the pager lay it out; the click goes to the
        // pager's last child, which is taken to be that page.
        guide.setCurrentItem(pages - 1);
        settle(200);
        guide.getChildAt(guide.getChildCount() - 1).performClick();
        assertEquals(MainActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void laterStartShowsTheServersAdvertThenTheTabs() {
        // Storing false under "firstload" marks a later start, so the splash shows the server's
        // advert image instead of the guide and then finishes by itself.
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
        // The title comes from the server's answer, so the check waits for it; the entry heading
        // is read once the page is there.
        assertTrue(waitFor(() -> hasText(main.getWindow().getDecorView(), "新品上架：双十二海报模板")));
        assertTrue(hasText(main.getWindow().getDecorView(), "制作工具"));
    }

    @Test
    public void mineShowsTheSignedOutThenTheSignedInState() {
        MainActivity main = start(MainActivity.class);
        // Switching by tag and settling lets the mine tab attach and lay out before its text is
        // searched.
        main.mTabHost.setCurrentTabByTag("mine");
        settle(300);
        assertTrue(hasText(main.getWindow().getDecorView(), "请登录"));

        // After sign-in a fresh main screen is started, because the first one was built while
        // signed out; its mine tab must show the signed-in name.
        signIn("13800000001");
        MainActivity again = start(MainActivity.class);
        again.mTabHost.setCurrentTabByTag("mine");
        settle(300);
        assertTrue(hasText(again.getWindow().getDecorView(), "用户0001"));
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    @Config(qualifiers = "w360dp-h640dp")
    public void aNewerVersionOnTheServerShowsTheUpdateDialogWhoseButtonsShowAndTakeTaps() throws Exception {
        // A version code placed in the server store's update record is what the app's update check
        // receives; the dialog appearing shows it counts as newer than the installed app.
        JsonObject update = new JsonObject();
        update.addProperty("AndroidVersionCode", 191200);
        update.addProperty("AndroidUpdateContent", "修复了已知问题");
        update.addProperty("AndroidUpdateUrl", "http://files.example/app/moku.apk");
        // The store is shared by every test, so the outer finally clears this record again.
        MokuServer.get().store().update = update;
        try {
            MainActivity main = start(MainActivity.class);
            assertTrue(waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()));
            View dialog = ShadowDialog.getLatestDialog().getWindow().getDecorView();
            snap(dialog, "shots/update-dialog");
            assertNotNull(find(dialog, "修复了已知问题"));
            // the buttons share a row, each with its word, and a tap on what is drawn reaches them
            TextView exit = find(dialog, "立即退出");
            TextView now = find(dialog, "现在更新");
            // The same top means one row; widths over 100 px and the exit button's right edge not
            // past the other's left mean the two sit side by side without overlap.
            assertEquals(exit.getTop(), now.getTop());
            assertTrue(exit.getWidth() > 100 && now.getWidth() > 100 && exit.getRight() <= now.getLeft());
            touch(now);
            // The update button starts an intent whose data is the update URL.
            assertEquals("http://files.example/app/moku.apk", shadowOf(main).getNextStartedActivity().getDataString());

            // A second main screen brings the dialog back, this time to test the exit button.
            start(MainActivity.class);
            assertTrue(waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()));
            android.app.Dialog again = ShadowDialog.getLatestDialog();
            // The exit button ends the process; a security manager that allows everything but
            // refuses exit turns that call into a SecurityException the test can catch, so the JVM
            // keeps running.
            SecurityManager exits = new SecurityManager() {
                @Override
                public void checkPermission(java.security.Permission permission) {
                }

                @Override
                public void checkExit(int status) {
                    throw new SecurityException("exit " + status);
                }
            };
            System.setSecurityManager(exits);
            try {
                touch(find(again.getWindow().getDecorView(), "立即退出"));
                // Reaching this line means the tap never tried to exit.
                fail("立即退出 ends the app");
            } catch (SecurityException expected) {
                // The dialog is already dismissed by the time the exit is attempted.
                assertFalse(again.isShowing());
            } finally {
                // Removing the manager in finally stops it from refusing exit for the rest of the
                // run.
                System.setSecurityManager(null);
            }
        } finally {
            MokuServer.get().store().update = null;
        }
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    @Config(qualifiers = "w360dp-h640dp")
    public void aGuestTappingAChargedTemplateOfTheTemplateTabIsAskedToSignInWithTwoButtons() {
        MainActivity main = start(MainActivity.class);
        main.mTabHost.setCurrentTabByTag("template");
        // The pager, its shown page's grid and the grid's second holder are all created
        // asynchronously, so each is checked for null inside the wait.
        assertTrue(waitFor(() -> main.findViewById(R.id.tab_viewpager) != null && shownGrid(main.findViewById(R.id.tab_viewpager)) != null
                && shownGrid(main.findViewById(R.id.tab_viewpager)).findViewHolderForAdapterPosition(1) != null));
        ViewPager pager = main.findViewById(R.id.tab_viewpager);
        // 促销海报's second template is charged
        touch(shownGrid(pager).findViewHolderForAdapterPosition(1).itemView);
        android.app.Dialog prompt = ShadowDialog.getLatestDialog();
        assertTrue(prompt.isShowing());
        View dialog = prompt.getWindow().getDecorView();
        snap(dialog, "shots/sign-in-prompt");
        assertNotNull(find(dialog, "请登录"));
        TextView cancel = find(dialog, "取消");
        TextView signIn = find(dialog, "立即登录");
        assertTrue(cancel.getWidth() > 100 && signIn.getWidth() > 100 && cancel.getRight() <= signIn.getLeft());
        // Sign-in closes the prompt and opens the login screen; cancel is tested next on a fresh
        // prompt.
        touch(signIn);
        assertFalse(prompt.isShowing());
        assertEquals(LoginActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());

        touch(shownGrid(pager).findViewHolderForAdapterPosition(1).itemView);
        prompt = ShadowDialog.getLatestDialog();
        touch(find(prompt.getWindow().getDecorView(), "取消"));
        assertFalse(prompt.isShowing());
        // The earlier getNextStartedActivity emptied the queue, so null here means cancel started
        // nothing.
        assertNull(shadowOf(main).getNextStartedActivity());
    }

    /** The template grid of the page the template tab's pager shows. */
    private static RecyclerView shownGrid(ViewPager pager) {
        // The shown page is the child whose left edge equals the pager's scroll offset; with pages
        // placed one width apart, a scrollX of two page widths picks the third page. Returns null
        // when no child lines up, as before layout.
        for (int i = 0; i < pager.getChildCount(); i++) {
            if (pager.getChildAt(i).getLeft() == pager.getScrollX()) {
                return pager.getChildAt(i).findViewById(R.id.recyler_classify);
            }
        }
        return null;
    }

    @Test
    public void eachTabOpensByIndexAndBackFromACommunityPageReturnsToTheTabBefore() {
        // The "position" extra picks the tab at start; 3 leads to the cloud tab.
        Intent toCloud = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class).putExtra("position", 3);
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class, toCloud).setup();
        MainActivity main = controller.get();
        assertEquals("cloud", main.mTabHost.getCurrentTabTag());
        // newIntent on the running screen switches the tab: the "index" extra 5 selects mine, and
        // "position" 1 then selects template.
        controller.newIntent(new Intent(main, MainActivity.class).putExtra("index", 5));
        assertEquals("mine", main.mTabHost.getCurrentTabTag());
        controller.newIntent(new Intent(main, MainActivity.class).putExtra("position", 1));
        assertEquals("template", main.mTabHost.getCurrentTabTag());

        main.mTabHost.setCurrentTabByTag("community");
        settle(300);
        // The community page's back button returns to the tab shown before it, here template.
        main.findViewById(R.id.iv_back).performClick();
        settle(100);
        assertEquals("template", main.mTabHost.getCurrentTabTag());

        // turned after visiting the tabs, then closed: the tabs not shown are destroyed too
        controller.recreate();
        settle(300);
        // Only that the recreated screen closes without an exception is checked.
        controller.pause().stop().destroy();
    }

    @Test
    public void aBannerTapOpensItsTargetAndTheAdvertDialogShows() {
        MainActivity main = start(MainActivity.class);
        assertTrue(waitFor(() -> main.findViewById(R.id.icv) != null
                && ((ViewPager) main.findViewById(R.id.icv).findViewById(R.id.adv_pager)).getChildCount() > 0));
        ViewPager pager = main.findViewById(R.id.icv).findViewById(R.id.adv_pager);
        // Clicking the first banner page must start its target; settle gives the advert dialog
        // time to appear as well.
        pager.getChildAt(0).performClick();
        settle(700);
        assertNotNull(shadowOf(main).getNextStartedActivity());
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertNotNull(ShadowDialog.getLatestDialog().findViewById(R.id.ad_content));
    }

    @Test
    public void theHomeBannerIsSwipedBothWays() {
        MainActivity main = start(MainActivity.class);
        assertTrue(waitFor(() -> ((ViewPager) main.findViewById(R.id.icv).findViewById(R.id.adv_pager)).getChildCount() > 0));
        ViewPager pager = main.findViewById(R.id.icv).findViewById(R.id.adv_pager);
        int first = pager.getCurrentItem();
        // A drag from near the right edge to near the left moves one page forward, and the reverse
        // drag returns to the starting page; settle lets each scroll finish.
        drag(pager, pager.getWidth() - 10, 50, 10, 50);
        settle(500);
        assertEquals(first + 1, pager.getCurrentItem());
        drag(pager, 10, 50, pager.getWidth() - 10, 50);
        settle(500);
        assertEquals(first, pager.getCurrentItem());
    }

    @Test
    public void entryTapsAddUpPerItemAndTheNextStartSendsThemOnce() {
        MainActivity main = start(MainActivity.class);
        assertTrue(waitFor(() -> main.findViewById(R.id.entry) != null));
        // 文案库 leads the second row of entries
        ListView home = main.findViewById(R.id.lv);
        GridView entries = null;
        // Rows are built straight from the list's adapter until one holds an entry grid whose
        // first item has jumpType "copywriting"; the loop stops only when such a row is found.
        for (int row = 0; entries == null; row++) {
            GridView grid = home.getAdapter().getView(row, null, home).findViewById(R.id.entry);
            if (grid != null && "copywriting".equals(((Titles.EntryBean.SonmenuBean) grid.getAdapter().getItem(0)).jumpType)) {
                entries = grid;
            }
        }
        // Two clicks on the same item must add up in one local row rather than two: the row for
        // toolfeedsid 6 holds clickcount 2.
        entries.performItemClick(null, 0, 0);
        entries.performItemClick(null, 0, 0);
        List<CustomEventBean> rows = MainActivity.database.query(CustomEventBean.class, "toolfeedsid=6");
        assertEquals(1, rows.size());
        assertEquals(2, rows.get(0).getClickcount());

        // The next start sends the stored taps to the server and empties the local table; the
        // server must then hold exactly one record for id 6, with count 2, so the taps are sent
        // only once.
        start(MainActivity.class);
        List<JsonObject> kept = MokuServer.get().store().customEvents;
        assertTrue(waitFor(() -> MainActivity.database.queryAll(CustomEventBean.class).isEmpty()));
        assertEquals(1, kept.stream().filter(row -> row.get("toolfeedsid").getAsInt() == 6).count());
        assertEquals(2, kept.stream().filter(row -> row.get("toolfeedsid").getAsInt() == 6).findFirst().get().get("clickcount").getAsInt());
    }

    /**
     * Whether find locates the text anywhere under view.
     */
    static boolean hasText(View view, String text) {
        return find(view, text) != null;
    }
}
