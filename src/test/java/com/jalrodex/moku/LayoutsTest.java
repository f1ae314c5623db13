/*
 * Robolectric layout tests that start single screens with prepared intents, wait for their
 * content, save a screenshot through shot, then assert what is visible, hidden or tappable. Each
 * test follows the same order: start, then waitFor or settle so asynchronous loading and layout
 * finish, then shot, then assertions on visibility, text and geometry. The fixed 360x640dp
 * qualifier and native graphics mode give real widths and positions, so the tests can compare
 * sizes and offsets between views. Helpers such as start, find, root and signIn come from
 * AppTestBase.
 */
package com.jalrodex.moku;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.GridView;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.jalrodex.moku.activity.CommunityDetailActivity;
import com.jalrodex.moku.activity.ForumMsgActivity;
import com.jalrodex.moku.activity.LoginActivity;
import com.jalrodex.moku.activity.MainActivity;
import com.jalrodex.moku.activity.RegistActivity;
import com.jalrodex.moku.activity.TaoBaoGoodsActivity;
import com.jalrodex.moku.activity.WebDisplayActivity;
import com.jalrodex.moku.activity.WikiTeamDetailActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.util.ArrayList;
import java.util.Arrays;

/** What the screens show, hide and let a user tap, as a phone draws them (saved under target/shots). */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp")
public class LayoutsTest extends AppTestBase {

    @Test
    public void aFullGoodsListShowsNoEmptyTip() {
        // The extras carry a list of two category names and title index 0.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TaoBaoGoodsActivity.class)
                .putExtra("GOODNAME", new ArrayList<>(Arrays.asList("女装", "食品"))).putExtra("TITLENAME", 0);
        TaoBaoGoodsActivity goods = start(TaoBaoGoodsActivity.class, intent);
        RecyclerView list = goods.findViewById(R.id.recyclerView);
        // The rows load asynchronously, so the test must wait for at least one child before the
        // screenshot and assertions; if the list never fills, assertTrue fails the test.
        assertTrue(waitFor(() -> list.getChildCount() > 0));
        shot(goods, "goods");
        // Once rows are present, the et view must be gone and neither empty-state link text may be
        // found.
        assertEquals(View.GONE, goods.findViewById(R.id.et).getVisibility());
        assertNull(find(root(goods), "去创建"));
        assertNull(find(root(goods), "去登录"));
    }

    @Test
    public void signedOutForumMessagesOfferTheLoginLinkAlone() {
        // No signIn call comes first, so the screen opens for a signed-out user.
        ForumMsgActivity messages = start(ForumMsgActivity.class);
        shot(messages, "messages-signed-out");
        assertNotNull(find(root(messages), "你还没有登录"));
        assertNotNull(find(root(messages), "去登录"));
        assertNull(find(root(messages), "去创建"));
        // Only the login prompt may show; the second empty view must stay gone.
        assertEquals(View.GONE, messages.findViewById(R.id.empty1).getVisibility());
    }

    @Test
    public void theMemberPageLoadsWithoutTheFailureLineWhichShowsOnAnError() {
        // Signs in before the page opens, so the member page loads for a user.
        signIn("13800002501");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WebDisplayActivity.class)
                .putExtra("loadUrl", "https://api.app.example/member/member.htm");
        WebDisplayActivity page = start(WebDisplayActivity.class, intent);
        // Lets the load run before the first check, so a missing failure line means the load did
        // not report an error.
        settle(200);
        shot(page, "member-page");
        assertNull(find(root(page), "加载失败，点击刷新"));

        WebView web = page.findViewById(R.id.webView);
        // Calls the web view client's error callback directly through its shadow, as if the page
        // had failed offline; the failure line must then appear.
        shadowOf(web).getWebViewClient().onReceivedError(web, -2, "offline", "https://api.app.example/member/member.htm");
        assertNotNull(find(root(page), "加载失败，点击刷新"));
        // Tapping the failure line must hide it again and leave the web view visible, which shows
        // the tap starts a reload.
        find(root(page), "加载失败，点击刷新").performClick();
        assertNull(find(root(page), "加载失败，点击刷新"));
        assertEquals(View.VISIBLE, web.getVisibility());
    }

    @Test
    public void registrationShowsTheAgreementAndTheResetScreenDoesNot() {
        RegistActivity regist = start(RegistActivity.class);
        shot(regist, "regist");
        assertNotNull(find(root(regist), "用户协议"));

        // The same activity started with flag reset_pw must drop the agreement and show the reset
        // title instead.
        Intent reset = new Intent(RuntimeEnvironment.getApplication(), RegistActivity.class).putExtra("flag", "reset_pw");
        RegistActivity resetting = start(RegistActivity.class, reset);
        shot(resetting, "reset");
        assertNull(find(root(resetting), "用户协议"));
        assertNotNull(find(root(resetting), "重置密码"));
    }

    @Test
    public void homeEntriesStandFourInARow() {
        MainActivity main = start(MainActivity.class);
        assertTrue(waitFor(() -> entries(main) != null && entries(main).getChildCount() > 1));
        settle(300);
        shot(main, "home");
        GridView grid = entries(main);
        assertEquals(4, grid.getNumColumns());
        // An equal top and a larger left mean the first two entries sit side by side in one row.
        assertEquals(grid.getChildAt(0).getTop(), grid.getChildAt(1).getTop());
        assertTrue(grid.getChildAt(1).getLeft() > grid.getChildAt(0).getLeft());
        // the section's title stands right above its entries, with nothing empty between
        assertEquals(find(root(main), "制作工具").getBottom(), grid.getTop());
    }

    @Test
    public void mineRowsAndTheLoginScreensIconsShow() {
        MainActivity main = start(MainActivity.class);
        // Switches tabs by tag; the settle lets the fragment lay out before the rows are searched.
        main.mTabHost.setCurrentTabByTag("mine");
        settle(300);
        shot(main, "mine");
        // Each label is passed as the assertion message, so a failure names the missing row.
        for (String row : new String[]{"请登录", "开通会员", "输入团队码", "我的关注", "分享应用", "关于"}) {
            assertNotNull(row, find(root(main), row));
        }
        main.findViewById(R.id.rela_minefragment_login).performClick();
        // Robolectric does not launch the started screen, so the intent is taken from the shadow
        // and started by hand.
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), intent.getComponent().getClassName());
        LoginActivity login = start(LoginActivity.class, intent);
        shot(login, "login");
        for (int icon : new int[]{R.id.iv_qq, R.id.iv_weixin}) {
            ImageView view = login.findViewById(icon);
            // A nonzero size and a drawable mean the icon is laid out and has an image.
            assertTrue(view.getWidth() > 0 && view.getHeight() > 0);
            assertNotNull(view.getDrawable());
        }
    }

    @Test
    public void aPostsMoreAndReplyButtonsShow() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CommunityDetailActivity.class).putExtra("id", 13003);
        CommunityDetailActivity post = start(CommunityDetailActivity.class, intent);
        // Waits until the more button exists, because the post is loaded before its header is
        // bound.
        assertTrue(waitFor(() -> post.findViewById(R.id.iv_more) != null));
        settle(200);
        shot(post, "post");
        ImageView more = post.findViewById(R.id.iv_more);
        assertTrue(more.isShown() && more.getWidth() > 0 && more.getDrawable() != null);
        RecyclerView list = post.findViewById(R.id.recyclerView);
        // Scrolls to the last item so the comment rows, which hold the reply buttons, are bound.
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        assertTrue(waitFor(() -> post.findViewById(R.id.iv_replay) != null));
        settle(200);
        shot(post, "post-comments");
        ImageView reply = post.findViewById(R.id.iv_replay);
        assertTrue(reply.isShown() && reply.getWidth() > 0 && reply.getDrawable() != null);
        // The comment text must be wider than half the list, so it spans the row rather than being
        // squeezed.
        assertTrue(find(root(post), "卖点放大这条很实用").getWidth() > list.getWidth() / 2);
    }

    @Test
    public void aWikiEntryGivesItsListTheScreenAndTheFounderRowSpansIt() {
        // Opens entry "1" with REVIEW set to 2.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WikiTeamDetailActivity.class)
                .putExtra("WIKIITEMID", "1").putExtra("REVIEW", 2);
        WikiTeamDetailActivity entry = start(WikiTeamDetailActivity.class, intent);
        assertTrue(waitFor(() -> find(root(entry), "专注植物护肤十年的国货品牌") != null));
        settle(200);
        shot(entry, "wiki-entry");
        RecyclerView list = entry.findViewById(R.id.rl_view);
        // the screen's own section grid, over the list (the list's section row holds one of the same id)
        View sections = ((ViewGroup) list.getParent().getParent()).getChildAt(1);
        // The list must take more than three quarters of the window height and the section grid
        // less than a quarter of the list's.
        assertTrue(list.getHeight() > root(entry).getHeight() * 3 / 4);
        assertTrue(sections.getHeight() < list.getHeight() / 4);
        // Scrolls 800 pixels to reach the founder row; the section grid must stay shown while the
        // list scrolls.
        list.scrollBy(0, 800);
        settle(200);
        shot(entry, "wiki-entry-founder");
        assertTrue(sections.isShown());
        assertTrue(find(root(entry), "李青").getWidth() > list.getWidth() / 2);
    }

    /**
     * May return null before the home fragment has inflated, which is why the wait in
     * homeEntriesStandFourInARow checks for null first.
     */
    private static GridView entries(MainActivity main) {
        return main.findViewById(R.id.entry);
    }
}
