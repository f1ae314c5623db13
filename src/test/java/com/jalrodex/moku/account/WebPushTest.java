/*
 * Drives the app's web screens and its push receiver under Robolectric. Web screens are started
 * with intents whose extras carry the address to load. The shadow WebView then reports what was
 * loaded, which client the screen installed and which JavaScript interface it registered. Push
 * tests build the intent the push service would deliver, hand it straight to a new
 * PushMessageReceiver, and read the screen it started from the application shadow. Before the
 * receiver runs, foreground sets the activity manager's task list, so each push test chooses
 * whether the app counts as on top. The badge test also zeroes the static badge counter, because
 * it is shared across tests.
 */
package com.jalrodex.moku.account;

import static com.jalrodex.moku.account.AccountTest.toast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import cn.jpush.android.api.JPushInterface;

import com.jalrodex.moku.AppTestBase;
import com.jalrodex.moku.MokuApplication;
import com.jalrodex.moku.R;
import com.jalrodex.moku.Receiver.PushMessageReceiver;
import com.jalrodex.moku.Utils.AppConfig;
import com.jalrodex.moku.Utils.WebJsBridge;
import com.jalrodex.moku.activity.ArticalActivity;
import com.jalrodex.moku.activity.HCAgreementActivity;
import com.jalrodex.moku.activity.HCWebViewActivity;
import com.jalrodex.moku.activity.LoginActivity;
import com.jalrodex.moku.activity.MainActivity;
import com.jalrodex.moku.activity.OrderTemplateActivity;
import com.jalrodex.moku.activity.PersonalStickerActivity;
import com.jalrodex.moku.activity.PersonalWaterMarketActivity;
import com.jalrodex.moku.activity.WebViewActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.Collections;

public class WebPushTest extends AppTestBase {

    /**
     * The Robolectric application context; the intents here are built on it and the receiver is
     * called with it, so its shadow queues every activity the receiver starts.
     */
    private final Context app = RuntimeEnvironment.getApplication();

    @Test
    public void aWebPageLoadsItsAddressAndItsShareReportsNotCompleted() {
        // The "webView" extra is the address the screen must load, as the next assertion checks on
        // the shadow WebView.
        WebViewActivity web = start(WebViewActivity.class, new Intent(app, WebViewActivity.class)
                .putExtra("webView", "https://h5.example/activity/summer.htm").putExtra("shareTitle", "夏日活动")
                .putExtra("shareUrl", "https://h5.example/activity/summer.htm"));
        WebView view = web.findViewById(R.id.wv);
        assertEquals("https://h5.example/activity/summer.htm", shadowOf(view).getLastLoadedUrl());
        // The right-hand title icon starts a share; here the share does not complete, so the
        // screen's failure toast, beginning with the text checked below, is awaited because it
        // arrives asynchronously.
        web.onRightPicClick();
        assertTrue(waitFor(() -> toast() != null && toast().startsWith(" 分享失败啦")));
    }

    @Test
    public void aFailedPageShowsTheErrorPanelRetriesAndAnApkLinkLeavesTheApp() {
        WebViewActivity web = start(WebViewActivity.class, new Intent(app, WebViewActivity.class)
                .putExtra("webView", "https://h5.example/gone.htm"));
        WebView view = web.findViewById(R.id.wv);
        // The client the screen installed on its WebView; calling its callbacks directly plays the
        // part of the engine reporting a load failure and then a new navigation.
        WebViewClient client = shadowOf(view).getWebViewClient();
        // A host-lookup failure must swap the page for the error panel: the panel becomes visible
        // and the WebView is hidden.
        client.onReceivedError(view, WebViewClient.ERROR_HOST_LOOKUP, "host lookup", "https://h5.example/gone.htm");
        assertEquals(View.VISIBLE, web.findViewById(R.id.ll_loading_error).getVisibility());
        assertEquals(View.GONE, view.getVisibility());
        // The refresh control hides the panel and reloads; settle lets the posted work run before
        // the reload count is read, which must be exactly 1.
        web.findViewById(R.id.tv_refresh_loading).performClick();
        settle(100);
        assertEquals(View.GONE, web.findViewById(R.id.ll_loading_error).getVisibility());
        assertEquals(1, shadowOf(view).getReloadInvocations());

        // A navigation to an address ending in .apk is not kept in the page: the screen hands it
        // to the system as ACTION_VIEW with the same data string and finishes itself.
        client.onPageStarted(view, "https://files.example/app/moku.apk", null);
        Intent out = shadowOf(web).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, out.getAction());
        assertEquals("https://files.example/app/moku.apk", out.getDataString());
        assertTrue(web.isFinishing());
    }

    @Test
    public void theFinancePageOpensFromTheAgreementAndFromAWebPage() {
        signIn("13800000201");
        // Mine's finance row opens the agreement while the service is not opened
        MainActivity main = start(MainActivity.class);
        main.mTabHost.setCurrentTabByTag("mine");
        settle(300);
        touch(onScreen(main.findViewById(R.id.rl_money)));
        Intent open;
        // Tapping the row may start more than one activity, so started intents are taken off the
        // queue until the agreement screen turns up or the queue runs out; null then fails the
        // next assertion.
        do {
            open = shadowOf(main).getNextStartedActivity();
        } while (open != null && !new ComponentName(main, HCAgreementActivity.class).equals(open.getComponent()));
        assertTrue("no agreement", open != null);
        HCAgreementActivity agreement = start(HCAgreementActivity.class, open);
        // Confirming with the checkbox unticked is refused with a toast and leaves the screen
        // open; only after ticking it does the same tap finish the screen and start the next one.
        agreement.findViewById(R.id.tv_sure).performClick();
        settle(100);
        assertEquals("请阅读并同意上述协议", toast());
        ((android.widget.CheckBox) agreement.findViewById(R.id.checkbox)).setChecked(true);
        agreement.findViewById(R.id.tv_sure).performClick();
        assertTrue(waitFor(agreement::isFinishing));
        Intent page = shadowOf(agreement).getNextStartedActivity();
        // The agreement passes the finance page's address in the "content" extra, and the HC web
        // screen started with that intent must stay open.
        assertEquals("https://finance.example/hc/index.htm", page.getStringExtra("content"));
        HCWebViewActivity finance = start(HCWebViewActivity.class, page);
        assertFalse(finance.isFinishing());

        // a page's script asks for it through the bridge the web screen gives it
        WebJsBridge bridge = (WebJsBridge) shadowOf((WebView) finance.findViewById(R.id.wv)).getJavascriptInterface("submitWebJs");
        bridge.jumpToHCPage();
        // peekNextStartedActivity leaves the intent queued; the wait ends once the next started
        // screen is another HC web screen.
        assertTrue(waitFor(() -> {
            Intent next = shadowOf(finance).peekNextStartedActivity();
            return next != null && HCWebViewActivity.class.getName().equals(next.getComponent().getClassName());
        }));
    }

    @Test
    public void anOpenedPushOpensTheScreenOfItsKeyword() {
        // Marks the app as on top before any push, so the routes below are the ones taken in the
        // foreground; the badge test covers the background path.
        foreground(true);
        // Each row is the push's extra JSON, the screen it must open and the "position" extra
        // expected on that intent, where -1 means the extra is absent; for example CLOUD opens the
        // main screen at position 3 and TEMPLATE at 1.
        Object[][] routes = {
                {"{\"type\":\"CLOUD\"}", MainActivity.class, 3},
                {"{\"type\":\"TEMPLATE\"}", MainActivity.class, 1},
                {"{\"type\":\"WEBVIEW\",\"jumpProp\":\"https://h5.example/news.htm\"}", WebViewActivity.class, -1},
                {"{\"type\":\"COPYLIBRARY\"}", ArticalActivity.class, -1},
                {"{\"type\":\"EXCLUSIVE\"}", OrderTemplateActivity.class, -1},
                {"{\"type\":\"WATERMARK\"}", PersonalWaterMarketActivity.class, -1},
                {"{\"type\":\"PASTER\"}", PersonalStickerActivity.class, -1},
        };
        for (Object[] route : routes) {
            Intent opened = push(JPushInterface.ACTION_NOTIFICATION_OPENED, (String) route[0]);
            // The JSON is the assertion message, so a failure names the keyword whose route broke.
            assertEquals((String) route[0], ((Class<?>) route[1]).getName(), opened.getComponent().getClassName());
            assertEquals((String) route[0], (int) route[2], opened.getIntExtra("position", -1));
        }
        // A WEBVIEW push also forwards its jumpProp as the "webView" extra, the same extra the web
        // screen loads its address from in the first test.
        assertEquals("https://h5.example/news.htm", push(JPushInterface.ACTION_NOTIFICATION_OPENED,
                "{\"type\":\"WEBVIEW\",\"jumpProp\":\"https://h5.example/news.htm\"}").getStringExtra("webView"));
    }

    @Test
    public void aPasswordResetPushSignsOutAndTheLoginScreenSaysWhen() {
        foreground(true);
        signIn("13800000202");
        // A PWDRESET keyword carries a suffix after the underscore; opening it signs the device
        // out and leads to the login screen, which shows a dialog titled 温馨提示 once it starts.
        Intent opened = push(JPushInterface.ACTION_NOTIFICATION_OPENED, "{\"type\":\"PWDRESET_1700000000000\"}");
        assertFalse(AppConfig.isLoggedIn());
        assertEquals(LoginActivity.class.getName(), opened.getComponent().getClassName());
        start(LoginActivity.class, opened);
        assertTrue(AccountTest.hasText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "温馨提示"));
    }

    @Test
    public void theBadgeCountsArrivalsAndABackgroundOpenGoesToTheTabs() {
        // An empty task list makes the app count as in the background for the receiver.
        foreground(false);
        // badgeCount is static and outlives each test, so it is zeroed before counting.
        MokuApplication.badgeCount = 0;
        // Arrivals start no screen, so push returns null, and each one adds to the badge: two
        // arrivals give 2.
        assertNull(push(JPushInterface.ACTION_NOTIFICATION_RECEIVED, "{\"type\":\"TEMPLATE\"}"));
        assertNull(push(JPushInterface.ACTION_NOTIFICATION_RECEIVED, "{\"type\":\"USEROUT\"}"));
        assertEquals(2, MokuApplication.badgeCount);
        // Opening a push in the background clears the badge to 0 and goes to the main screen,
        // passing the whole JSON as OPEN_LOGIN_TIME.
        Intent opened = push(JPushInterface.ACTION_NOTIFICATION_OPENED, "{\"type\":\"USEROUT\"}");
        assertEquals(0, MokuApplication.badgeCount);
        assertEquals(MainActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals("{\"type\":\"USEROUT\"}", opened.getStringExtra("OPEN_LOGIN_TIME"));
        // With no payload at all, the opened push still starts a screen, flagged with OPEN_MESSAGE
        // set to true.
        Intent plain = push(JPushInterface.ACTION_NOTIFICATION_OPENED, null);
        assertTrue(plain.getBooleanExtra("OPEN_MESSAGE", false));
    }

    /** Hands the receiver what the push service would; the screen it opened, if any. */
    private Intent push(String action, String extras) {
        // Extras are attached only when given, so a null argument models a notification without a
        // payload.
        Intent intent = new Intent(action);
        if (extras != null) {
            intent.putExtra(JPushInterface.EXTRA_EXTRA, extras);
        }
        // A new receiver per call, invoked synchronously; getNextStartedActivity removes the
        // intent it returns, so one push never sees the screen an earlier push started, and null
        // means none was started.
        new PushMessageReceiver().onReceive(app, intent);
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /** Whether the app's task is on top, as the receiver asks the activity manager. */
    private void foreground(boolean on) {
        // A single task whose top and base are the main screen; putting it, or an empty list, on
        // the shadow activity manager decides which running tasks the receiver is shown.
        ActivityManager.RunningTaskInfo task = new ActivityManager.RunningTaskInfo();
        task.topActivity = new ComponentName(app, MainActivity.class);
        task.baseActivity = task.topActivity;
        shadowOf((ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE))
                .setTasks(on ? Collections.singletonList(task) : Collections.<ActivityManager.RunningTaskInfo>emptyList());
    }
}
