/*
 * Robolectric tests that drive the older template market, the template editor, the list of
 * downloaded templates, the redeem screen and push jumps. Most tests begin with openFromTheMarket,
 * which waits for the market grid to list one template, taps it once to download it, waits until
 * downloaded holds, and then taps it again to start the editor with the intent the market sends.
 * Before each test, external storage is pointed above the market's static template folder, that
 * folder is emptied, and a new login uid is set. Screens does the clicks, toast reads and text
 * lookups. The layout tests draw natively at a fixed 360 by 640 dp screen and save screenshots
 * through shot.
 */
package com.jalrodex.moku.oldtemplate;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.google.gson.Gson;
import com.jalrodex.moku.AppTestBase;
import com.jalrodex.moku.R;
import com.jalrodex.moku.activity.CategorySubListActivity;
import com.jalrodex.moku.activity.RedeemActivity;
import com.jalrodex.moku.activity.SchemaManagerActivity;
import com.jalrodex.moku.activity.TemplateEditActivity;
import com.jalrodex.moku.activity.TextEditActivity;
import com.jalrodex.moku.db.HistoryStorage;
import com.jalrodex.moku.model.HistoryItem;
import com.jalrodex.moku.fragment.MokuHomeFragment;
import com.jalrodex.moku.fragment.SettingsActivity;
import com.jalrodex.moku.model.Template;
import com.jalrodex.moku.rest.DownImgBusiness;
import com.jalrodex.moku.rest.LoginSessionClient;
import com.jalrodex.moku.rest.TemplateBusiness;
import com.jalrodex.moku.rest.model.SchemaItem;
import com.jalrodex.moku.template.UserConfig;
import com.jalrodex.moku.template.pagestyle.MatElement;
import com.jalrodex.moku.template.pagestyle.MatImageElement;
import com.jalrodex.moku.template.pagestyle.MatTagElement;
import com.jalrodex.moku.template.pagestyle.MatTextElement;
import com.jalrodex.moku.template.pagestyle.MokuPageLayout;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;
import java.lang.reflect.Field;
import java.util.List;

/** The older template market, editor, downloaded templates and redeem codes. */
public class TemplateEditorTest extends AppTestBase {

    File templates;

    /**
     * The market keeps its template folder in a static field made once per run, so every test here
     * uses that one storage, emptied, and a user of its own on the older session.
     */
    @Before
    public void oneStorageAndANewUser() throws Exception {
        // mokuPath is a private static field, so it is read by reflection, and get(null) needs no
        // instance.
        Field field = CategorySubListActivity.class.getDeclaredField("mokuPath");
        field.setAccessible(true);
        // The folder is made once per run, so every test gets the same path here.
        templates = new File((String) field.get(null));
        // Storage is set to the folder two levels up, so a folder A/B/C makes A the external
        // storage directory.
        ShadowEnvironment.setExternalStorageDirectory(templates.getParentFile().getParentFile().toPath());
        // Each test starts with nothing downloaded, so the market shows the template as new and
        // the download runs again.
        delete(templates);
        // System.nanoTime makes a uid that no earlier test has used, so history and redeem checks
        // start with a fresh user.
        LoginSessionClient.getInstance().setLoginUid("u" + System.nanoTime());
    }

    @Test
    public void marketDownloadsATemplateAndTheEditorSavesItsPagesToTheHistory() {
        TemplateEditActivity editor = openFromTheMarket();
        // "1/2" means the first of the template's two pages is showing.
        assertEquals("1/2", ((TextView) editor.findViewById(R.id.index)).getText().toString());
        // The theme list has one child per theme, and this template has two.
        assertEquals(2, ((ViewGroup) editor.findViewById(R.id.theme_list)).getChildCount());
        // Lets the pager and its pages lay out before the preview reads them.
        settle(300);
        List<HistoryItem> before = new HistoryStorage(editor).getAllHistoryItems();
        // Preview shows a dialog and also adds one history item.
        Screens.click(editor.findViewById(R.id.preview));
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        List<HistoryItem> after = new HistoryStorage(editor).getAllHistoryItems();
        // Exactly one new item, whatever earlier tests left for other uids in the same storage.
        assertEquals(before.size() + 1, after.size());
        // The new item is the last one and carries the template's folder name as its title.
        assertEquals("poster01", after.get(after.size() - 1).title);
    }

    @Test
    public void editorAddsAPageSwitchesTheThemeAndTakesTheTitleFromTheTextEditor() {
        TemplateEditActivity editor = openFromTheMarket();
        ViewPager pager = editor.findViewById(R.id.vierpager);
        // on the add-page slot, 提示 and 添加标签 have no page to act on
        pager.setCurrentItem(2);
        settle(300);
        Screens.click(editor.findViewById(R.id.tips));
        Screens.click(editor.findViewById(R.id.add_tag));
        // Tips and add-tag leave the pager where it was, since the slot has no page for them.
        assertEquals(2, pager.getCurrentItem());
        pager.setCurrentItem(1);
        settle(300);
        // A plain performClick is used here because no click has come just before it.
        editor.findViewById(R.id.add_page).performClick();
        // The second entry of the add-page dialog adds a page after the current one.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
        settle(300);
        // Three pages now, with the second one showing.
        assertEquals("2/3", ((TextView) editor.findViewById(R.id.index)).getText().toString());

        ((ViewGroup) editor.findViewById(R.id.theme_list)).getChildAt(1).performClick();

        // The title belongs to the first page, so set_name must run there.
        pager.setCurrentItem(0);
        settle(300);
        Screens.click(editor.findViewById(R.id.set_name));
        // The text editor is started for a result and receives the current title.
        Intent textEdit = shadowOf(editor).getNextStartedActivityForResult().intent;
        assertEquals(TextEditActivity.class.getName(), textEdit.getComponent().getClassName());
        assertEquals("双十二促销", textEdit.getStringExtra(TextEditActivity.TEXT_RESULT));
        // Sends the new title back as if the text editor had finished with RESULT_OK.
        shadowOf(editor).receiveResult(textEdit, Activity.RESULT_OK, new Intent().putExtra(TextEditActivity.TEXT_RESULT, "年终大促"));

        // Preview writes the edited state to history as a UserConfig JSON string.
        Screens.click(editor.findViewById(R.id.preview));
        List<HistoryItem> history = new HistoryStorage(editor).getAllHistoryItems();
        String saved = history.get(history.size() - 1).userConfig;
        UserConfig config = new Gson().fromJson(saved, UserConfig.class);
        // Two pages from the template plus the one added above.
        assertEquals(3, config.getPageInfo().size());
        // Theme 1 is the one chosen by clicking the second child of the theme list.
        assertEquals(1, config.getTheme());
        // On the first page, the title is the element at index 1 of its item list.
        assertEquals("年终大促", config.getPageInfo().get(0).getMatItemDetailList().get(1).text);
    }

    @Test
    public void editorPictureToolsRotateZoomFilterReplaceAndTags() throws Exception {
        TemplateEditActivity editor = openFromTheMarket();
        settle(300);
        MokuPageLayout page = editor.findViewById(R.id.id_page_layout);
        MatImageElement image = null;
        // Keeps the last image element on the page, which the asserts below then use.
        for (MatElement element : page.getMatElements()) {
            if (element instanceof MatImageElement) {
                image = (MatImageElement) element;
            }
        }
        // A confirmed single tap opens the element's tool popup.
        image.onSingleTapConfirmed();
        // The popup is held in a private field, so the test reaches its content view by
        // reflection.
        Field popup = MatImageElement.class.getDeclaredField("mPopup");
        popup.setAccessible(true);
        View tools = ((PopupWindow) popup.get(image)).getContentView();
        Screens.click(tools.findViewById(R.id.set_rotate));
        // One rotate click sets rotate to 90.
        assertEquals(Integer.valueOf(90), image.getMatItem().rotate);
        Screens.click(tools.findViewById(R.id.zoom_in));
        // One zoom-in click sets scale to 1.
        assertEquals(Integer.valueOf(1), image.getMatItem().scale);

        Screens.click(tools.findViewById(R.id.set_filter));
        assertEquals(View.VISIBLE, editor.findViewById(R.id.filter_panel).getVisibility());
        ImageView picture = (ImageView) image.getView();
        // The drawable is kept before filtering so the result can be compared by identity.
        Drawable plain = picture.getDrawable();
        ((ViewGroup) editor.findViewById(R.id.filter_group)).getChildAt(1).performClick();
        // Choosing the second filter puts in a new drawable object.
        assertNotSame(plain, picture.getDrawable());

        Screens.click(tools.findViewById(R.id.set_image));
        Intent pick = shadowOf(editor).getNextStartedActivityForResult().intent;
        // A picture from the unzipped template, so the path exists on disk.
        String photo = new File(templates, "poster01/User/UserImage/photo5.png").getPath();
        // The picker's answer carries the path in the imgPath extra.
        shadowOf(editor).receiveResult(pick, Activity.RESULT_OK, new Intent().putExtra("imgPath", photo));
        assertEquals(photo, image.getImagePath());

        // tags: at most three a page
        for (int i = 0; i < 4; i++) {
            // Four clicks for a limit of three, so the last one must be refused.
            Screens.click(editor.findViewById(R.id.add_tag));
        }
        // The fourth click adds no tag and shows the limit toast instead.
        assertEquals(3, page.getTagCount());
        assertEquals("最多添加3个标签", Screens.toast());
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    @Config(qualifiers = "w360dp-h640dp")
    public void editorShowsThePageWithItsBarBelowAndTheThemesOverThePage() {
        TemplateEditActivity editor = openFromTheMarket();
        settle(300);
        // Saves a screenshot of the editor under this name.
        shot(editor, "template-editor");
        View pager = editor.findViewById(R.id.vierpager);
        View bar = editor.findViewById(R.id.add_tag);
        // The decor view's height stands for the whole screen.
        int screen = editor.getWindow().getDecorView().getHeight();
        // The page pager takes more than half the screen.
        assertTrue(pager.getHeight() > screen / 2);
        // The bar below the page is laid out and shows the word 描述.
        assertTrue(bar.getHeight() > 0 && Screens.text(editor.getWindow().getDecorView(), "描述") != null);
        int[] at = new int[2];
        bar.getLocationInWindow(at);
        // The bar's bottom edge is within the screen.
        assertTrue(at[1] + bar.getHeight() <= screen);
        // Themes are hidden until set_theme is pressed.
        assertEquals(View.GONE, editor.findViewById(R.id.theme_list).getVisibility());
        // the poster's title and description read whole inside the page, and a tap on the text opens its editor
        MokuPageLayout page = editor.findViewById(R.id.id_page_layout);
        // The page's window position is the frame that each text element must fit in.
        int[] pageAt = new int[2];
        page.getLocationInWindow(pageAt);
        for (MatElement element : page.getMatElements()) {
            if (element instanceof MatTextElement) {
                TextView text = (TextView) element.getView();
                text.getLocationInWindow(at);
                // Left and right edges of the text fall inside the page.
                assertTrue(at[0] >= pageAt[0] && at[0] + text.getWidth() <= pageAt[0] + page.getWidth());
                assertTrue(at[1] >= pageAt[1] && at[1] + text.getHeight() <= pageAt[1] + page.getHeight());
                // The laid-out text is no taller than its view, so no line is cut off.
                assertTrue(text.getLayout().getHeight() <= text.getHeight());
            }
        }
        // A touch on the description starts the text editor for a result.
        touch(page.getDescriptionMatElement().getView());
        assertEquals(TextEditActivity.class.getName(), shadowOf(editor).getNextStartedActivityForResult().intent.getComponent().getClassName());
        // the photo shows through the theme's window
        android.graphics.Bitmap drawn = android.graphics.Bitmap.createBitmap(page.getWidth(), page.getHeight(),
                android.graphics.Bitmap.Config.ARGB_8888);
        // Draws the page into a bitmap so pixels can be compared.
        page.draw(new android.graphics.Canvas(drawn));
        View photo = null;
        for (MatElement element : page.getMatElements()) {
            if (element instanceof MatImageElement) {
                photo = element.getView();
            }
        }
        // The photo's centre pixel differs from the corner pixel at 2,2, so the theme does not
        // hide the photo there.
        assertTrue(drawn.getPixel(photo.getLeft() + photo.getWidth() / 2, photo.getTop() + photo.getHeight() / 2) != drawn.getPixel(2, 2));

        // set_theme opens the theme list.
        Screens.click(editor.findViewById(R.id.set_theme));
        settle(100);
        shot(editor, "template-editor-themes");
        View themes = editor.findViewById(R.id.theme_list);
        assertTrue(themes.isShown() && themes.getHeight() > 0);
        // The pager keeps its height, so the themes lie over the page and do not push it up.
        assertEquals(pager.getHeight(), editor.findViewById(R.id.vierpager).getHeight());

        // a tag's corner buttons show, with their words, once a tap has chosen the tag
        Screens.click(editor.findViewById(R.id.add_tag));
        // Gives the new tag time to lay out before it is looked for.
        settle(100);
        View tag = null;
        for (MatElement element : page.getMatElements()) {
            if (element instanceof MatTagElement) {
                tag = element.getView();
            }
        }
        // The remove button is hidden until the tag is chosen.
        TextView remove = tag.findViewById(R.id.btn_tag_remove);
        assertFalse(remove.isShown());
        // A touch chooses the tag and shows its corner buttons.
        touch(tag);
        shot(editor, "template-editor-tag");
        // The remove button is shown, has width, and reads 删除.
        assertTrue(remove.isShown() && remove.getWidth() > 0 && "删除".contentEquals(remove.getText()));
        assertTrue(tag.findViewById(R.id.btn_tag_mirror).isShown());
        // Touching remove takes the tag off the page.
        touch(remove);
        // A removed tag has no parent.
        assertEquals(null, tag.getParent());
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    @Config(qualifiers = "w360dp-h640dp")
    public void marketAndDownloadedListShowEachTemplateAcrossItsCell() {
        CategorySubListActivity market = start(CategorySubListActivity.class);
        GridView grid = market.findViewById(R.id.grid_view);
        // The grid lists one template once the market has loaded.
        assertTrue(waitFor(() -> grid.getAdapter() != null && grid.getAdapter().getCount() == 1));
        settle(300);
        shot(market, "template-market");
        View cell = grid.getChildAt(0);
        // The cell's picture is wider than a quarter of the grid.
        assertTrue(cell.findViewById(R.id.imageView).getWidth() > grid.getWidth() / 4);
        // not downloaded yet: the picture is veiled and marked for download
        View mark = cell.findViewById(R.id.download);
        // A template not yet downloaded has a visible download mark with a background.
        assertTrue(mark.isShown() && mark.getWidth() > 0 && mark.getBackground() != null);
        // A touch on the cell starts the download.
        touch(cell);
        assertTrue(waitFor(() -> downloaded(grid)));

        // This screen holds the downloaded-template grid, named templates here so it hides the
        // field of the same name.
        SettingsActivity list = start(SettingsActivity.class);
        GridView templates = list.findViewById(R.id.download_grid_view);
        // The edit menu action switches the grid to editing, where each cell shows a delete
        // button.
        shadowOf(list).getOptionsMenu().performIdentifierAction(R.id.mk_action_edit, 0);
        settle(300);
        shot(list, "template-downloaded");
        // A downloaded cell's picture is also wider than a quarter of the grid.
        assertTrue(templates.getChildAt(0).findViewById(R.id.download_imageView).getWidth() > templates.getWidth() / 4);
        ImageView delete = templates.getChildAt(0).findViewById(R.id.ib_delete);
        assertTrue(delete.isShown() && delete.getDrawable() != null);
        touch(delete);
        // Tapping delete asks for confirmation in a dialog.
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }

    /** The market's first template, downloaded, then opened in the editor as the market opens it. */
    private TemplateEditActivity openFromTheMarket() {
        CategorySubListActivity market = start(CategorySubListActivity.class);
        GridView grid = market.findViewById(R.id.grid_view);
        assertTrue(waitFor(() -> grid.getAdapter() != null && grid.getAdapter().getCount() == 1));
        // The count label reads one template.
        assertEquals("共有1张模板", ((TextView) market.findViewById(R.id.template_count)).getText().toString());

        // The first tap on a template that is not downloaded starts its download.
        grid.performItemClick(null, 0, 0);
        assertTrue(waitFor(() -> downloaded(grid)));
        // The picture file exists only after the download has been unzipped.
        assertTrue(new File(templates, "poster01/User/UserImage/photo5.png").isFile());
        // The second tap, after the download, opens the editor.
        grid.performItemClick(null, 0, 0);
        Intent edit = shadowOf(market).getNextStartedActivity();
        assertEquals(TemplateEditActivity.class.getName(), edit.getComponent().getClassName());
        // Starts the editor with the market's own intent, so the editor gets the same extras.
        return start(TemplateEditActivity.class, edit);
    }

    /** Progress 100 comes with the last bytes, before the unzip; the thumbnail is noted once it is unzipped. */
    private static boolean downloaded(GridView grid) {
        // Item 0 is the only template, since callers wait for a count of one first.
        Template.TemplateItem item = (Template.TemplateItem) grid.getAdapter().getItem(0);
        return item.getDownload_progress() == 100 && RuntimeEnvironment.getApplication()
                .getSharedPreferences(DownImgBusiness.IMGINFO_FILE_NAME, 0).contains(item.getTemplateName());
    }

    @Test
    public void downloadedTemplatesAreListedOpenedAndDeleted() {
        // The template must be downloaded before it can show up in the downloaded list.
        CategorySubListActivity market = start(CategorySubListActivity.class);
        GridView grid = market.findViewById(R.id.grid_view);
        assertTrue(waitFor(() -> grid.getAdapter() != null && grid.getAdapter().getCount() == 1));
        grid.performItemClick(null, 0, 0);
        assertTrue(waitFor(() -> downloaded(grid)));

        SettingsActivity downloaded = start(SettingsActivity.class);
        GridView list = downloaded.findViewById(R.id.download_grid_view);
        // One download gives one entry.
        assertEquals(1, list.getAdapter().getCount());
        // A tap on an entry opens the editor.
        list.performItemClick(null, 0, 0);
        assertEquals(TemplateEditActivity.class.getName(), shadowOf(downloaded).getNextStartedActivity().getComponent().getClassName());

        // The long-click listener is called directly, with no row view, to get the delete
        // confirmation.
        list.getOnItemLongClickListener().onItemLongClick(list, null, 0, 0);
        Dialog confirm = ShadowDialog.getLatestDialog();
        ((androidx.appcompat.app.AlertDialog) confirm).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Confirming removes the only entry, and the empty layout then shows.
        assertTrue(waitFor(() -> downloaded.findViewById(R.id.setting_null_layout).isShown()));
        // The template's unzipped folder is removed from disk as well.
        assertFalse(new File(templates, "poster01").exists());
    }

    @Test
    public void redeemChecksTheCodeAndARightOneUnlocksItsTemplates() {
        RedeemActivity redeem = start(RedeemActivity.class);
        TextView input = redeem.findViewById(R.id.redeem_code_input);
        // A six-character code is refused before any lookup, with a toast asking for eight
        // characters.
        input.setText("MK2026");
        Screens.click(redeem.findViewById(R.id.redeem_button));
        assertEquals("请输入8位兑换码", Screens.toast());

        // Eight characters but unknown, so the screen's message line reports an invalid code.
        input.setText("WRONG123");
        Screens.click(redeem.findViewById(R.id.redeem_button));
        TextView message = redeem.findViewById(R.id.redeem_message);
        assertTrue(waitFor(() -> "兑换码无效，请检查后重试".equals(message.getText().toString())));

        // The right code is confirmed by a toast.
        input.setText("MK2026VP");
        Screens.click(redeem.findViewById(R.id.redeem_button));
        assertTrue(waitFor(() -> "兑换成功".equals(Screens.toast())));
        // The cached template list gets the unlocked template in its exclusive category.
        assertEquals("vip01", exclusive(TemplateBusiness.getInstance().getTemplateFromCache()).getTemplateItems().get(0).getTemplateName());

        // the same user can't use it twice, and the market lists the unlocked template
        Screens.click(redeem.findViewById(R.id.redeem_button));
        // A second redeem by the same uid is reported as already used.
        assertTrue(waitFor(() -> "该兑换码已使用".equals(message.getText().toString())));
        CategorySubListActivity market = start(CategorySubListActivity.class);
        GridView grid = market.findViewById(R.id.grid_view);
        // The market now lists two templates, the unlocked one among them.
        assertTrue(waitFor(() -> grid.getAdapter() != null && grid.getAdapter().getCount() == 2));
    }

    @Test
    public void pushJumpOpensTheMarketAtItsCategoryOrTheLinkInTheBrowser() {
        Application app = RuntimeEnvironment.getApplication();
        // A modelList jump names the category to open in the market.
        SchemaItem category = new SchemaItem();
        category.setType("modelList");
        category.setName("我的专属");
        // jump starts SchemaManagerActivity from the application context, which routes the item.
        new MokuHomeFragment().jump(app, category);
        SchemaManagerActivity schema = start(SchemaManagerActivity.class, shadowOf(app).getNextStartedActivity());
        // The routing activity finishes as soon as it has started its target.
        assertTrue(schema.isFinishing());
        CategorySubListActivity market = start(CategorySubListActivity.class, shadowOf(schema).getNextStartedActivity());
        // nothing redeemed yet: the exclusive category is empty
        assertTrue(waitFor(() -> market.findViewById(R.id.customize_empty).getVisibility() == View.VISIBLE));

        SchemaItem link = new SchemaItem();
        // A webView jump carries a link that opens in the browser.
        link.setType("webView");
        link.setTitle("会员");
        link.setUrl("https://app.example/member/member.htm");
        new MokuHomeFragment().jump(app, link);
        SchemaManagerActivity schema2 = start(SchemaManagerActivity.class, shadowOf(app).getNextStartedActivity());
        Intent opened;
        // Skips any other started activities until a VIEW intent comes up or the queue runs out.
        do {
            opened = shadowOf(schema2).getNextStartedActivity();
        } while (opened != null && !Intent.ACTION_VIEW.equals(opened.getAction()));
        // The browser intent carries the link unchanged.
        assertEquals("https://app.example/member/member.htm", opened.getDataString());
    }

    /**
     * Finds the category named 我的专属, or returns null when the template has none.
     */
    private static Template.TemplateTypeItem exclusive(Template template) {
        for (Template.TemplateTypeItem type : template.getTemplateList()) {
            if ("我的专属".equals(type.getName())) {
                return type;
            }
        }
        return null;
    }

    private static void delete(File file) {
        // listFiles returns null for a plain file or a missing path, so recursion stops there.
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                delete(child);
            }
        }
        // Children go first, since a directory can only be deleted once it is empty; a missing
        // path is simply not deleted.
        file.delete();
    }
}
