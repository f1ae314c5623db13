/*
 * Covers the screens built around messages. MessageActivity lists system messages with a badge on
 * the home screen, and each message's jumpType picks the screen it opens. The copywriting library
 * shows new-category marks, copying and photo picking. Further tests cover app sharing, the older
 * copywriting, message-list and message-centre screens, and FeedsBusiness posting and paging
 * feeds. Tests add messages or notices to MokuServer's store and remove them again afterwards, so
 * later tests see the store as before. newMarks reads ArticalActivity's private categoryNames by
 * reflection, answer turns a list into a Retrofit callback, and notice builds one notice record.
 */
package com.jalrodex.moku.oldtemplate;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import com.jalrodex.moku.AppTestBase;
import com.jalrodex.moku.R;
import com.jalrodex.moku.Utils.SharedPrefsUtils;
import com.jalrodex.moku.activity.ArticalActivity;
import com.jalrodex.moku.activity.CopyWriterAction;
import com.jalrodex.moku.activity.MainActivity;
import com.jalrodex.moku.activity.MessageActivity;
import com.jalrodex.moku.activity.MsgCentreAction;
import com.jalrodex.moku.activity.MsgListActivity;
import com.jalrodex.moku.activity.ShareAppActivity;
import com.jalrodex.moku.activity.OrderTemplateActivity;
import com.jalrodex.moku.activity.PersonalStickerActivity;
import com.jalrodex.moku.activity.PersonalWaterMarketActivity;
import com.jalrodex.moku.activity.TemplateActivity;
import com.jalrodex.moku.activity.ToolActivity;
import com.jalrodex.moku.activity.WebViewActivity;
import com.jalrodex.moku.base.BaseListFragment;
import com.jalrodex.moku.model.MsgCentreResult;
import com.jalrodex.moku.bean.MessageBean;
import com.jalrodex.moku.model.FeedsResponse;
import com.jalrodex.moku.model.MsgDataBase;
import com.jalrodex.moku.rest.FeedsBusiness;

import com.activeandroid.b.d;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.jalrodex.moku.activity.SchemaManagerActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;
import server.MokuServer;

import java.io.File;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

/** System messages, the copywriting library, sharing the app and the older message screens. */
public class MessagesTest extends AppTestBase {

    @Test
    public void homeBadgeShowsNewMessagesAndClearsOnceTheyAreRead() {
        MainActivity main = start(MainActivity.class);
        View badge = main.findViewById(R.id.tv_number);
        // The badge is checked only once the new message's title shows on the main screen, and the
        // settle gives the badge time to update after that.
        assertTrue(waitFor(() -> Screens.shows(main, "新品上架：双十二海报模板")));
        settle(500);
        assertEquals(View.VISIBLE, badge.getVisibility());
        // Tapping iv_msg hides the badge straight away, before MessageActivity has loaded
        // anything.
        main.findViewById(R.id.iv_msg).performClick();
        assertEquals(View.GONE, badge.getVisibility());
        assertEquals(MessageActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());

        MessageActivity messages = start(MessageActivity.class);
        ListView list = messages.findViewById(R.id.lv_meg);
        assertTrue(waitFor(() -> list.getAdapter().getCount() >= 2));
        // newest first; showing it records it as read
        TextView title = Screens.row(list, 0).findViewById(R.id.tv_msg_title);
        assertEquals("新模板上线", title.getText().toString());
        // A non-empty MESSAGE_LAST_TIME shows a read time was stored; the fresh MainActivity below
        // then keeps its badge hidden.
        assertFalse(SharedPrefsUtils.getDefaultString(messages, "MESSAGE_LAST_TIME", "").isEmpty());

        MainActivity again = start(MainActivity.class);
        assertTrue(waitFor(() -> again.findViewById(R.id.tv_number).getVisibility() == View.GONE));
    }

    @Test
    public void theNewTemplatesMessageOpensItsCategory() {
        MainActivity main = start(MainActivity.class);
        main.findViewById(R.id.iv_msg).performClick();
        // The Intent from the badge tap is reused, so MessageActivity runs with exactly the extras
        // the main screen gives it.
        MessageActivity messages = start(MessageActivity.class, shadowOf(main).getNextStartedActivity());
        ListView list = messages.findViewById(R.id.lv_meg);
        assertTrue(waitFor(() -> list.getAdapter().getCount() >= 2));
        assertEquals("新模板上线", ((MessageBean) list.getAdapter().getItem(0)).title);
        // The '新模板上线' message opens TemplateActivity with categoryID '1'.
        list.performItemClick(Screens.row(list, 0), 0, 0);
        Intent opened = shadowOf(messages).getNextStartedActivity();
        assertEquals(TemplateActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals("1", opened.getStringExtra("categoryID"));
    }

    @Test
    public void eachMessageKindOpensItsTarget() {
        // Each row holds a jumpType, a jumpProp and the expected activity; the empty jumpType must
        // start nothing, hence the null.
        String[][] kinds = {
                {"WEBVIEW", "https://app.example/news.htm", WebViewActivity.class.getName()},
                {"TEMPLATE", "", TemplateActivity.class.getName()},
                {"CLOUD", "", MainActivity.class.getName()},
                {"COPYLIBRARY", "", ArticalActivity.class.getName()},
                {"EXCLUSIVE", "", OrderTemplateActivity.class.getName()},
                {"WATERMARK", "", PersonalWaterMarketActivity.class.getName()},
                {"PASTER", "", PersonalStickerActivity.class.getName()},
                {"", "", null}};
        List<JsonObject> messages = MokuServer.get().store().messages;
        List<JsonObject> added = new ArrayList<>();
        long now = System.currentTimeMillis();
        for (String[] kind : kinds) {
            JsonObject message = new JsonObject();
            // Ids and titles are built from the kind, so the empty kind gets id 'k' and title
            // 'kind '.
            message.addProperty("id", "k" + kind[0]);
            message.addProperty("title", "kind " + kind[0]);
            message.addProperty("context", "");
            message.addProperty("icon", "msg/kind.png");
            message.addProperty("time", String.valueOf(now));
            message.addProperty("jumpType", kind[0]);
            message.addProperty("jumpProp", kind[1]);
            message.addProperty("jumpMode", "");
            added.add(message);
        }
        messages.addAll(added);
        // try/finally removes the added messages even when an assertion fails, leaving the store's
        // usual messages for other tests.
        try {
            start(MainActivity.class);
            MessageActivity screen = start(MessageActivity.class);
            ListView list = screen.findViewById(R.id.lv_meg);
            assertTrue(waitFor(() -> list.getAdapter().getCount() >= kinds.length));
            for (String[] kind : kinds) {
                // Rows are found by title instead of position because where they fall depends on
                // the other messages in the list.
                int position = 0;
                while (!("kind " + kind[0]).equals(((MessageBean) list.getAdapter().getItem(position)).title)) {
                    position++;
                }
                // performItemClick with a null view still passes the position to the list's item
                // click listener.
                list.performItemClick(null, position, 0);
                Intent opened = shadowOf(screen).getNextStartedActivity();
                // The kind is the assertion message, so a failure names the jumpType that opened
                // the wrong screen.
                assertEquals(kind[0], kind[2], opened == null ? null : opened.getComponent().getClassName());
            }
        } finally {
            messages.removeAll(added);
        }
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    @Config(qualifiers = "w360dp-h640dp")
    public void copywritingShowsCategoriesWithNewMarksAndCopiesATextToTheClipboard() throws Exception {
        start(MainActivity.class);
        ArticalActivity artical = start(ArticalActivity.class);
        ViewPager pager = artical.findViewById(R.id.vp_content);
        // On a first visit there are three category pages, and newMarks lists '1' and '2' as new.
        assertTrue(waitFor(() -> pager.getAdapter().getCount() == 3));
        assertEquals("节日促销", pager.getAdapter().getPageTitle(1));
        assertEquals(List.of("1", "2"), newMarks(artical));

        pager.setCurrentItem(1);
        assertTrue(waitFor(() -> Screens.shows(artical, "双十二狂欢，全场五折起，手慢无！")));
        // The copy button sits in the row that holds the text, so the row is the text view's
        // parent.
        View row = (View) Screens.text(artical.getWindow().getDecorView(), "双十二狂欢，全场五折起，手慢无！").getParent();
        // a list that starts to load shows the refresh spinner
        View refresh = row;
        // Walks up from the row to the SwipeRefreshLayout hosting the list;
        // FragmentManager.findFragment then returns the fragment that owns that view.
        while (!(refresh instanceof SwipeRefreshLayout)) {
            refresh = (View) refresh.getParent();
        }
        ((BaseListFragment<?>) FragmentManager.findFragment(refresh)).showLoading();
        settle(50);
        assertTrue(((SwipeRefreshLayout) refresh).isRefreshing());
        shot(artical, "copywriting-loading");
        // tv_copy fills the clipboard and leaves a dialog showing, which is the menu used next.
        row.findViewById(R.id.tv_copy).performClick();
        ClipboardManager clipboard = (ClipboardManager) artical.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("双十二狂欢，全场五折起，手慢无！", clipboard.getPrimaryClip().getItemAt(0).getText().toString());

        // then on to pictures: the picked ones open the photo editor with the text
        View menu = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        Screens.text(menu, "去配图").performClick();
        // getNextStartedActivityForResult gives the pending picker request so that receiveResult
        // can answer it with RESULT_OK.
        Intent picker = shadowOf(artical).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_GET_CONTENT, picker.getAction());
        // The result needs a real file URI; an empty file is enough for the editor launch to count
        // one image.
        File photo = new File(artical.getCacheDir(), "photo.png");
        photo.createNewFile();
        shadowOf(artical).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        // ToolActivity receives the copied text as 'name' and the picked file in the 'images'
        // list.
        Intent tool = shadowOf(artical).getNextStartedActivity();
        assertEquals(ToolActivity.class.getName(), tool.getComponent().getClassName());
        assertEquals("双十二狂欢，全场五折起，手慢无！", tool.getStringExtra("name"));
        assertEquals(1, tool.getStringArrayListExtra("images").size());

        // seen counts are kept: the next visit marks nothing
        ArticalActivity again = start(ArticalActivity.class);
        ViewPager pager2 = again.findViewById(R.id.vp_content);
        assertTrue(waitFor(() -> pager2.getAdapter().getCount() == 3));
        assertTrue(newMarks(again).isEmpty());
    }

    @SuppressWarnings("unchecked")
    private static List<String> newMarks(ArticalActivity activity) throws Exception {
        // categoryNames is private, so setAccessible is needed before reading it.
        Field field = ArticalActivity.class.getDeclaredField("categoryNames");
        field.setAccessible(true);
        return (List<String>) field.get(activity);
    }

    @Test
    public void sharingTheAppReportsTheShareNotCompleted() {
        ShareAppActivity share = start(ShareAppActivity.class);
        Screens.click(share.findViewById(R.id.iv_share_app));
        // The toast is matched with contains, so any text that includes '分享失败' passes.
        assertTrue(waitFor(() -> Screens.toast() != null && Screens.toast().contains("分享失败")));
    }

    @Test
    public void olderCopywritingScreenListsTheServersTexts() {
        CopyWriterAction copy = start(CopyWriterAction.class);
        assertTrue(waitFor(() -> Screens.shows(copy, "好货不等人，下单立减二十元")));
        assertTrue(Screens.shows(copy, "感谢老顾客的支持，晒单返现五元"));
    }

    @Test
    public void olderMessageListShowsTheMessagesOfItsType() {
        // MsgItem is an inner class, so building it needs a MsgCentreResult instance; only typeId
        // and typeName are set.
        MsgCentreResult.MsgItem item = new MsgCentreResult().new MsgItem();
        item.typeId = 1;
        item.typeName = "文案更新";
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MsgListActivity.class).putExtra("MsgItem", item);
        MsgListActivity list = start(MsgListActivity.class, intent);
        assertTrue(waitFor(() -> Screens.shows(list, "文案库新增：年终清仓文案")));
    }

    @Test
    public void aPostedFeedComesBackFirstAndMoreGoesOnFromTheLastShown() {
        List<JsonObject> sent = new ArrayList<>();
        // The callback receives the server's JSON answer, whose data.res flag must be true.
        FeedsBusiness.upload("7", "新品到店，欢迎选购", "小王", "摩库官方", "13800000009", null, answer(sent));
        assertTrue(waitFor(() -> !sent.isEmpty()));
        assertTrue(sent.get(0).getAsJsonObject("data").get("res").getAsBoolean());

        List<FeedsResponse> feeds = new ArrayList<>();
        // The refreshed feed lists the newly posted text first.
        FeedsBusiness.refreshFeeds(answer(feeds));
        assertTrue(waitFor(() -> !feeds.isEmpty()));
        List<FeedsResponse.FeedItem> list = feeds.get(0).feedsList;
        assertEquals("新品到店，欢迎选购", list.get(0).info.desc);
        // getMoreFeeds returns its result directly. From the second-to-last shown node it yields
        // exactly one item, which is the last node shown.
        FeedsResponse more = FeedsBusiness.getMoreFeeds(list.get(list.size() - 2).nodeId);
        assertEquals(1, more.feedsList.size());
        assertEquals(list.get(list.size() - 1).nodeId, more.feedsList.get(0).nodeId);
    }

    private static <T> Callback<T> answer(List<T> into) {
        // Each success is appended to the list that waitFor polls; a failure throws AssertionError
        // carrying the RetrofitError.
        return new Callback<T>() {
            @Override
            public void success(T t, Response response) {
                into.add(t);
            }

            @Override
            public void failure(RetrofitError error) {
                throw new AssertionError(error);
            }
        };
    }

    @Test
    public void messageCentreKeepsNoticesPublishedAfterTheFirstVisitAndMarksThemReadWhenOpened() {
        // A first visit is made before the notices exist, and the two notices are then timed one
        // and two seconds later. This matches the rule that only notices published after that
        // visit are kept.
        start(MsgCentreAction.class);
        settle(300);
        // Notice times are in seconds, hence the division of the millisecond clock by 1000.
        long now = System.currentTimeMillis() / 1000;
        List<JsonObject> notices = MokuServer.get().store().notices;
        // The store's notices are replaced by exactly these two and cleared again at the end.
        notices.clear();
        notices.add(notice(1, now + 1, "{\"type\": \"modelList\", \"name\": \"促销\"}", "双十二模板已上线"));
        notices.add(notice(2, now + 2, "{\"type\": \"cloud\"}", "团队云盘新功能"));
        MsgCentreAction second = start(MsgCentreAction.class);
        assertTrue(waitFor(() -> new d().a(MsgDataBase.class).d().size() == 2));
        // the visit that fetched them lists them too
        assertTrue(waitFor(() -> ((ListView) second.findViewById(R.id.msg_list)).getAdapter().getCount() == 2));

        // A later visit lists the two kept notices without waiting, newest first, so row 0 is the
        // cloud notice timed now + 2.
        MsgCentreAction again = start(MsgCentreAction.class);
        ListView list = again.findViewById(R.id.msg_list);
        assertEquals(2, list.getAdapter().getCount());
        assertNotNull(Screens.text(Screens.row(list, 0), "团队云盘新功能"));
        // Position 1 is the earlier modelList notice, and opening it starts SchemaManagerActivity.
        list.performItemClick(null, 1, 0);
        assertEquals(1, new d().a(MsgDataBase.class).a("flag=?", "false").d().size());
        assertEquals(SchemaManagerActivity.class.getName(), shadowOf(again).getNextStartedActivity().getComponent().getClassName());
        notices.clear();
    }

    private static JsonObject notice(int id, long time, String jump, String message) {
        // The jump is parsed into a JSON element rather than stored as a string, so the app
        // receives it as a nested object.
        JsonObject notice = new JsonObject();
        notice.addProperty("id", id);
        notice.addProperty("icon", "http://img.example/notice/" + id + ".png");
        notice.addProperty("message", message);
        notice.addProperty("time", time);
        notice.add("jump", JsonParser.parseString(jump));
        return notice;
    }
}
