/*
 * Robolectric tests drive the app's wiki screens against the local MokuServer, whose Store each
 * test reads and sometimes seeds directly: the home entry, team detail, search and its history,
 * the creation forms and drafts, my wiki, a member's wiki and the team wiki pick. A test starts a
 * screen, taps a view, takes the intent that tap recorded on the activity's shadow, and starts the
 * next screen from that intent. It then waits for the text it expects to appear. The static
 * helpers at the end find views by text, click list rows, scroll RecyclerViews, read the custom
 * toast and the latest dialog, and build detail intents and entry JSON.
 */
package com.jalrodex.moku.wiki;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.gson.JsonObject;
import com.jalrodex.moku.AppTestBase;
import com.jalrodex.moku.R;
import com.jalrodex.moku.Utils.BrandSaveUtils;
import com.jalrodex.moku.Utils.MessageUtils;
import com.jalrodex.moku.activity.BrandResultActivity;
import com.jalrodex.moku.activity.BuildBrandActivity;
import com.jalrodex.moku.activity.BuildEntryActivity;
import com.jalrodex.moku.activity.BuildWikipediaActivity;
import com.jalrodex.moku.activity.LoginActivity;
import com.jalrodex.moku.activity.MainActivity;
import com.jalrodex.moku.activity.MemberWikiActivity;
import com.jalrodex.moku.activity.MyAttentionWikiActivity;
import com.jalrodex.moku.activity.MyWikipediaActivity;
import com.jalrodex.moku.activity.SearchActivity;
import com.jalrodex.moku.activity.SearchResultActivity;
import com.jalrodex.moku.activity.SubmitWikiInfoActivity;
import com.jalrodex.moku.activity.TeamBaikeActivity;
import com.jalrodex.moku.activity.WechatBusinessActicity;
import com.jalrodex.moku.activity.WikiTeamDetailActivity;
import com.jalrodex.moku.bean.HistorySearch;
import com.jalrodex.moku.bean.UserInfo;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.util.Arrays;
import java.util.List;
import java.util.Set;

import server.MokuServer;
import server.Store;

/**
 * Each test that signs in uses its own phone number, and the server marks and entries it checks
 * are keyed by that user's id.
 */
public class WikiTest extends AppTestBase {

    /** The app keeps one toast for good: one of an earlier test's application would not be seen. */
    @Before
    public void freshToast() throws Exception {
        // The field is private and static, so it needs setAccessible, and set takes a null target
        // object.
        Field toast = MessageUtils.class.getDeclaredField("toast");
        toast.setAccessible(true);
        toast.set(null, null);
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    @Config(qualifiers = "w360dp-h640dp")
    public void homesWikiEntryOpensTheCategoriesAndAnEntryShowsItsSectionsAndComments() {
        // The fixed 360x640dp qualifier and NATIVE graphics give real layout and drawing, so line
        // counts, view positions and snapshots are measured on a known screen size.
        MainActivity main = start(MainActivity.class);
        // home's entry grids show pictures only: the wiki is the second entry of the row 营销素材
        assertTrue(waitFor(() -> find(main, "制作工具") != null));
        // The home list is found as the ListView that holds the tool row's text. Selecting its
        // last row scrolls the lower rows into view so the marketing row gets laid out, which the
        // next wait confirms.
        ListView homeList = ancestor(find(main, "制作工具"), ListView.class);
        homeList.setSelection(homeList.getCount() - 1);
        assertTrue(waitFor(() -> find(main, "营销素材") != null));
        View row = find(main, "营销素材");
        // Climbs from the row's title text through its parents until one of them holds the entry
        // grid.
        while (row.findViewById(R.id.entry) == null) {
            row = (View) row.getParent();
        }
        GridView entries = row.findViewById(R.id.entry);
        // Clicks the grid's second child, passing 1 as both its position and its id.
        entries.performItemClick(entries.getChildAt(1), 1, 1);
        // getNextStartedActivity hands out each recorded start once, so a second call would return
        // the next start or null.
        Intent open = shadowOf(main).getNextStartedActivity();
        assertEquals(WechatBusinessActicity.class.getName(), open.getComponent().getClassName());

        WechatBusinessActicity wiki = start(WechatBusinessActicity.class, open);
        assertTrue(waitFor(() -> find(wiki, "山茶花护肤") != null));
        // Tapping the tab text must move the ViewPager to page 1, and that page's team list must
        // then load.
        clickItem(find(wiki, "团队"));
        assertEquals(1, ((ViewPager) wiki.findViewById(R.id.vp)).getCurrentItem());
        assertTrue(waitFor(() -> find(wiki, "青禾团队") != null));

        // The tapped title sits in a list row, so clickItem turns the tap into an item click on
        // its adapter.
        clickItem(find(wiki, "山茶花护肤"));
        Intent detail = shadowOf(wiki).getNextStartedActivity();
        assertEquals(WikiTeamDetailActivity.class.getName(), detail.getComponent().getClassName());
        WikiTeamDetailActivity entry = start(WikiTeamDetailActivity.class, detail);
        assertTrue(waitFor(() -> find(entry, "专注植物护肤十年的国货品牌") != null));
        // the header's title and a comment read in full, on one line each
        assertEquals(1, ((TextView) entry.findViewById(R.id.tv_wiki_name)).getLineCount());
        // snap receives the whole window and a name for this state of the screen.
        snap(entry.getWindow().getDecorView(), "wiki_entry_head");
        RecyclerView sections = entry.findViewById(R.id.rl_view);
        // scrollTo binds rows one at a time, so texts in sections below the first screen are still
        // reached.
        assertNotNull(scrollTo(sections, "品牌创立于云南，以山茶花油为核心原料。"));
        assertNotNull(scrollTo(sections, "李青"));
        // The full comment fits on one line, as the comment above asks.
        assertEquals(1, scrollTo(sections, "用了三年，很温和。").getLineCount());
        // The entry shows no link to load more comments.
        assertNull(find(entry, "查看更多评论"));
        snap(entry.getWindow().getDecorView(), "wiki_entry_comments");

        // sharing: the stand-in reports that it could not complete
        entry.onRightPicClick();
        // The toast text, leading space included, must match exactly.
        assertTrue(waitFor(() -> " 分享失败啦".equals(toast())));
    }

    @Test
    public void followingUnfollowingAndCommentingAnEntryReachTheServerAndShowInTheApp() {
        // signIn returns the signed-in user, whose id forms the server's mark keys.
        UserInfo me = signIn("13900001101");
        WikiTeamDetailActivity entry = start(WikiTeamDetailActivity.class, detailOf("2"));
        assertTrue(waitFor(() -> find(entry, "补水修护面膜品牌") != null));
        entry.findViewById(R.id.iv_wiki_attention_state).performClick();
        clickInDialog("确定");
        // marks holds the store's own Set, so the waits below see changes the server makes after
        // this line.
        Set<String> marks = MokuServer.get().store().wikiMarks;
        // Marks have the form "attention:<entry id>:<user id>", such as "attention:2:" followed by
        // the user's id.
        assertTrue(waitFor(() -> marks.contains("attention:2:" + me.getUserid())));

        RecyclerView sections = entry.findViewById(R.id.rl_view);
        // The comment input lives in the second-to-last row, and bt_send exists only once that row
        // is bound, so the test waits for it.
        sections.scrollToPosition(sections.getAdapter().getItemCount() - 2);
        assertTrue(waitFor(() -> entry.findViewById(R.id.bt_send) != null));
        TextView input = entry.findViewById(R.id.tv_edit_content);
        input.setText("面膜很好用");
        entry.findViewById(R.id.bt_send).performClick();
        assertTrue(waitFor(() -> scrollTo(sections, "面膜很好用") != null));
        // Sending a comment empties the input.
        assertEquals("", input.getText().toString());

        // the follow comes back in my follows
        MyAttentionWikiActivity follows = start(MyAttentionWikiActivity.class);
        // The followed entry 2 is listed by its name in the follows screen.
        assertTrue(waitFor(() -> find(follows, "禾木面膜") != null));

        // Scrolls back to the first row so the header's follow icon is bound again, and the short
        // settle lets it lay out.
        sections.scrollToPosition(0);
        settle(100);
        entry.findViewById(R.id.iv_wiki_attention_state).performClick();
        // A tap on an entry already followed asks to unfollow rather than to follow.
        assertNotNull(find(dialogContent(), "是否取消关注此团队?"));
        clickInDialog("确定");
        // Confirming removes the same attention mark from the server.
        assertTrue(waitFor(() -> !marks.contains("attention:2:" + me.getUserid())));
    }

    @Test
    public void aLikeShowsAtOnceAndReachesTheServerWhenTheEntryIsLeft() {
        UserInfo me = signIn("13900001107");
        // The controller is built here rather than through start so the test can end the screen's
        // lifecycle itself.
        ActivityController<WikiTeamDetailActivity> screen = Robolectric.buildActivity(WikiTeamDetailActivity.class, detailOf("3")).setup();
        WikiTeamDetailActivity entry = screen.get();
        assertTrue(waitFor(() -> find(entry, "三百人的微商团队") != null));
        entry.findViewById(R.id.tv_wiki_assent_count).performClick();
        settle(100);
        // The count reads 21 right after the tap, before anything on the server is checked.
        assertEquals("21", ((TextView) entry.findViewById(R.id.tv_wiki_assent_count)).getText().toString());
        // The praise mark is awaited only after destroy, which matches the claim that leaving the
        // entry sends the like.
        screen.pause().stop().destroy();
        assertTrue(waitFor(() -> MokuServer.get().store().wikiMarks.contains("praise:3:" + me.getUserid())));
    }

    @Test
    public void anEmptyCommentIsNotSentAndASignedOutFollowAsksForTheLogin() {
        // No sign-in happens here, so both actions run signed out.
        WikiTeamDetailActivity entry = start(WikiTeamDetailActivity.class, detailOf("3"));
        assertTrue(waitFor(() -> find(entry, "三百人的微商团队") != null));
        entry.findViewById(R.id.iv_wiki_attention_state).performClick();
        clickInDialog("确定");
        // Confirming a follow while signed out starts LoginActivity.
        assertEquals(LoginActivity.class.getName(), shadowOf(entry).getNextStartedActivity().getComponent().getClassName());

        RecyclerView sections = entry.findViewById(R.id.rl_view);
        sections.scrollToPosition(sections.getAdapter().getItemCount() - 2);
        assertTrue(waitFor(() -> entry.findViewById(R.id.bt_send) != null));
        // The comment count is taken before the tap, so an equal count after the 300 ms settle
        // shows nothing was posted.
        int comments = MokuServer.get().store().wikiComments.size();
        entry.findViewById(R.id.bt_send).performClick();
        // The refusal toast is already shown when the tap returns.
        assertEquals("请输入评论内容", toast());
        settle(300);
        assertEquals(comments, MokuServer.get().store().wikiComments.size());
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    @Config(qualifiers = "w360dp-h640dp")
    public void searchShowsHotWordsKeepsTheTermAndListsHitsWithRecommendations() {
        start(MainActivity.class);
        WechatBusinessActicity wiki = start(WechatBusinessActicity.class);
        wiki.findViewById(R.id.ll_search).performClick();
        Intent open = shadowOf(wiki).getNextStartedActivity();
        assertEquals(SearchActivity.class.getName(), open.getComponent().getClassName());

        SearchActivity search = start(SearchActivity.class, open);
        // Hot words, such as a team name, appear before anything is typed.
        assertTrue(waitFor(() -> find(search, "青禾团队") != null));
        ((EditText) search.findViewById(R.id.et_serch)).setText("山茶");
        search.findViewById(R.id.tv_serach).performClick();
        // The search term travels to the results screen as the SEARCHNAME extra.
        Intent results = shadowOf(search).getNextStartedActivity();
        assertEquals("山茶", results.getStringExtra("SEARCHNAME"));
        // The term stays shown on the search screen after searching.
        assertNotNull(find(search, "山茶"));
        // A newly started search screen shows it too, so the term was kept in history.
        assertNotNull(find(start(SearchActivity.class), "山茶"));

        SearchResultActivity result = start(SearchResultActivity.class, results);
        assertTrue(waitFor(() -> find(result, "山茶花护肤") != null && find(result, "相关推荐") != null));
        snap(result.getWindow().getDecorView(), "wiki_search_hits");
        clickItem(find(result, "山茶花护肤"));
        // Tapping the hit passes its id "1" to the detail screen as WIKIITEMID.
        assertEquals("1", shadowOf(result).getNextStartedActivity().getStringExtra("WIKIITEMID"));

        // no hits: the header stands above the first recommendation, not below it as a hit
        SearchResultActivity none = start(SearchResultActivity.class, new Intent(results).putExtra("SEARCHNAME", "没有这个词"));
        assertTrue(waitFor(() -> find(none, "相关推荐") != null));
        View header = find(none, "相关推荐");
        // The header's bottom must not be lower than the top of the ll_wiki_item beside it under
        // the same parent.
        assertTrue(header.getBottom() <= ((View) header.getParent()).findViewById(R.id.ll_wiki_item).getTop());
        snap(none.getWindow().getDecorView(), "wiki_search_none");
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    @Config(qualifiers = "w360dp-h640dp")
    public void theWikiHomesSearchCreateAndMyWikiAreSeenAndTapped() {
        start(MainActivity.class);
        signIn("13900001131");
        WechatBusinessActicity wiki = start(WechatBusinessActicity.class);
        assertTrue(waitFor(() -> find(wiki, "山茶花护肤") != null));
        snap(wiki.getWindow().getDecorView(), "wiki_home");
        // Each tap must start the screen named, compared by class name.
        assertEquals(SearchActivity.class.getName(), touch(wiki, R.id.ll_search));
        assertEquals(BuildWikipediaActivity.class.getName(), touch(wiki, R.id.iv_build));
        assertEquals(MyWikipediaActivity.class.getName(), touch(wiki, R.id.iv_my_wiki_center));
    }

    /** A finger's tap at the middle of the view, through the window; the screen it opens. */
    static String touch(Activity screen, int id) {
        // The tap goes through the base class's touch(View), not through performClick.
        touch(screen.findViewById(id));
        Intent next = shadowOf(screen).getNextStartedActivity();
        // Null means the tap started nothing.
        return next == null ? null : next.getComponent().getClassName();
    }

    @Test
    public void searchHistoryKeepsTheTwentyNewestTermsOnceEachAndRefusesAnEmptyTerm() {
        start(MainActivity.class);
        SearchActivity search = start(SearchActivity.class);
        EditText term = search.findViewById(R.id.et_serch);
        // A term of spaces only is refused with a toast and starts no results screen.
        term.setText("  ");
        search.findViewById(R.id.tv_serach).performClick();
        assertEquals("请输入搜索内容", toast());
        assertNull(shadowOf(search).getNextStartedActivity());
        // Searches 21 different terms, then searches 词21 again. With room for 20, 词1 drops out;
        // the repeated 词21 does not add a second row and stays newest. That leaves 20 rows, from
        // 词21 down to 词2.
        for (int i = 1; i <= 21; i++) {
            term.setText("词" + i);
            search.findViewById(R.id.tv_serach).performClick();
        }
        term.setText("词21");
        search.findViewById(R.id.tv_serach).performClick();
        // History is read straight from MainActivity's static database, newest time first.
        List<HistorySearch> kept = MainActivity.db.queryOrderBy(HistorySearch.class, "time desc");
        assertEquals(20, kept.size());
        assertEquals("词21", kept.get(0).getName());
        assertEquals("词2", kept.get(19).getName());
    }

    @Test
    public void creatingAWikiIsRefusedToANonMemberWithTheMemberDialog() {
        // Signed in but with no membership set, so the create button is refused.
        signIn("13900001102");
        BuildWikipediaActivity build = openBuild();
        build.findViewById(R.id.tv_build_brand).performClick();
        // The member dialog holds both the notice and the button to become a member, and no screen
        // is started.
        assertNotNull(find((View) dialogContent(), "创建百科需开通年会员"));
        assertNotNull(find((View) dialogContent(), "成为年会员"));
        assertNull(shadowOf(build).getNextStartedActivity());
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void aMemberCreatesABrandEntryWithALogoAndSeesItInReviewInMyWiki() throws Exception {
        start(MainActivity.class);
        UserInfo me = signIn("13900001103");
        // Membership is granted by editing the user's JSON in the store: vip 1, and an expiry one
        // year ahead (86,400,000 ms a day times 365).
        JsonObject user = MokuServer.get().store().user(me.getUserid());
        user.addProperty("vip", 1);
        user.addProperty("vipExpired", System.currentTimeMillis() + 86400000L * 365);
        BuildWikipediaActivity build = openBuild();
        build.findViewById(R.id.tv_build_brand).performClick();
        Intent open = shadowOf(build).getNextStartedActivity();
        assertEquals(BuildBrandActivity.class.getName(), open.getComponent().getClassName());

        BuildBrandActivity brand = start(BuildBrandActivity.class, open);
        ((EditText) brand.findViewById(R.id.et_title)).setText("云朵烘焙");
        ((EditText) brand.findViewById(R.id.et_content)).setText("手工面包连锁");
        ((EditText) brand.findViewById(R.id.et_brand_introduce)).setText("二十家门店，每日现烤。");
        // The logo tap starts a picker for a result, and the test answers that request itself.
        brand.findViewById(R.id.icon_logo).performClick();
        Intent picker = shadowOf(brand).getNextStartedActivityForResult().intent;
        // A blank 64x64 PNG is written to the cache directory, and its file Uri is returned as the
        // picked image.
        File logo = new File(brand.getCacheDir(), "logo.png");
        try (FileOutputStream out = new FileOutputStream(logo)) {
            Bitmap.createBitmap(64, 64, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        shadowOf(brand).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(logo)));
        // Preview opens the detail screen with the form's unsaved text, which shows both the
        // summary and the introduction.
        brand.findViewById(R.id.tv_preview).performClick();
        WikiTeamDetailActivity preview = start(WikiTeamDetailActivity.class, shadowOf(brand).getNextStartedActivity());
        assertTrue(waitFor(() -> find(preview, "手工面包连锁") != null));
        assertNotNull(scrollTo(preview.findViewById(R.id.rl_view), "二十家门店，每日现烤。"));
        // With the title, text and logo filled in, submit opens the screen for choosing the kind
        // of entry.
        brand.findViewById(R.id.tv_submit).performClick();
        Intent submitOpen = shadowOf(brand).getNextStartedActivity();
        assertEquals(SubmitWikiInfoActivity.class.getName(), submitOpen.getComponent().getClassName());

        SubmitWikiInfoActivity submit = start(SubmitWikiInfoActivity.class, submitOpen);
        assertTrue(waitFor(() -> find(submit, "品牌") != null));
        // The brand kind is chosen before submitting. The entry stored on the server then carries
        // homeconfigid 1.
        clickItem(find(submit, "品牌"));
        submit.findViewById(R.id.btn_submit_wiki_info).performClick();
        assertTrue(waitFor(() -> submit.isFinishing()));
        assertEquals(BrandResultActivity.class.getName(), shadowOf(submit).getNextStartedActivity().getComponent().getClassName());

        JsonObject sent = null;
        // The loop keeps the last stored entry whose name is the one typed.
        for (JsonObject entry : MokuServer.get().store().wikiEntries) {
            if ("云朵烘焙".equals(entry.get("name").getAsString())) {
                sent = entry;
            }
        }
        assertEquals(1, sent.get("homeconfigid").getAsInt());
        String icon = sent.get("icon").getAsString();
        // The logo upload is stored under "/" followed by the icon path the entry holds.
        assertTrue(waitFor(() -> MokuServer.get().store().uploads.containsKey("/" + icon)));

        MyWikipediaActivity mine = start(MyWikipediaActivity.class);
        assertTrue(waitFor(() -> find(mine, "云朵烘焙") != null));
        ImageView state = ancestor(find(mine, "云朵烘焙"), RecyclerView.class).findViewById(R.id.iv_wiki_approve_state);
        // The shadow reports which drawable resource built the state icon, and it must be the
        // auditing icon.
        assertEquals(R.drawable.icon_auditing, shadowOf(state.getDrawable()).getCreatedFromResId());
    }

    @Test
    public void aBrandOrTeamFormWithoutItsLogoIsNeitherPreviewedNorSubmitted() {
        start(MainActivity.class);
        signIn("13900001108");
        // Both forms use the same field ids, so the same checks run on each.
        for (Class<? extends Activity> form : Arrays.asList(BuildBrandActivity.class, BuildEntryActivity.class)) {
            Activity build = start(form);
            ((EditText) build.findViewById(R.id.et_title)).setText("无图团队");
            ((EditText) build.findViewById(R.id.et_content)).setText("没有标志");
            // Submitting without a logo only shows the toast.
            build.findViewById(R.id.tv_submit).performClick();
            assertEquals("请先填完信息", toast());
            build.findViewById(R.id.tv_preview).performClick();
            // Preview without a logo starts no screen either.
            assertNull(shadowOf(build).getNextStartedActivity());
        }
    }

    @Test
    public void aLeftFormIsKeptAsADraftThatMyWikiReopensAndDeletes() {
        start(MainActivity.class);
        signIn("13900001104");
        BuildBrandActivity brand = start(BuildBrandActivity.class);
        ((EditText) brand.findViewById(R.id.et_title)).setText("麦田草稿");
        ((EditText) brand.findViewById(R.id.et_content)).setText("还没写完");
        // Leaving a filled form asks whether to save it. Choosing save stores a draft, shows the
        // toast and finishes the form.
        brand.onBackPressed();
        clickInDialog("保存");
        assertEquals("已保存到草稿箱", toast());
        assertTrue(brand.isFinishing());

        MyWikipediaActivity mine = start(MyWikipediaActivity.class);
        assertTrue(waitFor(() -> find(mine, "麦田草稿") != null));
        View row = find(mine, "麦田草稿");
        // Climbs from the draft's title to the row that holds its delete button.
        while (row.findViewById(R.id.delete) == null) {
            row = (View) row.getParent();
        }
        // The edit button reopens the brand form, filled from the draft.
        row.findViewById(R.id.iv_wiki_modify).performClick();
        BuildBrandActivity again = start(BuildBrandActivity.class, shadowOf(mine).getNextStartedActivity());
        assertEquals("还没写完", ((EditText) again.findViewById(R.id.et_content)).getText().toString());
        row.findViewById(R.id.delete).performClick();
        // Deleting removes the only draft, so BrandSaveUtils has none left.
        assertTrue(BrandSaveUtils.getAll().isEmpty());
    }

    @Test
    public void myWikiListsTheCommentsOnMyEntriesAndAMembersWikiOnlyTheirPublishedEntries() {
        start(MainActivity.class);
        UserInfo me = signIn("13900001105");
        Store store = MokuServer.get().store();
        // Both entries belong to this user: 5001 has review 2 and 5002 has review 1.
        store.wikiEntries.add(entryOf(5001, me.getUserid(), "晨光茶社", 2));
        store.wikiEntries.add(entryOf(5002, me.getUserid(), "晨光新店", 1));
        // A comment on entry 5001 is added straight to the store, so my wiki must show it without
        // anyone sending it.
        JsonObject comment = new JsonObject();
        comment.addProperty("entryid", 5001);
        comment.addProperty("titleid", 0);
        comment.addProperty("nickname", "路人甲");
        comment.addProperty("content", "茶很香");
        comment.addProperty("gmtCreate", System.currentTimeMillis());
        store.wikiComments.add(comment);

        MyWikipediaActivity mine = start(MyWikipediaActivity.class);
        assertTrue(waitFor(() -> find(mine, "晨光新店") != null));
        // My wiki shows the review 1 entry and, further down, the comment.
        assertNotNull(scrollTo(mine.findViewById(R.id.rv_my_wiki), "茶很香"));

        Intent member = new Intent(RuntimeEnvironment.getApplication(), MemberWikiActivity.class);
        // The user id goes to the member screen as a string extra named userid.
        member.putExtra("userid", String.valueOf(me.getUserid()));
        MemberWikiActivity theirs = start(MemberWikiActivity.class, member);
        assertTrue(waitFor(() -> find(theirs, "晨光茶社") != null));
        // The member's wiki shows the review 2 entry but not the review 1 one.
        assertNull(find(theirs, "晨光新店"));
    }

    @Test
    public void theTeamWikiIsPickedFromMyPublishedEntriesAndNothingPickedIsRefused() {
        UserInfo me = signIn("13900001106");
        MokuServer.get().store().wikiEntries.add(entryOf(5101, me.getUserid(), "远山团队", 2));
        Intent open = new Intent(RuntimeEnvironment.getApplication(), TeamBaikeActivity.class);
        // The group id and the member ids go in as string extras under these names.
        open.putExtra("groudid", "77");
        open.putExtra("mygroupuserids", String.valueOf(me.getUserid()));
        TeamBaikeActivity team = start(TeamBaikeActivity.class, open);
        assertTrue(waitFor(() -> find(team, "远山团队") != null));
        // Confirming with no entry chosen shows a toast and keeps the screen open.
        team.findViewById(R.id.tv_sure).performClick();
        assertEquals("请先选择一个百科", toast());
        assertTrue(!team.isFinishing());

        View row = find(team, "远山团队");
        while (row.findViewById(R.id.rb) == null) {
            row = (View) row.getParent();
        }
        // Checking the row's radio button chooses the entry, after which confirming finishes the
        // screen.
        row.findViewById(R.id.rb).performClick();
        settle(100);
        team.findViewById(R.id.tv_sure).performClick();
        assertTrue(waitFor(() -> team.isFinishing()));
    }

    /**
     * Builds an entry in the JSON form the store holds. Its content repeats the name, its icon
     * path comes from the id, and its counters and homeconfigid are zero. For example,
     * entryOf(5001, uid, "晨光茶社", 2) gets the icon "wiki/5001.png" and review 2.
     */
    static JsonObject entryOf(int id, int userId, String name, int review) {
        JsonObject entry = new JsonObject();
        entry.addProperty("id", id);
        entry.addProperty("userId", userId);
        entry.addProperty("name", name);
        entry.addProperty("content", name);
        entry.addProperty("review", review);
        entry.addProperty("entryType", 1);
        entry.addProperty("icon", "wiki/" + id + ".png");
        for (String count : new String[]{"homeconfigid", "praise", "attention", "commcount", "cert"}) {
            entry.addProperty(count, 0);
        }
        entry.addProperty("gmtModify", System.currentTimeMillis());
        return entry;
    }

    /** The wiki home's build button, signed in, opens the pact and the permission check. */
    static BuildWikipediaActivity openBuild() {
        // Goes through the wiki home's build button rather than starting the build screen
        // directly, and checks that the tap names that screen.
        WechatBusinessActicity wiki = start(WechatBusinessActicity.class);
        wiki.findViewById(R.id.iv_build).performClick();
        Intent open = shadowOf(wiki).getNextStartedActivity();
        assertEquals(BuildWikipediaActivity.class.getName(), open.getComponent().getClassName());
        BuildWikipediaActivity build = start(BuildWikipediaActivity.class, open);
        // Waits until the pact text is shown, then settles 300 ms more before the caller taps
        // create.
        assertTrue(waitFor(() -> find(build, "百科创建协议") != null));
        settle(300);
        return build;
    }

    /** The text of the app's latest (custom-layout) toast. */
    static String toast() {
        // ShadowToast reports the latest toast shown; with none, this returns null instead of
        // failing.
        Toast toast = ShadowToast.getLatestToast();
        // The message sits in the custom view's toast_msg TextView, not in Toast's default text.
        return toast == null ? null : ((TextView) toast.getView().findViewById(R.id.toast_msg)).getText().toString();
    }

    static Intent detailOf(String id) {
        // Every detail intent sets REVIEW to 2 and passes the id as a string.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WikiTeamDetailActivity.class);
        intent.putExtra("WIKIITEMID", id);
        intent.putExtra("REVIEW", 2);
        return intent;
    }

    static View dialogContent() {
        // Fails the test unless the latest dialog exists and is still showing.
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog != null && dialog.isShowing());
        return dialog.getWindow().getDecorView();
    }

    static void clickInDialog(String text) {
        // Taps the dialog's view with that text through clickItem, so a clickable parent gets the
        // tap.
        clickItem(find(dialogContent(), text));
    }

    /** The shown view with this text, or null. */
    static TextView find(Activity activity, String text) {
        // Searches the activity's whole window, not just its content view.
        return find(activity.getWindow().getDecorView(), text);
    }

    /** Scrolls the list row by row until a row shows the text. */
    static TextView scrollTo(RecyclerView list, String text) {
        // For each position in turn: scroll to it, settle 50 ms, then search the whole list. It
        // returns the first match and null once the last row has been tried, so a long list costs
        // 50 ms per row.
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            list.scrollToPosition(i);
            settle(50);
            if (find(list, text) != null) {
                return find(list, text);
            }
        }
        return null;
    }

    @SuppressWarnings("unchecked")
    static <T> T ancestor(View view, Class<T> type) {
        // Walks up the parents until a view of that type is reached.
        while (!type.isInstance(view)) {
            view = (View) view.getParent();
        }
        return (T) view;
    }

    /** Clicks the row holding the view: an item of a list or grid, else the nearest clickable parent. */
    static void clickItem(View view) {
        // Walks up from the view. At each level a parent that is an AdapterView wins, giving an
        // item click with the row's position and id; otherwise the view itself is clicked if it
        // has a listener. So the nearest match is used, and a plain TextView inside a list row
        // becomes an item click on that row.
        for (View parent = view; parent.getParent() instanceof View; parent = (View) parent.getParent()) {
            if (parent.getParent() instanceof AdapterView) {
                AdapterView<?> list = (AdapterView<?>) parent.getParent();
                int position = list.getPositionForView(parent);
                list.performItemClick(parent, position, list.getItemIdAtPosition(position));
                settle(100);
                return;
            }
            if (parent.hasOnClickListeners()) {
                parent.performClick();
                settle(100);
                return;
            }
        }
        // Only when no ancestor qualifies is the view itself clicked, and there is no settle after
        // it.
        view.performClick();
    }
}
