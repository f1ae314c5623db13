/*
 * Robolectric tests that drive the app's community screens against an in-process server, whose
 * Store of posts, forum marks, messages and uploads each test seeds before acting and inspects
 * afterwards. Static helpers walk view trees for visible text, scroll lists until it appears,
 * resolve a text to its clickable ancestor or list row, and pick the latest matching dialog, toast
 * or popup. A typical test signs in, opens a screen directly or through next, which builds the
 * activity the previous click started, then asserts both on the screen and on what the server
 * stored. Relationships are stored as plain strings such as "follow:follower:followed" or
 * "praise:post:user", so tests seed and check them by building the same strings. Butter Knife
 * debounces clicks, so tap idles the main looper after each click and a @Before hook turns clicks
 * back on.
 */
package com.jalrodex.moku.community;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipData;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.jalrodex.moku.AppTestBase;
import com.jalrodex.moku.R;
import com.jalrodex.moku.activity.AttentionActivity;
import com.jalrodex.moku.activity.CollectionActivity;
import com.jalrodex.moku.activity.CommunityDetailActivity;
import com.jalrodex.moku.activity.ForumManagerActivity;
import com.jalrodex.moku.activity.ForumMsgActivity;
import com.jalrodex.moku.activity.LoginActivity;
import com.jalrodex.moku.activity.MainActivity;
import com.jalrodex.moku.activity.MyFansActivity;
import com.jalrodex.moku.activity.OtherPersonalCenterActivity;
import com.jalrodex.moku.activity.PayActivity;
import com.jalrodex.moku.activity.PostTopSettingActivity;
import com.jalrodex.moku.activity.PostingActivity;
import com.jalrodex.moku.activity.PreviewPostActivity;
import com.jalrodex.moku.activity.RelayActivity;
import com.jalrodex.moku.activity.ReplyMessageActivity;
import com.jalrodex.moku.Utils.TokenUtils;
import com.jalrodex.moku.bean.UserInfo;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;

import butterknife.internal.DebouncingOnClickListener;
import server.MokuServer;
import server.Store;

public class CommunityTest extends AppTestBase {

    /**
     * Shared server state: tests add posts and marks here before opening screens, and read it back
     * to check what the screens' requests stored.
     */
    static Store store() {
        return MokuServer.get().store();
    }

    /** The main screen on its community tab. */
    static MainActivity community() {
        MainActivity main = start(MainActivity.class);
        // The tab is picked by tag after start, so the activity exists before the community page
        // loads; callers still wait for text through shows rather than assuming loading is done.
        main.mTabHost.setCurrentTabByTag("community");
        settle(200);
        return main;
    }

    /** Opens the screen the last click started, as the host would. */
    static <T extends Activity> T next(Activity from, Class<T> screen) {
        // getNextStartedActivity takes the intent off Robolectric's queue, so each started screen
        // can be opened once; a second call for the same click finds nothing and fails the null
        // check.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertNotNull("nothing started", intent);
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        // Robolectric does not launch started activities by itself, so the intent is replayed into
        // a new controller and setup brings it through to resumed and visible.
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    /**
     * Depth-first search for the first visible TextView whose text equals the given text, or with
     * exactly false contains it. A view that is not VISIBLE returns null before its children are
     * looked at, so text inside a GONE or INVISIBLE container is never found. Children are tried
     * in index order, so when the text appears twice the earlier one in the tree wins.
     */
    static TextView find(View view, String text, boolean exactly) {
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        // contentEquals compares the CharSequence directly, so styled text matches by its
        // characters alone.
        if (view instanceof TextView && (exactly ? text.contentEquals(((TextView) view).getText())
                : ((TextView) view).getText().toString().contains(text))) {
            return (TextView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                TextView found = find(((ViewGroup) view).getChildAt(i), text, exactly);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Waits for the text, scrolling the screen's lists to find it. */
    static boolean shows(Activity activity, String text) {
        // The right side of || evaluates scroll first, which returns true, and then && false makes
        // it false; so a miss scrolls every shown list one step and reports not found, and
        // waitFor's repeated polls page through the lists until the text turns up.
        return waitFor(() -> find(root(activity), text) != null || scroll(root(activity)) && false);
    }

    static boolean showsPart(Activity activity, String text) {
        // Same polling as shows, but with a substring match for rows whose text has more around
        // it, such as a reply prefix.
        return waitFor(() -> find(root(activity), text, false) != null || scroll(root(activity)) && false);
    }

    /**
     * Scrolls each shown RecyclerView under the view down 150 pixels, or back to position 0 once
     * it can go no further, so repeated calls cycle through a whole list. A shown RecyclerView is
     * not descended into, so a list nested inside it is not scrolled; a hidden one is treated as a
     * plain ViewGroup and its children are visited. It always returns true so it can sit before &&
     * false in a polling condition.
     */
    static boolean scroll(View view) {
        if (view instanceof RecyclerView && view.isShown()) {
            RecyclerView list = (RecyclerView) view;
            if (list.canScrollVertically(1)) {
                list.scrollBy(0, 150);
            } else {
                list.scrollToPosition(0);
            }
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                scroll(((ViewGroup) view).getChildAt(i));
            }
        }
        return true;
    }

    /** Clicks the view holding the text: the nearest ancestor with a click listener, or its list row. */
    static void click(View root, String text) {
        TextView found = find(root, text);
        assertNotNull("no " + text, found);
        View view = found;
        // Climbs until a view with its own click listener; a parent that is an AdapterView means
        // the text lies in a row whose click goes through the list's item listener instead.
        while (!view.hasOnClickListeners() && view.getParent() instanceof View) {
            if (view.getParent() instanceof AdapterView) {
                AdapterView<?> list = (AdapterView<?>) view.getParent();
                // getPositionForView maps the row back to its adapter position, so the list's item
                // callback gets the same position and id a real tap on that row would give.
                int position = list.getPositionForView(view);
                list.performItemClick(view, position, list.getItemIdAtPosition(position));
                return;
            }
            view = (View) view.getParent();
        }
        // If the climb reaches a view with no parent View and no listener, that top view is tapped
        // and the click has no listener to run.
        tap(view);
    }

    static void click(Activity activity, String text) {
        // Waits, scrolling, until the text shows, because find only sees what is laid out now.
        assertTrue("no " + text, shows(activity, text));
        click(root(activity), text);
    }

    /** The latest dialog showing that holds what is asked (other screens' loading dialogs may be above it). */
    static android.app.Dialog dialog(java.util.function.Predicate<View> holds) {
        // A one-element array carries the match out of the lambda, since locals captured by a
        // lambda must be effectively final.
        android.app.Dialog[] found = new android.app.Dialog[1];
        assertTrue(waitFor(() -> {
            java.util.List<android.app.Dialog> shown = ShadowDialog.getShownDialogs();
            // getShownDialogs keeps dialogs once shown, so isShowing filters out dismissed ones;
            // scanning from the end makes the newest matching dialog win.
            for (int i = shown.size() - 1; i >= 0; i--) {
                if (shown.get(i).isShowing() && holds.test(shown.get(i).getWindow().getDecorView())) {
                    found[0] = shown.get(i);
                    return true;
                }
            }
            return false;
        }));
        return found[0];
    }

    static View dialogView(int id) {
        // The id is looked up again in the chosen dialog; if no showing dialog has it, the wait
        // fails its assertion.
        return dialog(v -> v.findViewById(id) != null).findViewById(id);
    }

    /** The dialog showing that button: the button clicked. */
    static void answer(String button) {
        // The button is first used to pick the dialog, then clicked inside that dialog's decor
        // view only, so a same-worded button on the screen behind is not pressed.
        click(dialog(v -> find(v, button) != null).getWindow().getDecorView(), button);
    }

    /** The input dialog showing now: text typed and confirmed. */
    static void type(String text) {
        // An input dialog is recognised by holding both an EditText and a "确定" button, which keeps
        // plain yes/no dialogs from matching.
        View dialog = dialog(v -> first(v, EditText.class) != null && find(v, "确定") != null).getWindow().getDecorView();
        ((EditText) first(dialog, EditText.class)).setText(text);
        click(dialog, "确定");
    }

    /** The app's toast (a view of its own) showing text that starts so. */
    static boolean toast(String text) {
        // The latest toast's view is read through the app's toast_msg text; startsWith lets the
        // expected text be a prefix, and the prefix includes any leading space, as in the sharing
        // test's " 分享失败".
        return waitFor(() -> ShadowToast.getLatestToast() != null && ((TextView) ShadowToast.getLatestToast().getView()
                .findViewById(R.id.toast_msg)).getText().toString().startsWith(text));
    }

    /** The drop-down menu that a click opened: its entry clicked. */
    static void clickPopup(Activity activity, int entry) {
        // Takes the application's latest popup, so it has to run right after the click that opened
        // it.
        android.widget.PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(popup.isShowing());
        tap(popup.getContentView().findViewById(entry));
    }

    /** The community tab's menu, opened, and its entry clicked. */
    static void menu(MainActivity main, int entry) {
        // Opens the tab's menu with a tap and then clicks the entry in the popup that tap showed.
        tap(main.findViewById(R.id.iv_menu));
        clickPopup(main, entry);
    }

    /**
     * Linear search of the store by id; null when no post has it, as after a deletion.
     */
    static JsonObject post(int id) {
        for (JsonObject post : store().posts) {
            if (post.get("id").getAsInt() == id) {
                return post;
            }
        }
        return null;
    }

    /** A post of that author, added on the server, with a body of one text. */
    static int addPost(int author, String title, String text) {
        // Fields follow the shape the screens read: content carries the "#content#" marker before
        // the text, the same start a published post's content has, while postdesc holds the plain
        // text. praise, comment and isTop start at 0, which the comment and pin tests count from.
        JsonObject post = new JsonObject();
        int id = store().nextId();
        post.addProperty("id", id);
        post.addProperty("userId", author);
        post.addProperty("title", title);
        post.addProperty("content", "#content#" + text);
        post.addProperty("postdesc", text);
        post.addProperty("gmtCreate", System.currentTimeMillis());
        post.addProperty("praise", 0);
        post.addProperty("comment", 0);
        post.addProperty("isTop", 0);
        // Appended at the end, so lastPost returns it until something else is added.
        store().posts.add(post);
        return id;
    }

    static CommunityDetailActivity detail(int postId) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CommunityDetailActivity.class);
        // The post id travels as an int extra named "id", the same extra that list rows put on the
        // intents they start, as several tests read back.
        intent.putExtra("id", postId);
        return start(CommunityDetailActivity.class, intent);
    }

    /** A click; then the main looper runs, so that Butter Knife's debouncing takes the next click. */
    static void tap(View view) {
        view.performClick();
        // Idling also runs any other work the click posted to the main looper, such as showing a
        // dialog, before the caller's next assertion.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The control is shown with its picture, and the word lies within it: a touch on the word touches the control. */
    static TextView labelled(View control, String word) {
        onScreen(control);
        ImageView picture = control instanceof ImageView ? (ImageView) control : first(control, ImageView.class);
        // A zero width or a missing drawable would leave nothing to see even when the control's
        // visibility says shown.
        assertTrue(word, control.isShown() && picture.getWidth() > 0 && picture.getDrawable() != null);
        // The word is searched from the control's parent, so it must sit beside or inside the
        // control, not anywhere else on the screen.
        TextView label = find((View) control.getParent(), word);
        assertNotNull(word, label);
        int[] at = new int[2];
        int[] in = new int[2];
        control.getLocationInWindow(at);
        label.getLocationInWindow(in);
        // The label's centre, in window coordinates, must fall inside the control's bounds: a
        // 48x48 control at (10,600) spans to (58,648), so a label centred at (34,630) passes and
        // one at (70,630) fails.
        assertTrue(word, new Rect(at[0], at[1], at[0] + control.getWidth(), at[1] + control.getHeight())
                .contains(in[0] + label.getWidth() / 2, in[1] + label.getHeight() / 2));
        // Returning the label lets callers touch the word itself, checking that a touch there
        // reaches the control.
        return label;
    }

    @Before
    public void clicksEnabled() throws Exception {
        // Butter Knife re-enables clicks from the main looper; a looper reset between tests can drop that
        java.lang.reflect.Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
        enabled.setAccessible(true);
        // enabled is static, hence the null receiver; setting it before each test means no test
        // starts with clicks blocked.
        enabled.set(null, true);
    }

    static UserInfo member(String mobile) {
        UserInfo info = signIn(mobile);
        JsonObject user = store().user(info.getUserid());
        user.addProperty("vip", 1);
        // Thirty days of 86400000 ms each is 2592000000, past the int range, so the L suffix keeps
        // the product in long arithmetic.
        user.addProperty("vipExpired", System.currentTimeMillis() + 86400000L * 30);
        return info;
    }

    @Test
    public void featuredShowsHeadlinesPinnedAndFollowedPostsAndNewestShowsAll() {
        UserInfo me = signIn("13813000031");
        // Seeded before the tab opens, since the tab's lists load when it is shown and would miss
        // a mark added later.
        store().forumMarks.add("follow:" + me.getUserid() + ":13103");
        MainActivity main = community();
        assertTrue(shows(main, "社区公约：发帖前请先阅读"));
        assertTrue(shows(main, "社区头条"));
        assertTrue(shows(main, "社区置顶"));
        assertTrue(shows(main, "主图怎么做才有点击率"));
        assertTrue(shows(main, "特别关注"));
        assertTrue(shows(main, "新手开店求推荐工具"));
        // The same post must also appear after switching to the "最新" list.
        click(main, "最新");
        assertTrue(shows(main, "新手开店求推荐工具"));
    }

    @Test
    public void openingAPostShowsItsTextPicturesAndComments() {
        MainActivity main = community();
        click(main, "主图怎么做才有点击率");
        CommunityDetailActivity detail = next(main, CommunityDetailActivity.class);
        assertTrue(shows(detail, "分享几个做主图的小技巧：背景干净，卖点放大。"));
        assertTrue(shows(detail, "欢迎补充。"));
        assertTrue(shows(detail, "卖点放大这条很实用"));
        assertTrue(shows(detail, "淘宝美工阿青"));
        // Pictures are cached under the files directory in community_cache, named by
        // TokenUtils.generateToken of the server path; the file appearing shows the post's picture
        // was fetched.
        assertTrue(waitFor(() -> new File(detail.getFilesDir(), "community_cache/" + TokenUtils.generateToken("forum/tip2.jpg")).isFile()));
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    @Config(qualifiers = "w360dp-h640dp")
    public void writingAPostAsksToSignInAddsATextBoxFromItsSheetAndRefusesAnEmptyTitleOrBody() {
        MainActivity main = community();
        // A guest's tap starts LoginActivity; after signIn the same main screen's button opens
        // PostingActivity instead.
        touch(labelled(main.findViewById(R.id.ivFatie), "发帖"));
        assertEquals(LoginActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        signIn("13813000032");
        touch(labelled(main.findViewById(R.id.ivFatie), "发帖"));
        PostingActivity posting = next(main, PostingActivity.class);
        touch(find(root(posting), "+ 添加文字或图片"));
        // The sheet is found through one button, then its root view lets the other buttons of the
        // same window be checked.
        View sheet = dialogView(R.id.iv_add_word).getRootView();
        snap(sheet, "shots/community-posting-sheet");
        labelled(sheet.findViewById(R.id.iv_add_pic), "添加图片");
        labelled(sheet.findViewById(R.id.iv_cancel), "取消");
        touch(labelled(sheet.findViewById(R.id.iv_add_word), "添加文字"));
        assertNotNull(first(posting.findViewById(R.id.rl_content), EditText.class));
        shot(posting, "community-posting");
        // Publishing is refused first for the empty title, then, with a title set, for the empty
        // text box just added; neither refusal starts a screen.
        tap(posting.findViewById(R.id.tv_right));
        assertTrue(toast("标题不能为空"));
        ((EditText) posting.findViewById(R.id.et_title)).setText("只有标题");
        tap(posting.findViewById(R.id.tv_right));
        assertTrue(toast("内容不能为空"));
        assertEquals(null, shadowOf(posting).getNextStartedActivity());
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    @Config(qualifiers = "w360dp-h640dp")
    public void aLikeIsSentWhenThePostIsLeftAndASignedOutLikeAsksToSignIn() {
        CommunityDetailActivity guest = detail(13004);
        assertTrue(shows(guest, "刚开店，做详情页用什么工具比较快？"));
        touch(labelled(guest.findViewById(R.id.ll_praise), "赞"));
        assertEquals(LoginActivity.class.getName(), shadowOf(guest).getNextStartedActivity().getComponent().getClassName());

        UserInfo me = signIn("13813000001");
        // Built through a kept controller rather than detail, so the test can later pause, stop
        // and destroy this screen itself.
        org.robolectric.android.controller.ActivityController<CommunityDetailActivity> screen = Robolectric.buildActivity(
                CommunityDetailActivity.class, new Intent().putExtra("id", 13004)).setup();
        CommunityDetailActivity detail = screen.get();
        assertTrue(shows(detail, "刚开店，做详情页用什么工具比较快？"));
        touch(labelled(detail.findViewById(R.id.ll_praise), "赞"));
        // The count on screen changes at once, while the store is checked only after the screen is
        // destroyed.
        assertEquals("1", ((TextView) detail.findViewById(R.id.tv_zan)).getText().toString());
        screen.pause().stop().destroy();
        assertTrue(waitFor(() -> post(13004).get("praise").getAsInt() == 1));
        assertTrue(store().forumMarks.contains("praise:13004:" + me.getUserid()));

        // a post deleted since takes the tap without a like
        CommunityDetailActivity gone = detail(99999);
        // No post has id 99999, so loading reports no data, and the like tap afterwards must leave
        // the screen open.
        assertTrue(toast("没有更多数据"));
        touch(labelled(gone.findViewById(R.id.ll_praise), "赞"));
        assertFalse(gone.isFinishing());
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    @Config(qualifiers = "w360dp-h640dp")
    public void aCommentIsSentAndShownAndAnEmptyOneIsRefused() {
        signIn("13813000002");
        // A fresh post has no comments, so the count after sending must read 1.
        int id = addPost(13103, "评论测试", "正文");
        CommunityDetailActivity detail = detail(id);
        assertTrue(shows(detail, "正文"));
        touch(labelled(detail.findViewById(R.id.ll_comment), "评论"));
        RelayActivity relay = next(detail, RelayActivity.class);
        tap(relay.findViewById(R.id.tv_right));
        assertTrue(toast("发送内容不能为空"));
        ((EditText) relay.findViewById(R.id.et_content)).setText("写得很好");
        tap(relay.findViewById(R.id.tv_right));
        // The reply screen finishes on success and the detail screen below it, still alive, must
        // list the new comment.
        assertTrue(waitFor(relay::isFinishing));
        assertTrue(shows(detail, "写得很好"));
        assertEquals("1", ((TextView) detail.findViewById(R.id.tv_pinlun)).getText().toString());
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    @Config(qualifiers = "w360dp-h640dp")
    public void aReplyToACommentIsSentAndListedAndTellsItsWriter() {
        UserInfo me = signIn("13813000003");
        CommunityDetailActivity detail = detail(13003);
        assertTrue(shows(detail, "卖点放大这条很实用"));
        // inRow returns the reply button of that comment's own row, not of the first row.
        touch(labelled(inRow(detail, "卖点放大这条很实用", R.id.iv_replay), "回复"));
        ReplyMessageActivity replies = next(detail, ReplyMessageActivity.class);
        assertTrue(shows(replies, "回复@开店三年:谢谢支持"));
        shot(replies, "community-replies");
        // 回复 on 淘宝美工阿青's reply: the box starts after the comment's "@开店三年:" and the answer tells her
        touch(labelled(inRow(replies, "回复@开店三年:谢谢支持", R.id.iv_replay), "回复"));
        type("同意");
        // The box holds the answered comment's prefix followed by the typed text.
        assertEquals("@开店三年:同意", ((TextView) replies.findViewById(R.id.et_content)).getText().toString());
        tap(replies.findViewById(R.id.tv_send));
        assertTrue(toast("回复成功"));
        assertTrue(showsPart(replies, "@开店三年:同意"));
        // The newest stored message is the one just sent: its replyUserId is the reply's writer,
        // 13102, and its userId the signed-in user.
        JsonObject message = store().forumMessages.get(store().forumMessages.size() - 1);
        assertEquals(13102, message.get("replyUserId").getAsInt());
        assertEquals(me.getUserid(), message.get("userId").getAsInt());
    }

    /** The post's menu, opened through 更多, and its entry touched through its word. */
    static void more(CommunityDetailActivity detail, int entry, String word) {
        touch(labelled(detail.findViewById(R.id.iv_more), "更多"));
        // Same popup lookup as clickPopup, with a snapshot of the menu as drawn.
        android.widget.PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(popup.isShowing());
        snap(popup.getContentView().getRootView(), "shots/community-more");
        // The entry is touched through its word, which also checks that the word lies on the
        // entry.
        touch(labelled(popup.getContentView().findViewById(entry), word));
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    @Config(qualifiers = "w360dp-h640dp")
    public void theAuthorIsFollowedThePostFavouredOnceAndReportedWithAReason() {
        UserInfo me = signIn("13813000004");
        CommunityDetailActivity detail = detail(13002);
        assertTrue(shows(detail, "墨客小编"));
        // Kept so later rounds can reopen the menu with a plain tap once the labelled check has
        // been made.
        View header = detail.findViewById(R.id.iv_more);

        more(detail, R.id.iv_guanzhu, "关注");
        answer("是");
        assertTrue(toast("关注成功"));
        // The follow mark names the signed-in user first and then post 13002's author, 13101.
        assertTrue(store().forumMarks.contains("follow:" + me.getUserid() + ":13101"));

        more(detail, R.id.iv_collection, "收藏");
        answer("是");
        assertTrue(toast("收藏成功"));
        // A second favour of the same post is answered with the already-favoured toast rather than
        // a new success.
        tap(header);
        clickPopup(detail, R.id.iv_collection);
        answer("是");
        assertTrue(toast("您已收藏过该帖子"));

        more(detail, R.id.iv_inform, "举报");
        answer("是");
        // Reporting without a reason chosen keeps asking for one.
        tap(dialogView(R.id.tv_report));
        assertTrue(toast("请选择举报内容"));
        tap(header);
        clickPopup(detail, R.id.iv_inform);
        answer("是");
        View report = dialogView(R.id.radio_group).getRootView();
        ((android.widget.RadioGroup) report.findViewById(R.id.radio_group)).check(R.id.rb_abuses);
        tap(report.findViewById(R.id.tv_report));
        assertTrue(toast("举报成功"));
        assertTrue(store().forumMarks.contains("report:13002:" + me.getUserid() + ":恶意攻击谩骂"));
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    @Config(qualifiers = "w360dp-h640dp")
    public void aPostsBarShowsLikeCommentAndShareAndSharingReportsThatItCouldNotComplete() {
        CommunityDetailActivity detail = detail(13001);
        assertTrue(shows(detail, "社区公约：发帖前请先阅读"));
        shot(detail, "community-detail");
        labelled(detail.findViewById(R.id.ll_praise), "赞");
        labelled(detail.findViewById(R.id.ll_comment), "评论");
        touch(labelled(detail.findViewById(R.id.iv_share), "分享"));
        // The leading space is part of the expected toast prefix.
        assertTrue(toast(" 分享失败"));
    }

    /** Writes a post from the community tab: a text box and a grid of one picture; then previews and publishes it. */
    static PreviewPostActivity publish(MainActivity main, String title, String text) throws Exception {
        tap(main.findViewById(R.id.ivFatie));
        PostingActivity posting = next(main, PostingActivity.class);
        // Each item is added through the sheet: first a text box, filled through the first
        // EditText in rl_content, then a picture.
        tap(posting.findViewById(R.id.tv_add_content));
        tap(dialogView(R.id.iv_add_word));
        ((EditText) first(posting.findViewById(R.id.rl_content), EditText.class)).setText(text);
        tap(posting.findViewById(R.id.tv_add_content));
        tap(dialogView(R.id.iv_add_pic));
        // The picker was started for a result; answering that intent with ClipData holding the
        // file's URI delivers the picture to the posting screen as a pick would.
        ShadowActivity.IntentForResult picker = shadowOf(posting).getNextStartedActivityForResult();
        File photo = new File(RuntimeEnvironment.getApplication().getFilesDir(), "post.png");
        // A 200x150 PNG of one colour gives a real, decodable file to upload.
        Bitmap bitmap = Bitmap.createBitmap(200, 150, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.rgb(250, 90, 120));
        try (FileOutputStream out = new FileOutputStream(photo)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        Intent picked = new Intent();
        picked.setClipData(ClipData.newRawUri("photo", Uri.fromFile(photo)));
        shadowOf(posting).receiveResult(picker.intent, Activity.RESULT_OK, picked);
        ((EditText) posting.findViewById(R.id.et_title)).setText(title);
        tap(posting.findViewById(R.id.tv_right));
        PreviewPostActivity preview = next(posting, PreviewPostActivity.class);
        assertTrue(shows(preview, text));
        tap(preview.findViewById(R.id.tv_right));
        // published waits for the pin offer dialog, so callers read the new post from the store
        // only after it shows.
        published();
        return preview;
    }

    /** The dialog offering to pin a post just published. */
    static android.app.Dialog published() {
        return dialog(v -> v.findViewById(R.id.tv_top) != null);
    }

    /**
     * Relies on posts being appended in order, as addPost does.
     */
    static JsonObject lastPost() {
        return store().posts.get(store().posts.size() - 1);
    }

    @Test
    public void aPublishedPostKeepsItsTextAndUploadedPictureAndShowsInNewestAndMyPosts() throws Exception {
        signIn("13813000011");
        MainActivity main = community();
        publish(main, "我的第一帖", "大家好，这是我的店铺海报");
        // A signed-in user who is not a member sees no free-pin count on the offer.
        assertTrue(published().findViewById(R.id.tv_free_time).getVisibility() != View.VISIBLE);
        String content = lastPost().get("content").getAsString();
        // Content joins the text part and the picture part with "#*moku*#", and the picture is
        // referred to by its upload key under App/Forum/post.
        assertTrue(content, content.startsWith("#content#大家好，这是我的店铺海报#*moku*##picture#App/Forum/post"));
        // "#picture#" is 9 characters, so the key starts right after it; the store files uploads
        // under that key with a leading slash.
        String key = content.substring(content.indexOf("#picture#") + 9);
        assertTrue(store().uploads.containsKey("/" + key));
        tap(published().findViewById(R.id.tv_close));

        CommunityDetailActivity detail = detail(lastPost().get("id").getAsInt());
        assertTrue(shows(detail, "大家好，这是我的店铺海报"));
        // The cached file's length equals the uploaded bytes' length, so the downloaded copy is
        // whole.
        assertTrue(waitFor(() -> new File(detail.getFilesDir(), "community_cache/" + TokenUtils.generateToken(key)).length()
                == store().uploads.get("/" + key).length));

        MainActivity again = community();
        click(again, "最新");
        assertTrue(shows(again, "我的第一帖"));
        menu(again, R.id.tv_post);
        ForumManagerActivity mine = next(again, ForumManagerActivity.class);
        assertTrue(shows(mine, "我的第一帖"));
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    @Config(qualifiers = "w360dp-h640dp")
    public void aMemberPinsANewPostWithAFreePin() throws Exception {
        member("13813000012");
        MainActivity main = community();
        PreviewPostActivity preview = publish(main, "会员置顶帖", "置顶内容");
        // A member publishing a post is offered 3 free pins.
        assertEquals("会员免费置顶剩余3次", ((TextView) published().findViewById(R.id.tv_free_time)).getText().toString());
        tap(published().findViewById(R.id.tv_top));
        PostTopSettingActivity pin = next(preview, PostTopSettingActivity.class);
        assertTrue(showsPart(pin, "(会员免费，剩余3条)"));
        pickFreeBatch(pin);
        shot(pin, "community-pin");
        touch(pin.findViewById(R.id.tv_pay));
        assertTrue(toast("置顶成功"));
        // A free pin sets isTop to 2; the unpaid flow below leaves it at 0.
        assertEquals(2, lastPost().get("isTop").getAsInt());
        assertTrue(shows(community(), "会员置顶帖"));
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    @Config(qualifiers = "w360dp-h640dp")
    public void withoutFreePinsThePayScreenOpensAndThePostStaysUnpinned() throws Exception {
        signIn("13813000013");
        MainActivity main = community();
        PreviewPostActivity preview = publish(main, "普通置顶帖", "想置顶");
        tap(published().findViewById(R.id.tv_top));
        PostTopSettingActivity pin = next(preview, PostTopSettingActivity.class);
        // Without membership the pin screen asks for a payment of 5.
        assertTrue(shows(pin, "确认支付5元"));
        touch(pin.findViewById(R.id.tv_pay));
        // Paying before a time slot is picked is refused.
        assertTrue(toast("请选择置顶时间段"));
        pickFreeBatch(pin);
        shot(pin, "community-pin-unpaid");
        touch(pin.findViewById(R.id.tv_pay));
        Intent pay = waitForStart(pin);
        assertEquals(PayActivity.class.getName(), pay.getComponent().getClassName());
        // The pay screen is told what is bought through the buyType extra.
        assertEquals("POSTTOP", pay.getStringExtra("buyType"));
        assertEquals(0, lastPost().get("isTop").getAsInt());
    }

    /** The first free slot of either date touched: it and 确认支付 lie on the screen, and the slot shows picked. */
    static void pickFreeBatch(PostTopSettingActivity pin) {
        GridView first = pin.findViewById(R.id.gv_first_time);
        assertTrue(waitFor(() -> first.getAdapter().getCount() > 0));
        View pay = pin.findViewById(R.id.tv_pay);
        int[] at = new int[2];
        pay.getLocationInWindow(at);
        // The pay button's bottom must lie within the root's height, so it can be reached without
        // scrolling on the 640dp-high screen.
        assertTrue(pay.isShown() && at[1] + pay.getHeight() <= root(pin).getHeight());
        for (GridView grid : new GridView[] {first, pin.findViewById(R.id.gv_second_time)}) {
            // isEnabled marks a free slot; a grid that is not shown is skipped by the loop
            // condition.
            for (int i = 0; grid.isShown() && i < grid.getAdapter().getCount(); i++) {
                if (grid.getAdapter().isEnabled(i)) {
                    // getChildAt(i) is adapter position i only while the grid is unscrolled; the
                    // bounds check below also requires the slot to be inside the grid and on
                    // screen.
                    View slot = grid.getChildAt(i);
                    slot.getLocationInWindow(at);
                    assertTrue(slot.getBottom() <= grid.getHeight() && at[1] + slot.getHeight() <= root(pin).getHeight());
                    touch(slot);
                    // The pick must show both as the grid's checked position and as the slot
                    // label's activated state.
                    assertEquals(i, grid.getCheckedItemPosition());
                    assertTrue(slot.findViewById(R.id.tv_top_time_quantum).isActivated());
                    return;
                }
            }
        }
        throw new AssertionError("no free batch");
    }

    /** The next screen the activity opened (intents without a component, such as a web link, are passed over). */
    static Intent waitForStart(Activity activity) {
        Intent[] started = new Intent[1];
        // Each poll takes one intent off the queue; one without a component is dropped and the
        // next poll tries the following intent.
        assertTrue(waitFor(() -> (started[0] = shadowOf(activity).getNextStartedActivity()) != null
                && started[0].getComponent() != null));
        return started[0];
    }

    /** The list row showing the text: its view of that id. */
    static View inRow(Activity activity, String text, int id) {
        assertTrue("no " + text, shows(activity, text));
        View view = find(root(activity), text);
        // Climbs from the text to the first ancestor holding the id, which for a list is the
        // text's own row, so another row's view of that id is not returned; if no ancestor holds
        // it, the climb ends in an exception.
        while (view.findViewById(id) == null) {
            view = (View) view.getParent();
        }
        return view.findViewById(id);
    }

    /** What another user does through the server: a form with the JSON "data" field. */
    static void serverPost(String path, String json) throws Exception {
        // The server's base address comes from the moku.server system property, and NO_PROXY sends
        // the request straight to it.
        java.net.HttpURLConnection http = (java.net.HttpURLConnection) new java.net.URL(System.getProperty("moku.server") + path)
                .openConnection(java.net.Proxy.NO_PROXY);
        http.setDoOutput(true);
        http.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
        // The body is a form with one field, data, holding the JSON URL-encoded as UTF-8.
        http.getOutputStream().write(("data=" + java.net.URLEncoder.encode(json, "UTF-8")).getBytes("UTF-8"));
        assertEquals(200, http.getResponseCode());
        // Opening and closing the response body completes the exchange after the 200 check.
        http.getInputStream().close();
    }

    @Test
    public void myPostIsDeletedFromMyPosts() {
        UserInfo me = signIn("13813000021");
        int id = addPost(me.getUserid(), "要删除的帖子", "过时的内容");
        MainActivity main = community();
        menu(main, R.id.tv_post);
        ForumManagerActivity mine = next(main, ForumManagerActivity.class);
        // The row's delete button is pressed and its confirm dialog answered.
        tap(inRow(mine, "要删除的帖子", R.id.delete));
        answer("是");
        assertTrue(toast("删除成功"));
        assertTrue(waitFor(() -> find(root(mine), "要删除的帖子") == null));
        // The post is gone from the store, not only from the list.
        assertEquals(null, post(id));
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    @Config(qualifiers = "w360dp-h640dp")
    public void anotherUsersPageShowsTheirPostsAndFollowsThem() {
        UserInfo me = signIn("13813000022");
        CommunityDetailActivity detail = detail(13003);
        assertTrue(shows(detail, "淘宝美工阿青"));
        tap(detail.findViewById(R.id.img_avatar));
        OtherPersonalCenterActivity other = next(detail, OtherPersonalCenterActivity.class);
        assertTrue(shows(other, "主图怎么做才有点击率"));
        shot(other, "community-other");
        touch(find(root(other), "主图怎么做才有点击率"));
        // Touching a row starts the detail screen with that post's int id.
        assertEquals(13003, shadowOf(other).getNextStartedActivity().getIntExtra("id", 0));
        assertTrue(shows(other, "+关注"));
        tap(other.findViewById(R.id.tv_fatie));
        assertTrue(shows(other, "已关注"));
        assertTrue(store().forumMarks.contains("follow:" + me.getUserid() + ":13102"));
        // A newly started page for the same user also shows the follow, so it is read back from
        // the server.
        assertTrue(shows(start(OtherPersonalCenterActivity.class, new Intent().putExtra("userid", 13102)), "已关注"));
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    @Config(qualifiers = "w360dp-h640dp")
    public void aFollowedUserIsRemovedAndAFanFollowedBack() throws Exception {
        UserInfo me = signIn("13813000023");
        store().forumMarks.add("follow:" + me.getUserid() + ":13101");
        MainActivity main = community();
        menu(main, R.id.tv_attention);
        AttentionActivity following = next(main, AttentionActivity.class);
        readsNormally(following, "墨客小编");
        // a pull to refresh lists them again, with one divider between rows as before
        following.onRefresh();
        readsNormally(following, "墨客小编");
        assertEquals(1, ((RecyclerView) following.findViewById(R.id.recyclerView)).getItemDecorationCount());
        // The row's textView is its follow button; answering the dialog removes the follow.
        tap(inRow(following, "墨客小编", R.id.textView));
        answer("是");
        assertTrue(waitFor(() -> !store().forumMarks.contains("follow:" + me.getUserid() + ":13101")));
        assertTrue(shows(following, "关注"));

        menu(main, R.id.tv_fans);
        MyFansActivity fans = next(main, MyFansActivity.class);
        // no fans yet; one who follows afterwards shows on a pull to refresh
        assertTrue(waitFor(() -> visible(root(fans), R.id.recyclerView) == null));
        // Marks name the follower first, so this makes 13102 a fan of the signed-in user.
        store().forumMarks.add("follow:13102:" + me.getUserid());
        fans.onRefresh();
        readsNormally(fans, "淘宝美工阿青");
        shot(fans, "community-fans");
        TextView back = (TextView) inRow(fans, "淘宝美工阿青", R.id.textView);
        // A fan not yet followed back shows the plain "关注" word on the button.
        assertEquals("关注", back.getText().toString());
        tap(back);
        assertTrue(shows(fans, "已关注"));
        assertTrue(store().forumMarks.contains("follow:" + me.getUserid() + ":13102"));
    }

    @Test
    public void aFavouriteOpensItsPostAndIsDeleted() {
        UserInfo me = signIn("13813000024");
        // Favourite marks put the post first and the user second, the reverse of follow marks.
        store().forumMarks.add("collect:13002:" + me.getUserid());
        MainActivity main = community();
        menu(main, R.id.tv_collect);
        CollectionActivity favourites = next(main, CollectionActivity.class);
        click(favourites, "双十二海报模板征集");
        assertEquals(13002, shadowOf(favourites).getNextStartedActivity().getIntExtra("id", 0));
        tap(inRow(favourites, "双十二海报模板征集", R.id.iv_delete));
        answer("是");
        assertTrue(toast("删除成功"));
        assertTrue(waitFor(() -> find(root(favourites), "双十二海报模板征集") == null));
        assertFalse(store().forumMarks.contains("collect:13002:" + me.getUserid()));
    }

    @Test
    public void aReplyToMyPostMarksTheTabThenIsListedAnsweredAndOpensItsPost() throws Exception {
        UserInfo me = signIn("13813000025");
        int id = addPost(me.getUserid(), "我的提问", "怎么做长图？");
        // Another user's reply to the signed-in user's post, sent the way a second client would.
        serverPost("/forum/forum_post_api/replyOne.json", "{\"post_id\":\"" + id + "\",\"user_id\":\"13103\",\"content\":\"用拼图工具\"}");
        MainActivity main = community();
        assertTrue(waitFor(() -> "1".contentEquals(((TextView) main.findViewById(R.id.tv_message_count)).getText())));
        assertEquals(View.VISIBLE, main.findViewById(R.id.iv_msg_point).getVisibility());

        menu(main, R.id.rl_msg);
        ForumMsgActivity messages = next(main, ForumMsgActivity.class);
        assertTrue(shows(messages, "用拼图工具"));
        tap(inRow(messages, "用拼图工具", R.id.tv_huifu));
        type("谢谢，试试看");
        assertTrue(toast("评论成功"));
        // tv_huifus becomes visible in the answered message's row.
        assertTrue(waitFor(() -> inRow(messages, "用拼图工具", R.id.tv_huifus).getVisibility() == View.VISIBLE));
        JsonObject answered = store().forumMessages.get(store().forumMessages.size() - 1);
        assertEquals(13103, answered.get("replyUserId").getAsInt());
        assertEquals("谢谢，试试看", answered.get("content").getAsString());

        tap(inRow(messages, "用拼图工具", R.id.tv));
        assertEquals(id, shadowOf(messages).getNextStartedActivity().getIntExtra("id", 0));
        MainActivity later = community();
        // A main screen opened after the messages were read shows no unread count.
        assertTrue(waitFor(() -> later.findViewById(R.id.tv_message_count).getVisibility() == View.GONE));
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    @Config(qualifiers = "w360dp-h640dp")
    public void theTabsPostMenuAndBackButtonsShowAWordAndTakeATouchAndTheUnreadCountStandsBesideItsLabel() throws Exception {
        UserInfo me = signIn("13813000027");
        int id = addPost(me.getUserid(), "等回复的帖子", "正文");
        serverPost("/forum/forum_post_api/replyOne.json", "{\"post_id\":\"" + id + "\",\"user_id\":\"13103\",\"content\":\"来了\"}");
        MainActivity main = community();
        TextView count = main.findViewById(R.id.tv_message_count);
        assertTrue(waitFor(() -> "1".contentEquals(count.getText())));
        shot(main, "community-tab");
        TextView label = find(main.findViewById(R.id.rl_message), "消息");
        int[] at = new int[2];
        int[] in = new int[2];
        label.getLocationInWindow(at);
        count.getLocationInWindow(in);
        // The right end of the label's first line, in window coordinates, must not pass the left
        // end of the count's text: a label at x 100 with no padding and a line ending at 28 ends
        // at 128, so a count text starting at 130 passes and one at 120 fails.
        assertTrue(at[0] + label.getTotalPaddingLeft() + label.getLayout().getLineRight(0)
                <= in[0] + count.getTotalPaddingLeft() + count.getLayout().getLineLeft(0));

        touch(labelled(main.findViewById(R.id.ivFatie), "发帖"));
        assertEquals(PostingActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        touch(labelled(main.findViewById(R.id.iv_menu), "菜单"));
        android.widget.PopupWindow menu = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(menu.isShowing());
        menu.dismiss();
        // each page's back goes to the tab shown before
        for (int page : new int[]{R.id.rl_choiceness, R.id.rl_newest, R.id.rl_mine}) {
            // Another tab is selected first, so back has a different tab to return to.
            main.mTabHost.setCurrentTab(0);
            main.mTabHost.setCurrentTabByTag("community");
            settle(200);
            tap(main.findViewById(page));
            View back = visible(root(main), R.id.iv_back);
            assertTrue(back.getWidth() > 0 && ((ImageView) back).getDrawable() != null);
            touch(back);
            assertEquals(0, main.mTabHost.getCurrentTab());
        }
    }

    /** Each row of the shown list is shorter than half the screen: its picture has a bounded size. */
    static void rowsFit(Activity activity) {
        // Only laid-out rows are checked: on the 640dp-high screen each must be under half the
        // root's height.
        RecyclerView list = (RecyclerView) visible(root(activity), R.id.recyclerView);
        for (int i = 0; i < list.getChildCount(); i++) {
            assertTrue(list.getChildAt(i).getHeight() < root(activity).getHeight() / 2);
        }
    }

    /** The shown text's view spans most of the screen, not one character. */
    static void readsNormally(Activity activity, String text) {
        assertTrue("no " + text, shows(activity, text));
        // More than half the root's width: on the 360dp-wide screen the text view must be wider
        // than 180dp, which a view one character wide would not be.
        assertTrue(text, find(root(activity), text).getWidth() > root(activity).getWidth() / 2);
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    @Config(qualifiers = "w360dp-h640dp")
    public void theMessageAndMineTabsShowTheForumMessagesAndMyPostsAndAGuestIsAskedToSignIn() throws Exception {
        MainActivity guest = community();
        // Both the message and mine tabs send a guest to sign in.
        tap(guest.findViewById(R.id.rl_message));
        assertEquals(LoginActivity.class.getName(), shadowOf(guest).getNextStartedActivity().getComponent().getClassName());
        tap(guest.findViewById(R.id.rl_mine));
        assertEquals(LoginActivity.class.getName(), shadowOf(guest).getNextStartedActivity().getComponent().getClassName());

        UserInfo me = signIn("13813000026");
        int id = addPost(me.getUserid(), "我的店铺开张了", "欢迎光临");
        serverPost("/forum/forum_post_api/replyOne.json", "{\"post_id\":\"" + id + "\",\"user_id\":\"13103\",\"content\":\"恭喜开张\"}");
        MainActivity main = community();
        tap(main.findViewById(R.id.rl_message));
        assertTrue(shows(main, "恭喜开张"));
        shot(main, "community-message");
        readsNormally(main, "恭喜开张");
        tap(main.findViewById(R.id.rl_mine));
        assertTrue(shows(main, "我的店铺开张了"));
        shot(main, "community-mine");
        readsNormally(main, "粉丝  (0)");
        touch(labelled(visible(root(main), R.id.iv_fatie), "发帖"));
        assertEquals(PostingActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        touch(labelled(inRow(main, "我的店铺开张了", R.id.iv_stick), "置顶"));
        // The pin screen gets the post id as a String extra named "POSTID", unlike the detail
        // screen's int "id".
        assertEquals(String.valueOf(id), shadowOf(main).getNextStartedActivity().getStringExtra("POSTID"));
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    @Config(qualifiers = "w360dp-h640dp")
    public void rowsWithAPictureFitTheScreenAndANewestRowOpensItsPost() throws Exception {
        MainActivity main = community();
        readsNormally(main, "主图怎么做才有点击率");
        // Checked on the featured list and again on the newest list, since both show rows with
        // pictures.
        rowsFit(main);
        shot(main, "community-featured");
        tap(main.findViewById(R.id.rl_newest));
        readsNormally(main, "新手开店求推荐工具");
        readsNormally(main, "主图怎么做才有点击率");
        rowsFit(main);
        shot(main, "community-newest");
        click(main, "新手开店求推荐工具");
        CommunityDetailActivity detail = next(main, CommunityDetailActivity.class);
        assertTrue(shows(detail, "刚开店，做详情页用什么工具比较快？"));
    }
}
