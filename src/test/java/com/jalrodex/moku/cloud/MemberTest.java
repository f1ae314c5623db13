/*
 * Drives the team screens under Robolectric as a founder, a manager and a plain member, then
 * checks both what the app shows and what the fake cloud store keeps in store().teams. Each test
 * builds users and a team through the shared case helpers and starts a screen with an intent
 * carrying the team id under "groupid". It then acts on views and reads the stored team record
 * back. The static helpers are shared across tests: opened waits for a member row before opening
 * its actions, and identity reads a member's stored role, which the assertions treat as 1 for
 * manager, 0 for member and -1 once gone.
 */
package com.jalrodex.moku.cloud;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.jalrodex.moku.R;
import com.jalrodex.moku.activity.AnnouncementActivity;
import com.jalrodex.moku.activity.GroupAuthorityActivity;
import com.jalrodex.moku.activity.MainActivity;
import com.jalrodex.moku.activity.MemberSearchResultActivity;
import com.jalrodex.moku.activity.TeamAwardActivity;
import com.jalrodex.moku.activity.TeamMemberActivity;
import com.jalrodex.moku.bean.UserInfo;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.RuntimeEnvironment;

/** Members and their rights, the team notice and the team tasks. */
public class MemberTest extends CloudCase {

    /**
     * Builds the launch intent for a team screen. Callers chain further extras such as "content"
     * or "pageIndex" onto the returned intent.
     */
    static Intent to(Class<?> screen, String team) {
        return new Intent(RuntimeEnvironment.getApplication(), screen).putExtra("groupid", team);
    }

    static int identity(String team, UserInfo user) {
        // Roles sit in the team's "members" object, keyed by the user id as a string, hence the ""
        // + concatenation. An unknown team id fails here with a NullPointerException rather than
        // returning -1.
        com.google.gson.JsonElement identity = store().teams.get(team).getAsJsonObject("members").get("" + user.getUserid());
        // -1 stands for a user with no entry, which is how the tests detect that a member was
        // removed.
        return identity == null ? -1 : identity.getAsInt();
    }

    /** The member's row, opened to show its manage actions. */
    static View opened(ViewGroup list, UserInfo user) {
        // The list fills asynchronously, so the row is waited for first and then looked up again,
        // because the lambda does not keep what it found.
        assertTrue(waitFor(() -> MaterialTest.row(list, user.getNickname()) != null));
        View row = MaterialTest.row(list, user.getNickname());
        // Touching the power icon reveals the row's manage and remove actions. The same row is
        // returned so that callers click those actions on it directly.
        touch(row.findViewById(R.id.iv_show_power));
        return row;
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    @Config(qualifiers = "w360dp-h640dp")
    public void theFounderListsPromotesDemotesAndRemovesMembers() throws Exception {
        UserInfo founder = newUser();
        String team = team(founder, "成员队");
        UserInfo first = newUser();
        UserInfo second = newUser();
        UserInfo third = newUser();
        join(first, team);
        join(second, team);
        join(third, team);
        as(founder);
        MainActivity main = cloudTab("成员队");
        main.findViewById(R.id.tv_build).performClick();
        // The team menu is a popup window, so it is reached through the application shadow rather
        // than through the activity's views. Its tv_set_four entry leads to the member list, as
        // the next started activity shows.
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.tv_set_four).performClick();
        assertTrue(waitFor(() -> shadowOf(main).peekNextStartedActivity() != null));
        // The recorded intent is started by hand, because Robolectric only records started
        // activities and does not create them.
        TeamMemberActivity members = start(TeamMemberActivity.class, shadowOf(main).getNextStartedActivity());
        // The founder plus the three joined users makes four members.
        assertTrue(waitFor(() -> "成员4人".contentEquals(((TextView) members.findViewById(R.id.tv_member_count)).getText())));
        ViewGroup list = members.findViewById(R.id.rv_team_member);
        assertTrue(waitFor(() -> MaterialTest.row(list, first.getNickname()) != null));
        // Gives the list time to lay out before the screenshot and the position checks below.
        settle(300);
        shot(members, "cloud_members");
        // each value of a member stands under the caption of its column
        View header = members.findViewById(R.id.ll_classify);
        View member = MaterialTest.row(list, first.getNickname());
        String[] captions = {"身份", "贡献值", "历史贡献", "百科"};
        int[] values = {R.id.tv_member_power, R.id.tv_relay_cloud, R.id.team_contribute, R.id.tv_check_wiki};
        // Only the x coordinate is compared: for each of the four columns, the value's left edge
        // in window coordinates must equal its caption's left edge.
        for (int i = 0; i < captions.length; i++) {
            int[] caption = new int[2];
            int[] value = new int[2];
            withText(header, captions[i]).getLocationInWindow(caption);
            member.findViewById(values[i]).getLocationInWindow(value);
            assertEquals(caption[0], value[0]);
        }

        // The manage action toggles the role. This click promotes the member to manager (role 1),
        // and the same action on a freshly opened row demotes them back to 0.
        opened(list, first).findViewById(R.id.tv_manage_team).performClick();
        assertTrue(toasted("已设为管理员"));
        assertEquals(1, identity(team, first));
        assertTrue(waitFor(() -> shows(MaterialTest.row(list, first.getNickname()), "管理员")));
        opened(list, first).findViewById(R.id.tv_manage_team).performClick();
        assertTrue(toasted("已降为成员"));
        assertEquals(0, identity(team, first));

        // Removal deletes the member's key in the store, so identity returns -1, and the row then
        // leaves the list.
        opened(list, second).findViewById(R.id.tv_remove_member).performClick();
        assertTrue(toasted("已移出团队"));
        assertEquals(-1, identity(team, second));
        assertTrue(waitFor(() -> MaterialTest.row(list, second.getNickname()) == null));
        // the member below the removed one is promoted in its own row
        opened(list, third).findViewById(R.id.tv_manage_team).performClick();
        assertTrue(toasted("已设为管理员"));
        assertEquals(1, identity(team, third));
        assertTrue(waitFor(() -> shows(MaterialTest.row(list, third.getNickname()), "管理员")));
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    @Config(qualifiers = "w360dp-h640dp")
    public void theFoundersRightsAreSavedReadBackAndBindManagers() throws Exception {
        UserInfo founder = newUser();
        String team = team(founder, "权限队");
        UserInfo manager = newUser();
        UserInfo member = newUser();
        join(manager, team);
        join(member, team);
        // Makes the manager a manager through the server with type "1", the same role value the
        // promote button stored in the previous test, so this test skips driving that part of the
        // UI.
        send("https://api.example/cloud/members/ManageMember.json", "user_id", "" + manager.getUserid(),
                "group_id", team, "loginuser_id", "" + founder.getUserid(), "type", "1");

        // a manager may not remove members until the founder allows it
        as(manager);
        TeamMemberActivity members = start(TeamMemberActivity.class, to(TeamMemberActivity.class, team));
        ViewGroup list = members.findViewById(R.id.rv_team_member);
        // Under the default rights the manager's removal is refused and the member keeps role 0.
        opened(list, member).findViewById(R.id.tv_remove_member).performClick();
        assertTrue(toasted("权限不足"));
        assertEquals(0, identity(team, member));

        as(founder);
        GroupAuthorityActivity rights = start(GroupAuthorityActivity.class, to(GroupAuthorityActivity.class, team));
        TextView kickout = rights.findViewById(R.id.tv_adminKickoutPeople);
        // The rights screen loads asynchronously. The defaults it shows are kick-out forbidden and
        // member list public.
        assertTrue(waitFor(() -> "禁止".contentEquals(kickout.getText())));
        assertEquals("公开", ((TextView) rights.findViewById(R.id.tv_memberList)).getText().toString());
        shot(rights, "cloud_rights");
        // each value stands right of the caption naming the right it sets
        int[] ids = {R.id.tv_memberList, R.id.tv_groupAward, R.id.tv_adminUploadMaterial, R.id.tv_adminKickoutPeople};
        String[] captions = {"成员列表", "团队任务", "管理员上传素材", "管理员移出团队成员"};
        for (int i = 0; i < ids.length; i++) {
            View value = rights.findViewById(ids[i]);
            View caption = withText((View) value.getParent(), captions[i]);
            // Each value must have been laid out with a width and must sit wholly to the right of
            // its caption inside the same parent row.
            assertTrue(value.getWidth() > 0 && caption.getWidth() > 0 && caption.getRight() <= value.getLeft());
        }
        // Toggles change only the shown text. Nothing is saved until submit, and the fresh screen
        // below is what proves the values were stored.
        touch(kickout);
        assertEquals("允许", kickout.getText().toString());
        settle(300);
        tap(rights.findViewById(R.id.tv_memberList));
        tap(rights.findViewById(R.id.tv_submit));
        assertTrue(toasted("设置成功"));
        // A new screen reads the rights from the server, so matching values show they were saved
        // rather than only displayed.
        GroupAuthorityActivity again = start(GroupAuthorityActivity.class, to(GroupAuthorityActivity.class, team));
        assertTrue(waitFor(() -> "允许".contentEquals(((TextView) again.findViewById(R.id.tv_adminKickoutPeople)).getText())));
        assertEquals("隐藏", ((TextView) again.findViewById(R.id.tv_memberList)).getText().toString());

        as(manager);
        TeamMemberActivity allowed = start(TeamMemberActivity.class, to(TeamMemberActivity.class, team));
        // With the kick-out right now allowed, the same manager's removal succeeds and the
        // member's entry disappears.
        opened(allowed.findViewById(R.id.rv_team_member), member).findViewById(R.id.tv_remove_member).performClick();
        assertTrue(toasted("已移出团队"));
        assertEquals(-1, identity(team, member));

        // only the founder sets the rights
        GroupAuthorityActivity notMine = start(GroupAuthorityActivity.class, to(GroupAuthorityActivity.class, team));
        settle(300);
        tap(notMine.findViewById(R.id.tv_submit));
        assertTrue(toasted("只有创始人才能设置权限"));
    }

    @Test
    public void membersAreSearchedByName() throws Exception {
        UserInfo founder = newUser();
        String team = team(founder, "搜人队");
        UserInfo member = newUser();
        join(member, team);
        as(founder);
        TeamMemberActivity members = start(TeamMemberActivity.class, to(TeamMemberActivity.class, team));
        // An empty name is refused with a toast before any result screen opens.
        members.findViewById(R.id.tv_serach).performClick();
        assertTrue(toasted("请输入成员名字"));
        ((EditText) members.findViewById(R.id.et_serch)).setText(member.getNickname());
        members.findViewById(R.id.tv_serach).performClick();
        // Results open in their own activity, whose count line should report exactly the one
        // joined member.
        MemberSearchResultActivity search = start(MemberSearchResultActivity.class, shadowOf(members).getNextStartedActivity());
        assertTrue(waitFor(() -> "共搜索出1人".contentEquals(((TextView) search.findViewById(R.id.tv_search_count)).getText())));
        assertTrue(shows(search.findViewById(R.id.rv_team_member), member.getNickname()));

        ((EditText) search.findViewById(R.id.et_serch)).setText("没有这个人");
        // A second search from the results screen, for a name nobody has, shows tv_none instead of
        // rows.
        search.findViewById(R.id.tv_serach).performClick();
        assertTrue(waitFor(() -> search.findViewById(R.id.tv_none).getVisibility() == View.VISIBLE));
    }

    @Test
    public void aManagerWritesTheNoticeAndMembersReadIt() throws Exception {
        UserInfo founder = newUser();
        String team = team(founder, "公告队");
        UserInfo member = newUser();
        join(member, team);
        as(founder);
        // The current notice arrives through the "content" extra. For the founder, the screen
        // shows it in an editable field and shows the confirm button.
        AnnouncementActivity edit = start(AnnouncementActivity.class, to(AnnouncementActivity.class, team).putExtra("content", "旧公告"));
        assertTrue(waitFor(() -> edit.findViewById(R.id.tv_sure).getVisibility() == View.VISIBLE));
        EditText text = edit.findViewById(R.id.et_content);
        assertEquals("旧公告", text.getText().toString());
        // An emptied field is refused and the screen stays open. Only a non-empty notice finishes
        // the activity and is stored under "notice".
        text.setText("");
        edit.findViewById(R.id.tv_sure).performClick();
        assertTrue(toasted("请输入公告内容"));
        text.setText("周五下午开会");
        edit.findViewById(R.id.tv_sure).performClick();
        assertTrue(waitFor(edit::isFinishing));
        assertEquals("周五下午开会", store().teams.get(team).get("notice").getAsString());

        as(member);
        // The text comes from the extra here, so this checks the member's read-only layout: the
        // text is shown while the edit field and confirm button stay hidden.
        AnnouncementActivity read = start(AnnouncementActivity.class, to(AnnouncementActivity.class, team).putExtra("content", "周五下午开会"));
        assertTrue(waitFor(() -> read.findViewById(R.id.tv_content).getVisibility() == View.VISIBLE));
        assertTrue(shows(read.getWindow().getDecorView(), "周五下午开会"));
        assertFalse(read.findViewById(R.id.et_content).getVisibility() == View.VISIBLE);
        assertFalse(read.findViewById(R.id.tv_sure).getVisibility() == View.VISIBLE);
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    @Config(qualifiers = "w360dp-h640dp")
    public void aFinishedTaskIsClaimedOnceAndAnUnfinishedOneNot() throws Exception {
        UserInfo founder = newUser();
        String team = team(founder, "任务队");
        // One material uploaded by the founder completes the one-upload task, while a team of just
        // the founder stays short of the three-member task.
        material(founder, team, category(team, 0), "第一条素材");
        TeamAwardActivity tasks = start(TeamAwardActivity.class, to(TeamAwardActivity.class, team).putExtra("pageIndex", 2));
        View list = tasks.findViewById(R.id.rv_award);
        assertTrue(waitFor(() -> shows(list, "团队上传1条素材")));
        assertTrue(shows(list, "成员任务"));
        settle(300);
        shot(tasks, "cloud_tasks");
        // one member of three: a bar across the card, a third of it filled, its count on it
        View bar = ((View) withText(list, "1/3").getParent()).findViewById(R.id.pb_award_progress);
        // The bar must span more than half the list width.
        assertTrue(bar.getWidth() > list.getWidth() / 2);
        android.graphics.Bitmap drawn = android.graphics.Bitmap.createBitmap(bar.getWidth(), bar.getHeight(),
                android.graphics.Bitmap.Config.ARGB_8888);
        bar.draw(new android.graphics.Canvas(drawn));
        int middle = bar.getHeight() / 2;
        // Samples at 1/6, 1/2 and 5/6 of the width. With 1 of 3 filled, the 1/6 point lies in the
        // filled third and must differ from the 5/6 point, while the 1/2 and 5/6 points both lie
        // in the empty part and must match. For a 300-pixel bar, that compares x = 50 against x =
        // 150 and x = 250.
        assertTrue(drawn.getPixel(bar.getWidth() / 6, middle) != drawn.getPixel(bar.getWidth() * 5 / 6, middle));
        assertEquals(drawn.getPixel(bar.getWidth() / 2, middle), drawn.getPixel(bar.getWidth() * 5 / 6, middle));

        touch(task(list, "团队成员达到3人"));
        settle(300);
        // Touching the unfinished task's button stores nothing: the team never gains a "claimed"
        // array.
        assertFalse(store().teams.get(team).has("claimed"));

        touch(task(list, "团队上传1条素材"));
        // the claim is stored by the server before the result dialog shows (a loading dialog may show first)
        assertTrue(waitFor(() -> store().teams.get(team).has("claimed")));
        // The claim entry is the claiming user's id followed by ":1".
        assertTrue(store().teams.get(team).getAsJsonArray("claimed").contains(
                new com.google.gson.JsonPrimitive(founder.getUserid() + ":1")));
        assertTrue(waitFor(() -> org.robolectric.shadows.ShadowDialog.getLatestDialog() != null
                && org.robolectric.shadows.ShadowDialog.getLatestDialog().isShowing()
                && org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(R.id.tv_close) != null));
        org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(R.id.tv_close).performClick();
        // Waiting for a visible iv_cover_pic after the dialog closes lets the list redraw before
        // the button's text is read.
        assertTrue(waitFor(() -> visible(list, R.id.iv_cover_pic) != null));
        shot(tasks, "cloud_tasks_claimed");
        assertEquals("已获取", ((TextView) task(list, "团队上传1条素材")).getText().toString());
    }

    /** The claim button of the task with that text. */
    static View task(View list, String text) {
        // Climbs from the view holding the text through its parents until one contains a btn_get,
        // so the button returned belongs to that task's own card and not to another task in the
        // list.
        View found = withText(list, text);
        while (found.findViewById(R.id.btn_get) == null) {
            found = (View) found.getParent();
        }
        return found.findViewById(R.id.btn_get);
    }
}
