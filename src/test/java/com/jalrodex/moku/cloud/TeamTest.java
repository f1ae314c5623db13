/*
 * Covers a team's life from the app side: a VIP creating one with a logo, refusals for a
 * non-member and for a second team, joining by invitation code and leaving, and renaming a team
 * and picking it from the switch list. Each test creates users through the shared case helpers,
 * drives the screens, and checks the toasts shown and the team records in store(). named is the
 * shared step that fills the create screen with a name and an uploaded logo, so that the next
 * submit reaches the server.
 */
package com.jalrodex.moku.cloud;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.google.gson.JsonObject;
import com.jalrodex.moku.R;
import com.jalrodex.moku.activity.CodeActivity;
import com.jalrodex.moku.activity.MainActivity;
import com.jalrodex.moku.activity.SwitchTeamActivity;
import com.jalrodex.moku.activity.TeamActivity;
import com.jalrodex.moku.activity.UpdataTeamActivity;
import com.jalrodex.moku.bean.UserInfo;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

/** Teams: create (VIPs only), edit, join by code, leave, switch. */
public class TeamTest extends CloudCase {

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    @Config(qualifiers = "w360dp-h640dp")
    public void aVipCreatesATeamWithALogoAndTheCloudTabShowsItAsFounder() throws Exception {
        UserInfo founder = vip(newUser());
        TeamActivity screen = start(TeamActivity.class);
        // clickRight submits. The name is checked before the logo, so each missing field produces
        // its own toast in turn.
        clickRight(screen);
        assertTrue(toasted("请输入团队名称"));
        ((EditText) screen.findViewById(R.id.et_team_name)).setText("星光小队");
        clickRight(screen);
        assertTrue(toasted("请上传团队logo"));

        // Tapping the logo and picking the first image uploads it right away, before the team
        // itself is created.
        screen.findViewById(R.id.iv_team_logo).performClick();
        pick(screen, 1);
        assertTrue(toasted("图片上传成功"));
        clickRight(screen);
        assertTrue(waitFor(screen::isFinishing));
        assertTrue(toasted("创建完毕"));

        JsonObject team = null;
        // The new team's id is not known here, so the team is found by its founder id among all
        // stored teams; if several matched, the last one would win.
        for (JsonObject each : store().teams.values()) {
            if (each.get("founder").getAsInt() == founder.getUserid()) {
                team = each;
            }
        }
        assertEquals("星光小队", team.get("groupname").getAsString());
        // The stored logo path has no leading slash, while the upload store keys its files with
        // one.
        assertNotNull(store().uploads.get("/" + team.get("headimgurl").getAsString()));

        MainActivity main = cloudTab("星光小队");
        View root = main.getWindow().getDecorView();
        // The cloud tab labels the user as founder and offers team management.
        assertTrue(waitFor(() -> shows(root, "创始人")));
        assertTrue(shows(root, "团队管理"));

        // a founder asking for a second team is told he has one
        MainActivity again = cloudTab("魔库");
        // For a user who already founded a team, the build button now opens a dialog instead of
        // the create screen.
        again.findViewById(R.id.tv_build).performClick();
        settle(100);
        assertTrue(shows(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "您已经创建过团队"));
        snap(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "shots/cloud-second-team");
    }

    @Test
    public void onlyMembersCreateTeams() throws Exception {
        // A plain new user who is not made a VIP. The build button shows a refusal dialog and
        // starts no activity.
        newUser();
        MainActivity main = cloudTab("魔库");
        main.findViewById(R.id.tv_build).performClick();
        assertTrue(shows(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "只有会员才能创建团队"));
        assertNull(shadowOf(main).getNextStartedActivity());

        // the server refuses too, whatever the device believes
        TeamActivity screen = named("偷偷建队");
        // named opens the create screen directly and skips the tab's check. The refusal here comes
        // back after submit, and the screen stays open.
        clickRight(screen);
        assertTrue(toasted("只有会员才能创建团队"));
        assertFalse(screen.isFinishing());
    }

    /** The create screen with a name and an uploaded logo. */
    static TeamActivity named(String name) throws Exception {
        // Uses whichever user is current and returns the screen unsubmitted, leaving the submit to
        // the caller.
        TeamActivity screen = start(TeamActivity.class);
        ((EditText) screen.findViewById(R.id.et_team_name)).setText(name);
        screen.findViewById(R.id.iv_team_logo).performClick();
        pick(screen, 1);
        assertTrue(toasted("图片上传成功"));
        return screen;
    }

    @Test
    public void aFounderCreatesOneTeamOnly() throws Exception {
        UserInfo founder = newUser();
        team(founder, "第一队");
        // A second create by the same founder is refused.
        clickRight(named("第二队"));
        assertTrue(toasted("您已经创建过团队"));
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    @Config(qualifiers = "w360dp-h640dp")
    public void aMemberJoinsWithTheCodeAndLeavesAgain() throws Exception {
        String team = team(newUser(), "码上团");
        UserInfo member = as(newUser());
        MainActivity mine = start(MainActivity.class);
        // The invite-code entry lives on the "mine" tab, so that tab is selected before clicking
        // it.
        mine.mTabHost.setCurrentTabByTag("mine");
        settle(300);
        mine.findViewById(R.id.ll_enter_invite_code).performClick();
        CodeActivity code = start(CodeActivity.class, shadowOf(mine).getNextStartedActivity());
        code.findViewById(R.id.tv_join).performClick();
        assertTrue(toasted("请输入团队码"));
        EditText field = code.findViewById(R.id.et_code);
        // An unknown code is rejected first. The real code is then read from the team's stored
        // "invitationCode".
        field.setText("NOPE42");
        code.findViewById(R.id.tv_join).performClick();
        assertTrue(toasted("团队码不存在"));
        field.setText(store().teams.get(team).get("invitationCode").getAsString());
        code.findViewById(R.id.tv_join).performClick();
        assertTrue(waitFor(code::isFinishing));
        assertTrue(toasted("加入成功！"));

        MainActivity main = cloudTab("码上团");
        // After joining, the cloud tab labels the user as a member.
        assertTrue(waitFor(() -> shows(main.getWindow().getDecorView(), "成员")));
        main.findViewById(R.id.tv_build).performClick();
        // The member menu is also a popup, so it is read from the application shadow.
        View menu = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        settle(100);
        snap(menu.getRootView(), "cloud_member_menu");
        // the menu stands on its own white, over the dimmed screen
        assertNotNull(menu.getBackground());
        touch(withText(menu, "退出团队"));
        assertTrue(toasted("退出团队成功"));
        // Leaving deletes the user's key from the team's "members" object.
        assertFalse(store().teams.get(team).getAsJsonObject("members").has("" + member.getUserid()));
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    @Config(qualifiers = "w360dp-h640dp")
    public void aManagerRenamesTheTeamAndTheSwitchListShowsIt() throws Exception {
        UserInfo founder = newUser();
        String team = team(founder, "旧名字");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), UpdataTeamActivity.class).putExtra("groupid", team);
        UpdataTeamActivity edit = start(UpdataTeamActivity.class, intent);
        clickRight(edit);
        // Submitting with neither a new name nor a new logo is refused, while a name alone is
        // enough to save.
        assertTrue(toasted("请输入团队名称或上传新的logo"));
        ((EditText) edit.findViewById(R.id.et_team_name)).setText("新名字");
        clickRight(edit);
        assertTrue(waitFor(edit::isFinishing));
        assertEquals("新名字", store().teams.get(team).get("groupname").getAsString());

        start(MainActivity.class); // opens the local database the update counts live in
        SwitchTeamActivity switcher = start(SwitchTeamActivity.class);
        RecyclerView list = switcher.findViewById(R.id.rv_my_team);
        assertTrue(waitFor(() -> shows(list, "新名字")));
        settle(300);
        shot(switcher, "cloud_switch");
        // each team a row to tap, its push switch named beside it
        View renamed = MaterialTest.row(list, "新名字");
        View content = renamed.findViewById(R.id.ll_team_content);
        assertTrue(shows(content, "新名字") && content.getHeight() > 0);
        View push = renamed.findViewById(R.id.iv_close_push);
        assertTrue(push.getWidth() > 0 && shows((View) push.getParent(), "消息推送"));
        // Tapping a row's content closes the switcher with result code 100 and the chosen team id
        // under "groupid", which is what the caller receives as the pick.
        touch(content);
        assertTrue(switcher.isFinishing());
        assertEquals(100, shadowOf(switcher).getResultCode());
        assertEquals(team, shadowOf(switcher).getResultIntent().getStringExtra("groupid"));
    }
}
