/*
 * Exercises a team's categories and materials end to end. Each test first creates a team and its
 * content on the test server through CloudCase, which leaves the device signed in as the founder.
 * It then drives the screens and checks both the views and the server store. A screen opened from
 * another is started from the intent the first one queued, so it gets the extras the app built.
 * Checks after server calls go through waitFor, because answers arrive asynchronously. Some tests
 * run with native graphics on a 360×640 dp screen, so view sizes, drawables and positions can be
 * asserted and snapshots taken.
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
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.jalrodex.moku.R;
import com.jalrodex.moku.activity.CloudChangeActivity;
import com.jalrodex.moku.activity.CloudUploadActivity;
import com.jalrodex.moku.activity.GroupActivity;
import com.jalrodex.moku.activity.GroupMangerActivity;
import com.jalrodex.moku.activity.MainActivity;
import com.jalrodex.moku.activity.MoveGroupActivity;
import com.jalrodex.moku.activity.SearchCloudActivity;
import com.jalrodex.moku.activity.UpGroupActivity;
import com.jalrodex.moku.bean.UserInfo;
import com.zhy.http.okhttp.OkHttpUtils;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.android.controller.ActivityController;

import java.util.Arrays;

import okhttp3.Request;
import okhttp3.Response;

/** A team's categories and materials: add, rename, sort, delete; upload, edit, move, delete, search. */
public class MaterialTest extends CloudCase {

    /**
     * Every team screen here reads the team id from the "groupid" extra.
     */
    static Intent to(Class<?> screen, String team) {
        return new Intent(RuntimeEnvironment.getApplication(), screen).putExtra("groupid", team);
    }

    /** The row of the list that shows the text. */
    static View row(ViewGroup list, String text) {
        // Only direct children are searched, so in a list only rows currently laid out are found;
        // null when none shows the text.
        for (int i = 0; i < list.getChildCount(); i++) {
            if (shows(list.getChildAt(i), text)) {
                return list.getChildAt(i);
            }
        }
        return null;
    }

    static String names(String team) {
        // Category names in the server's stored order, joined by spaces with the trailing space
        // trimmed, e.g. "节日海报 默认分组"; this string is how the tests see a change of order.
        StringBuilder names = new StringBuilder();
        for (JsonElement category : store().teams.get(team).getAsJsonArray("categories")) {
            names.append(category.getAsJsonObject().get("groupcategoryname").getAsString()).append(' ');
        }
        return names.toString().trim();
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    @Config(qualifiers = "w360dp-h640dp")
    public void categoriesAreAddedRenamedReorderedAndDeleted() throws Exception {
        String team = team(newUser(), "分组队");
        // Built through a controller rather than start, so the test can later pause, stop and
        // destroy it, the point at which the order is sent.
        ActivityController<GroupMangerActivity> controller = Robolectric.buildActivity(GroupMangerActivity.class, to(GroupMangerActivity.class, team)).setup();
        GroupMangerActivity manager = controller.get();
        ViewGroup list = manager.findViewById(R.id.lv);
        // A new team starts with the category 默认分组.
        assertTrue(waitFor(() -> shows(list, "默认分组")));

        // The right title action opens the add screen; an empty name and a name that already
        // exists are both refused with toasts before a new one is accepted.
        clickRight(manager);
        GroupActivity add = start(GroupActivity.class, shadowOf(manager).getNextStartedActivity());
        clickRight(add);
        assertTrue(toasted("请输入分组名称"));
        ((EditText) add.findViewById(R.id.et_content)).setText("默认分组");
        clickRight(add);
        assertTrue(toasted("分组名称为空或已存在"));
        ((EditText) add.findViewById(R.id.et_content)).setText("活动海报");
        clickRight(add);
        assertTrue(waitFor(add::isFinishing));
        assertTrue(waitFor(() -> shows(list, "活动海报")));

        // Tapping a category's name opens the rename screen, prefilled with the current name.
        withText(list, "活动海报").performClick();
        UpGroupActivity rename = start(UpGroupActivity.class, shadowOf(manager).getNextStartedActivity());
        EditText name = rename.findViewById(R.id.et_content);
        assertEquals("活动海报", name.getText().toString());
        name.setText("节日海报");
        clickRight(rename);
        assertTrue(waitFor(rename::isFinishing));
        assertTrue(waitFor(() -> shows(list, "节日海报")));

        // moved up, the order goes to the server as the screen closes
        settle(100);
        shot(manager, "cloud_groups");
        // Each row carries up and down controls; the up arrow must be laid out and carry an image
        // before it is touched.
        View up = row(list, "节日海报").findViewById(R.id.iv_left);
        assertTrue(up.getWidth() > 0 && ((android.widget.ImageView) up).getDrawable() != null);
        assertTrue(shows(row(list, "节日海报"), "上移") && shows(row(list, "节日海报"), "下移"));
        touch(up);
        settle(200);
        // The store's order is checked only after destroy, and then 节日海报 stands ahead of 默认分组.
        controller.pause().stop().destroy();
        assertTrue(waitFor(() -> "节日海报 默认分组".equals(names(team))));

        GroupMangerActivity again = start(GroupMangerActivity.class, to(GroupMangerActivity.class, team));
        ViewGroup rows = again.findViewById(R.id.lv);
        assertTrue(waitFor(() -> row(rows, "节日海报") != null));
        // Deleting asks for confirmation; after 确定, the server and the list both drop the
        // category.
        row(rows, "节日海报").findViewById(R.id.delete).performClick();
        clickInDialog("确定");
        assertTrue(waitFor(() -> "默认分组".equals(names(team))));
        assertTrue(waitFor(() -> !shows(rows, "节日海报")));
        // The last remaining category cannot be deleted; the screen refuses with a toast.
        row(rows, "默认分组").findViewById(R.id.delete).performClick();
        assertTrue(toasted("亲，你必须保留一个分组"));
    }

    @Test
    public void aMaterialWithPicturesIsUploadedAndShowsInItsCategory() throws Exception {
        String team = team(newUser(), "素材队");
        CloudUploadActivity upload = start(CloudUploadActivity.class, to(CloudUploadActivity.class, team));
        // The upload screen preselects the team's first category once it has loaded.
        assertTrue(waitFor(() -> "默认分组".contentEquals(((TextView) upload.findViewById(R.id.tv_category)).getText())));
        // Submitting with neither text nor pictures is refused.
        clickRight(upload);
        assertTrue(toasted("请输入素材内容或选择图片"));

        RecyclerView pictures = upload.findViewById(R.id.rv_pictures);
        // Clicking the first cell's image opens the picker; answering it with 2 pictures leaves 3
        // cells in the grid.
        pictures.getChildAt(0).findViewById(R.id.iv_image).performClick();
        pick(upload, 2);
        assertEquals(3, pictures.getAdapter().getItemCount());
        ((EditText) upload.findViewById(R.id.et_content)).setText("春季新品海报");
        clickRight(upload);
        assertTrue(waitFor(upload::isFinishing));
        assertTrue(toasted("上传成功"));

        JsonObject material = null;
        // The material is found by its content, because the test is never given the new material's
        // id.
        for (JsonObject each : store().materials.values()) {
            if ("春季新品海报".equals(each.get("content").getAsString())) {
                material = each;
            }
        }
        assertEquals(category(team, 0), material.get("category_id").getAsInt());
        JsonArray images = material.getAsJsonArray("image");
        assertEquals(2, images.size());
        // The stored image key, fetched from the media host, must return the same bytes the store
        // holds under "/" plus that key.
        String key = images.get(0).getAsJsonObject().get("originalUrl").getAsString();
        Request request = new Request.Builder().url("http://media.example/" + key).build();
        try (Response picture = OkHttpUtils.getInstance().getOkHttpClient().newCall(request).execute()) {
            assertTrue(Arrays.equals(store().uploads.get("/" + key), picture.body().bytes()));
        }

        // The new material must also show for the team on the cloud tab.
        MainActivity main = cloudTab("素材队");
        assertTrue(waitFor(() -> shows(main.getWindow().getDecorView(), "春季新品海报")));
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    @Config(qualifiers = "w360dp-h640dp")
    public void aManagerEditsMovesAndDeletesMaterials() throws Exception {
        UserInfo founder = newUser();
        String team = team(founder, "管理队");
        // A second category gives the move step below a place to send a material.
        send("https://api.example/group_user_api/create_category_new.json", "userid", "" + founder.getUserid(),
                "groupid", team, "name", "第二组");
        int removed = material(founder, team, category(team, 0), "要删除的素材");
        int edited = material(founder, team, category(team, 0), "待修改的素材"); // the newest shows first
        MainActivity main = cloudTab("管理队");
        View root = main.getWindow().getDecorView();
        assertTrue(waitFor(() -> shows(root, "待修改的素材")));
        View list = withText(root, "待修改的素材");
        // Walking up from the text view to its first RecyclerView ancestor finds the list that
        // holds the rows.
        while (!(list instanceof RecyclerView)) {
            list = (View) list.getParent();
        }
        RecyclerView items = (RecyclerView) list;
        // a filled list: no empty-team hint over it, rows as wide as the list
        assertNull(find((View) items.getParent(), "什么?我们团队还没有素材!赶快去告诉Boss去"));
        // Rows are as wide as the list, and within a row tv_sf sits above tv_content.
        assertEquals(items.getWidth(), row(items, "待修改的素材").getWidth());
        snap(root, "cloud_materials");
        View poster = row(items, "待修改的素材");
        assertTrue(poster.findViewById(R.id.tv_sf).getTop() < poster.findViewById(R.id.tv_content).getTop());
        // the header's share mark shows; a tap offers the team's code to share (the stand-in can't share)
        android.widget.ImageView share = main.findViewById(R.id.share_codes);
        // The share mark must be shown, laid out and drawn before it is touched; the share then
        // fails with the toast text checked here.
        assertTrue(share.isShown() && share.getWidth() > 0 && share.getDrawable() != null);
        touch(share);
        assertTrue(toasted(" 分享失败啦Umeng share is not available here"));
        // the team's activity opens on a white card that a tap on its cancel mark closes
        touch(main.findViewById(R.id.ll_active));
        android.app.Dialog active = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        assertTrue(active.isShowing());
        // The card is the parent of the activity text, and it must carry a background.
        assertNotNull(((View) active.findViewById(R.id.tv_team_active).getParent()).getBackground());
        touch(active.findViewById(R.id.iv_cancel));
        assertFalse(active.isShowing());

        // The edit action opens the change screen prefilled with the content; saving finishes the
        // screen and rewrites the stored material's content.
        row(items, "待修改的素材").findViewById(R.id.tv_change1).performClick();
        assertTrue(waitFor(() -> shadowOf(main).peekNextStartedActivity() != null));
        CloudChangeActivity change = start(CloudChangeActivity.class, shadowOf(main).getNextStartedActivity());
        EditText content = change.findViewById(R.id.et_content);
        assertEquals("待修改的素材", content.getText().toString());
        content.setText("已修改的素材");
        clickRight(change);
        assertTrue(waitFor(change::isFinishing));
        assertEquals("已修改的素材", store().materials.get(edited).get("content").getAsString());

        assertTrue(waitFor(() -> row(items, "要删除的素材") != null && row(items, "已修改的素材") != null));
        // Delete asks first; after 确定, the row leaves the list and the material leaves the store.
        withText(row(items, "要删除的素材"), "删除").performClick();
        assertTrue(waitFor(() -> shows(org.robolectric.shadows.ShadowDialog.getLatestDialog().getWindow().getDecorView(), "是否确定删除该素材")));
        clickInDialog("确定");
        assertTrue(waitFor(() -> row(items, "要删除的素材") == null));
        assertNull(store().materials.get(removed));

        // the last one moves away: the category, loaded again, is empty and says so
        row(items, "已修改的素材").findViewById(R.id.tv_move1).performClick();
        assertTrue(waitFor(() -> shadowOf(main).peekNextStartedActivity() != null));
        MoveGroupActivity move = start(MoveGroupActivity.class, shadowOf(main).getNextStartedActivity());
        ViewGroup categories = move.findViewById(R.id.lv);
        assertTrue(waitFor(() -> shows(categories, "第二组")));
        withText(categories, "第二组").performClick();
        assertTrue(waitFor(move::isFinishing));
        // Choosing 第二组 finishes the move screen and sets the material's category_id to the second
        // category; the list reloads without it and shows the empty hint.
        assertEquals(category(team, 1), store().materials.get(edited).get("category_id").getAsInt());
        assertTrue(waitFor(() -> row(items, "已修改的素材") == null));
        assertNotNull(find((View) items.getParent(), "什么?我们团队还没有素材!赶快去告诉Boss去"));
        snap(root, "cloud_materials_empty");
    }

    @Test
    public void anOrdinaryMemberMayReadButNotChangeMaterials() throws Exception {
        UserInfo founder = newUser();
        String team = team(founder, "只读队");
        int id = material(founder, team, category(team, 0), "成员只能看");
        UserInfo member = newUser();
        join(member, team);
        as(member);
        MainActivity main = cloudTab("只读队");
        View root = main.getWindow().getDecorView();
        assertTrue(waitFor(() -> shows(root, "成员只能看")));
        // visible gives null when no view with that id is visible, so a member gets no edit
        // action.
        assertNull(visible(root, R.id.tv_change1));

        // the server refuses a change sent anyway
        Intent intent = to(CloudChangeActivity.class, team).putExtra("feeds", id).putExtra("categoryid", category(team, 0))
                .putExtra("contents", "成员改的");
        CloudChangeActivity change = start(CloudChangeActivity.class, intent);
        clickRight(change);
        assertTrue(toasted("权限不足"));
        assertFalse(change.isFinishing());
        assertEquals("成员只能看", store().materials.get(id).get("content").getAsString());
    }

    @Test
    public void sharingAMaterialCopiesItsTextThenOffersTheShares() throws Exception {
        UserInfo founder = newUser();
        String team = team(founder, "分享队");
        material(founder, team, category(team, 0), "复制这段文案");
        MainActivity main = cloudTab("分享队");
        View root = main.getWindow().getDecorView();
        assertTrue(waitFor(() -> shows(root, "复制这段文案")));
        View list = withText(root, "复制这段文案");
        while (!(list instanceof RecyclerView)) {
            list = (View) list.getParent();
        }
        // The share action copies the text to the clipboard first, then offers a dialog of share
        // targets; picking 分享到微信 ends in a toast saying that app is not installed.
        row((ViewGroup) list, "复制这段文案").findViewById(R.id.tv_share1).performClick();
        android.content.ClipboardManager clipboard = (android.content.ClipboardManager)
                main.getSystemService(android.content.Context.CLIPBOARD_SERVICE);
        assertEquals("复制这段文案", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertTrue(waitFor(() -> shows(org.robolectric.shadows.ShadowDialog.getLatestDialog().getWindow().getDecorView(), "分享到微信")));
        clickInDialog("分享到微信");
        assertTrue(toasted("您还未安装微信"));
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    @Config(qualifiers = "w360dp-h640dp")
    public void theTeamsExclusiveTemplatesAndStickersAreListed() throws Exception {
        String team = team(newUser(), "专属队");
        com.jalrodex.moku.activity.TeamExclusiveActivity exclusive = start(com.jalrodex.moku.activity.TeamExclusiveActivity.class,
                to(com.jalrodex.moku.activity.TeamExclusiveActivity.class, team));
        // The template page's list must hold exactly one item for the new team, and the
        // load-failure hint must be absent.
        assertTrue(waitFor(() -> {
            View page = exclusive.findViewById(R.id.rl_exclusive);
            return page != null && ((RecyclerView) page).getAdapter().getItemCount() == 1;
        }));
        assertNull(find(exclusive.getWindow().getDecorView(), "加载失败，点击重试"));
        snap(exclusive.getWindow().getDecorView(), "cloud_exclusive");
        // the shown page's tab is marked from the start
        assertNotNull(exclusive.findViewById(R.id.tv_template).getBackground());
        // Tapping the sticker tab must leave the pager with two pages, the second listing one
        // sticker.
        touch(exclusive.findViewById(R.id.tv_sticker));
        settle(300);
        ViewGroup pager = exclusive.findViewById(R.id.vp_content);
        assertTrue(waitFor(() -> pager.getChildCount() == 2
                && ((RecyclerView) pager.getChildAt(1).findViewById(R.id.rl_exclusive)).getAdapter().getItemCount() == 1));
    }

    @Test
    public void searchFindsTheTeamsMaterialsByText() throws Exception {
        UserInfo founder = newUser();
        String team = team(founder, "搜索队");
        material(founder, team, category(team, 0), "夏日清凉海报");
        material(founder, team, category(team, 0), "秋季促销");
        MainActivity main = cloudTab("搜索队");
        main.findViewById(R.id.tv_serach).performClick();
        SearchCloudActivity search = start(SearchCloudActivity.class, shadowOf(main).getNextStartedActivity());
        View list = search.findViewById(R.id.recylerView);
        // A search with an empty box is refused with a toast.
        search.findViewById(R.id.tv_serach).performClick();
        assertTrue(toasted("请先输入搜索内容"));

        ((EditText) search.findViewById(R.id.et_search)).setText("海报");
        search.findViewById(R.id.tv_serach).performClick();
        assertTrue(waitFor(() -> shows(list, "夏日清凉海报")));
        assertFalse(shows(list, "秋季促销"));

        ((EditText) search.findViewById(R.id.et_search)).setText("没有这个词");
        search.findViewById(R.id.tv_serach).performClick();
        assertTrue(waitFor(() -> shows(search.findViewById(R.id.empty), "暂无搜索结果~~~")));
        assertNotNull(store().teams.get(team));
    }
}
