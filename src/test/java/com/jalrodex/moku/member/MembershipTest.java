/*
 * Exercises the member features. These include the vip tab built from server data and how its
 * items answer a guest, a signed-in non-member and the wiki card. They also cover the member web
 * page whose JavaScript bridge opens payment and template screens, the customization cards, both
 * payment routes, the WeChat pay result screen and the per-user purchases fetched at splash. Tests
 * sign users in with signIn and write or read MokuServer's store directly to set up or inspect
 * orders, purchases and user records. toast reads the app's custom toast layout and is also used
 * by GoodsTest; orders counts one user's orders and asserts that none of them is paid.
 */
package com.jalrodex.moku.member;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.jalrodex.moku.AppTestBase;
import com.jalrodex.moku.MokuApplication;
import com.jalrodex.moku.R;
import com.jalrodex.moku.Utils.AppConfig;
import com.jalrodex.moku.Utils.SharedPrefsUtils;
import com.jalrodex.moku.activity.LoginActivity;
import com.jalrodex.moku.activity.MainActivity;
import com.jalrodex.moku.activity.PayActivity;
import com.jalrodex.moku.activity.PersonalStickerDetailActivity;
import com.jalrodex.moku.activity.OrderTemplateActivity;
import com.jalrodex.moku.activity.PersonalServiceActivity;
import com.jalrodex.moku.activity.PersonalStickerActivity;
import com.jalrodex.moku.activity.PersonalWaterMarketActivity;
import com.jalrodex.moku.activity.SplashActivity;
import com.jalrodex.moku.activity.WebDisplayActivity;
import com.jalrodex.moku.Utils.WebJsBridge;
import com.jalrodex.moku.event.RefreshEvent;
import com.jalrodex.moku.view.dialog.LoadingDialog;
import com.jalrodex.moku.wxapi.WXPayEntryActivity;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelpay.PayResp;
import com.jalrodex.moku.bean.UserInfo;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import server.MokuServer;

public class MembershipTest extends AppTestBase {

    /**
     * Switches to the vip tab and waits until the privilege grid has entries and rcy1 has laid-out
     * rows, because both arrive asynchronously. rcy1 is null-checked because the tab's views may
     * not be inflated yet.
     */
    private static MainActivity openVipTab() {
        MainActivity main = start(MainActivity.class);
        main.mTabHost.setCurrentTabByTag("vip");
        assertTrue(waitFor(() -> main.findViewById(R.id.rcy1) != null
                && ((GridView) main.findViewById(R.id.entry)).getAdapter().getCount() > 0
                && ((RecyclerView) main.findViewById(R.id.rcy1)).getChildCount() > 0));
        return main;
    }

    @Test
    public void vipTabShowsPrivilegesTemplatesStickersAndWatermarksFromTheServer() {
        MainActivity main = openVipTab();
        // six privileges on the server; the "baike" one has its own card
        assertEquals(5, ((GridView) main.findViewById(R.id.entry)).getAdapter().getCount());
        // Each of the three item lists holds the two entries the server supplies.
        assertEquals(2, ((RecyclerView) main.findViewById(R.id.rcy)).getAdapter().getItemCount());
        assertEquals(2, ((RecyclerView) main.findViewById(R.id.rcy1)).getAdapter().getItemCount());
        assertEquals(2, ((RecyclerView) main.findViewById(R.id.rcy2)).getAdapter().getItemCount());
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    @Config(qualifiers = "w360dp-h640dp")
    public void memberItemsShowAndTellANonMemberToJoinAndAGuestToSignIn() {
        // The tab is first opened before anyone signs in, so a tap on an item sends the guest to
        // LoginActivity instead of showing the join toast.
        MainActivity guest = openVipTab();
        // the tab's loading dialog, as wide as its words, shows them whole
        TextView tip = ShadowDialog.getShownDialogs().stream().filter(dialog -> dialog instanceof LoadingDialog)
                .findFirst().get().findViewById(R.id.tv_tip);
        // The tip's parent is measured on its own within phone-sized bounds, so its width is what
        // its content asks for.
        asWindow((View) tip.getParent(), "vip-loading");
        // measureText gives the width the words need in the tip's own paint; a narrower view would
        // clip or wrap them.
        assertTrue(tip.getWidth() >= tip.getPaint().measureText("正在加载..."));
        touch(((RecyclerView) guest.findViewById(R.id.rcy1)).getChildAt(0));
        assertEquals(LoginActivity.class.getName(), shadowOf(guest).getNextStartedActivity().getComponent().getClassName());

        // A newly signed-in number is not a member, so the second opening of the tab shows
        // non-member behaviour.
        signIn("13800001501");
        MainActivity main = openVipTab();
        settle(300);
        shot(main, "vip-top");
        // all five privileges show, four a row, the help page's under them
        GridView grid = main.findViewById(R.id.entry);
        // getChildCount counts only laid-out grid cells, so five means no privilege is cut off.
        assertEquals(5, grid.getChildCount());
        // With four columns, the fifth cell starts a second row: its top lies at or below the
        // first cell's bottom, and a non-zero height shows that row is not clipped.
        assertTrue(grid.getChildAt(4).getTop() >= grid.getChildAt(0).getBottom() && grid.getChildAt(4).getHeight() > 0);
        for (int list : new int[]{R.id.rcy, R.id.rcy1, R.id.rcy2}) {
            // The toast is reset for each list, so the assertion sees the toast from this tap
            // rather than the previous list's.
            ShadowToast.reset();
            RecyclerView items = main.findViewById(list);
            assertTrue(waitFor(() -> items.getChildCount() > 1));
            // both items show side by side, each its picture filling the item's box
            View item = items.getChildAt(0);
            ImageView picture = item.findViewById(R.id.iv1);
            // The second item's right edge staying within the list's width means both items fit in
            // one row.
            assertTrue(items.getChildAt(1).getRight() <= items.getWidth());
            // The 80-pixel floor rules out a collapsed picture, and a null drawable would mean no
            // image was set.
            assertTrue(picture.getWidth() > 80 && picture.getHeight() > 80 && picture.getDrawable() != null);
            onScreen(item);
            touch(item);
            assertEquals("请先开通会员", toast());
        }
        // the toast's window is as wide as its words
        asWindow(ShadowToast.getLatestToast().getView(), "vip-toast");
        TextView words = ShadowToast.getLatestToast().getView().findViewById(R.id.toast_msg);
        assertTrue(words.getWidth() >= words.getPaint().measureText("请先开通会员"));
        // None of the three lists opened a screen; a non-member only gets the toast.
        assertNull(shadowOf(main).getNextStartedActivity());

        // the cloud privilege sends a non-member to the member page; the fifth opens the help page
        onScreen(grid);
        // Cell 3 sends the non-member to WebDisplayActivity with the member page in 'loadUrl',
        // while cell 4 passes its help page in a 'webView' extra instead.
        touch(grid.getChildAt(3));
        Intent page = shadowOf(main).getNextStartedActivity();
        assertEquals(WebDisplayActivity.class.getName(), page.getComponent().getClassName());
        assertEquals("https://api.example/member/member.htm", page.getStringExtra("loadUrl"));
        touch(grid.getChildAt(4));
        assertEquals("https://app.example/member/help.htm", shadowOf(main).getNextStartedActivity().getStringExtra("webView"));

        // so does the wiki card, through its dialog: a tap on its title reaches it
        onScreen(main.findViewById(R.id.rl_wiki_msg));
        // The title is found by its text from the root view, so the touch lands on the title
        // itself rather than elsewhere on the card.
        View title = find(root(main), "创建微商百科标题");
        shot(main, "vip-bottom");
        assertNotNull(((ImageView) main.findViewById(R.id.iv_wiki_logo)).getDrawable());
        touch(title);
        android.app.Dialog join = ShadowDialog.getLatestDialog();
        assertTrue(join.isShowing());
        snap(join.getWindow().getDecorView(), "shots/vip-wiki-join");
        // tv_become_member both opens the member page and dismisses the dialog, which isShowing
        // turning false confirms.
        touch(join.findViewById(R.id.tv_become_member));
        assertEquals(WebDisplayActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        assertFalse(join.isShowing());
    }

    /** Lays the view out as a window as big as its content does on the phone, and saves it as shots/NAME. */
    private static void asWindow(View view, String name) {
        // AT_MOST caps the size at 360 by 640 pixels but lets wrap-content views shrink to their
        // content, as a toast or dialog window does.
        view.measure(View.MeasureSpec.makeMeasureSpec(360, View.MeasureSpec.AT_MOST),
                View.MeasureSpec.makeMeasureSpec(640, View.MeasureSpec.AT_MOST));
        // Laying out at the measured size is needed before snap, since a view that was never laid
        // out has zero size.
        view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
        snap(view, "shots/" + name);
    }

    @Test
    public void memberPageFromMineLoadsAndItsBridgeOpensPayThenTheUserIsRefreshed() {
        UserInfo user = signIn("13800001506");
        MainActivity main = start(MainActivity.class);
        main.mTabHost.setCurrentTabByTag("mine");
        settle(200);
        main.findViewById(R.id.ll_vip).performClick();
        // Robolectric records started activities instead of launching them, so the Intent is taken
        // and started by hand.
        Intent intent = shadowOf(main).getNextStartedActivity();
        WebDisplayActivity page = start(WebDisplayActivity.class, intent);
        WebView web = page.findViewById(R.id.webView);
        assertEquals("https://api.app.example/member/member.htm", shadowOf(web).getLastLoadedUrl());

        // what the page's buttons call
        WebJsBridge bridge = (WebJsBridge) shadowOf(web).getJavascriptInterface("submitWebJs");
        // jumpToPay passes its first argument on as 'toolfeedsid' and its third as 'buyType'; the
        // '30' is not checked here.
        bridge.jumpToPay("vip_month", "30", "vip");
        Intent pay = shadowOf(page).getNextStartedActivity();
        assertEquals(PayActivity.class.getName(), pay.getComponent().getClassName());
        assertEquals("vip_month", pay.getStringExtra("toolfeedsid"));
        assertEquals("vip", pay.getStringExtra("buyType"));
        // jumpToTemplate's id reaches the template screen as 'categoryID'.
        bridge.jumpToTemplate("801");
        assertEquals("801", shadowOf(page).getNextStartedActivity().getStringExtra("categoryID"));

        // after a payment the page reloads the user as the server has it: still not a member
        MokuServer.get().store().user(user.getUserid()).addProperty("nickname", "店主小王");
        // Posting RefreshEvent on the default EventBus is what triggers the reload of the user.
        EventBus.getDefault().post(new RefreshEvent());
        assertTrue(waitFor(() -> "店主小王".equals(AppConfig.userInfo.getNickname())));
        assertFalse(AppConfig.isVip());
    }

    @Test
    public void personalCustomizationOpensWatermarksTemplatesAndStickers() {
        PersonalServiceActivity service = start(PersonalServiceActivity.class);
        // cards and screens are parallel arrays: the card at each index must start the screen at
        // the same index.
        int[] cards = {R.id.ll_pic_watermark, R.id.ll_pic_temple, R.id.ll_pic_stickers};
        Class<?>[] screens = {PersonalWaterMarketActivity.class, OrderTemplateActivity.class, PersonalStickerActivity.class};
        for (int i = 0; i < cards.length; i++) {
            service.findViewById(cards[i]).performClick();
            assertEquals(screens[i].getName(), shadowOf(service).getNextStartedActivity().getComponent().getClassName());
        }
    }

    @Test
    public void buyingOpensPayAndTheAlipayStandInLeavesTheItemLocked() {
        start(MainActivity.class);
        UserInfo user = signIn("13800001502");
        // The Bundle gives the sticker id 901, a sell price of 6.0, a vip price of 0.0 and an
        // empty sticker list.
        Bundle sticker = new Bundle();
        sticker.putString("name", "年货节贴纸");
        sticker.putInt("id", 901);
        sticker.putString("download", "vip/sticker/901.zip");
        sticker.putDouble("sellPrice", 6.0);
        sticker.putDouble("vipPrice", 0.0);
        sticker.putSerializable("stickers", new ArrayList<>());
        PersonalStickerDetailActivity detail = start(PersonalStickerDetailActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), PersonalStickerDetailActivity.class).putExtras(sticker));
        // Downloading an unbought sticker asks first. Confirming the dialog leads to PayActivity
        // with the id turned into the string '901'.
        detail.findViewById(R.id.tv_downLoad).performClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        settle(100);
        Intent pay = shadowOf(detail).getNextStartedActivity();
        assertEquals(PayActivity.class.getName(), pay.getComponent().getClassName());
        assertEquals("901", pay.getStringExtra("toolfeedsid"));

        PayActivity payScreen = start(PayActivity.class, pay);
        // The reset ensures the toast checked below comes from this payment and not an earlier
        // one.
        ShadowToast.reset();
        // Paying with the default method places one order but ends in '支付失败'. orders confirms that
        // order is unpaid, the user stays a non-member, the screen stays open and no sticker is
        // recorded as bought.
        payScreen.findViewById(R.id.tv_pay).performClick();
        assertTrue(waitFor(() -> "支付失败".equals(toast())));
        assertEquals(1, orders(user.getUserid()));
        assertFalse(AppConfig.isVip());
        assertFalse(payScreen.isFinishing());
        assertTrue(MokuServer.get().store().bought(user.getUserid(), "sticker").isEmpty());
    }

    @Test
    public void weChatPayWithoutWeChatPlacesNoOrder() {
        UserInfo user = signIn("13800001503");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PayActivity.class)
                .putExtra("name", "6.0").putExtra("toolfeedsid", "901").putExtra("buyType", "sticker");
        PayActivity pay = start(PayActivity.class, intent);
        // rl_weichat switches the payment method before tv_pay is pressed.
        pay.findViewById(R.id.rl_weichat).performClick();
        settle(50); // ButterKnife's clicks are debounced until the looper runs
        pay.findViewById(R.id.tv_pay).performClick();
        assertTrue(waitFor(() -> "您还未安装微信".equals(toast())));
        // The extra settle gives any order request time to reach the server before the test checks
        // that none was placed.
        settle(300);
        assertEquals(0, orders(user.getUserid()));
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    @Config(qualifiers = "w360dp-h640dp")
    public void aWeChatPaymentThatSucceedsStaysOnScreenUntilConfirmedThenTellsThePayReceivers() {
        // onResp is called directly with ERR_OK, the code a successful payment response carries.
        WXPayEntryActivity result = start(WXPayEntryActivity.class);
        PayResp answer = new PayResp();
        answer.errCode = BaseResp.ErrCode.ERR_OK;
        result.onResp(answer);
        settle(100);
        // The success dialog keeps the activity open until its positive button is pressed.
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertFalse(result.isFinishing());
        snap(dialog.getWindow().getDecorView(), "shots/wxpay-success");
        touch(dialog.getButton(DialogInterface.BUTTON_POSITIVE));
        // getBroadcastIntents lists broadcasts in the order they were sent, so the last one is the
        // confirmation's. The -1 default tells a missing resultCode apart from the expected 0.
        List<Intent> sent = shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents();
        assertEquals("pay", sent.get(sent.size() - 1).getAction());
        assertEquals(0, sent.get(sent.size() - 1).getIntExtra("resultCode", -1));
        assertTrue(result.isFinishing());
    }

    @Test
    public void purchasesTheServerRecordsReachOnlyTheirBuyer() {
        SharedPrefsUtils.putBoolean(RuntimeEnvironment.getApplication(), "firstload", "firstload", false);
        UserInfo buyer = signIn("13800001504");
        Map<String, java.util.List<String>> bought = new HashMap<>();
        bought.put("template", new ArrayList<>(Arrays.asList("801")));
        // The buyer's purchases are written straight into the server's store: one template, id
        // '801'.
        MokuServer.get().store().purchases.put(buyer.getUserid(), bought);
        MokuApplication app = (MokuApplication) RuntimeEnvironment.getApplication();
        // Clearing buyFeedsBean lets waitFor notice the fetch the splash screen makes for the
        // signed-in user.
        app.buyFeedsBean = null;
        start(SplashActivity.class);
        assertTrue(waitFor(() -> app.buyFeedsBean != null));
        assertEquals(Arrays.asList("801"), app.buyFeedsBean.template);

        // A second user with nothing bought must get an empty template list, not the first user's.
        signIn("13800001505");
        app.buyFeedsBean = null;
        start(SplashActivity.class);
        assertTrue(waitFor(() -> app.buyFeedsBean != null));
        assertTrue(app.buyFeedsBean.template.isEmpty());
    }

    /** The text of the app's latest (custom-layout) toast. */
    static String toast() {
        // Returns null before any toast has shown; otherwise it reads toast_msg, because the app's
        // toasts use their own layout.
        android.widget.Toast toast = ShadowToast.getLatestToast();
        return toast == null ? null : ((android.widget.TextView) toast.getView().findViewById(R.id.toast_msg)).getText().toString();
    }

    private static int orders(int userid) {
        int count = 0;
        // Expects every order to carry 'userid' and 'paid'; for the matching user, a paid order
        // fails the test.
        for (com.google.gson.JsonObject order : MokuServer.get().store().orders.values()) {
            if (order.get("userid").getAsInt() == userid) {
                assertFalse(order.get("paid").getAsBoolean());
                count++;
            }
        }
        return count;
    }
}
