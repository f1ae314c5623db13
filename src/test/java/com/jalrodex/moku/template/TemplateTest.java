/*
 * Drives the template feature end to end under Robolectric: category tabs on the main screen and
 * on TemplateActivity, downloads into TemplateStore or OrderTemplateStore, and
 * EditTemplateActivity's label, module, photo, QR and watermark handling. It also covers saving to
 * ConservedPhoneActivity and PreviewImageActivity saving to DCIM. Most tests go through
 * downloadAndOpen, which reaches TemplateActivity the way the home entry does, taps a tab's first
 * card once to download it and again to get the editor's intent. The title, grid and item helpers
 * return null or wait until the pager's current page is laid out, so they can be polled with
 * waitFor. The store singletons are reset before each test so getInstance opens a store for the
 * current test.
 */
package com.jalrodex.moku.template;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Environment;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.ListView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.gson.JsonParser;
import com.jalrodex.moku.AppTestBase;
import com.jalrodex.moku.R;
import com.jalrodex.moku.Utils.MD5Util;
import com.jalrodex.moku.Utils.SharedPrefsUtils;
import com.jalrodex.moku.activity.ConservedPhoneActivity;
import com.jalrodex.moku.bean.Titles;
import com.jalrodex.moku.activity.EditTemplateActivity;
import com.jalrodex.moku.activity.LoginActivity;
import com.jalrodex.moku.activity.MainActivity;
import com.jalrodex.moku.activity.OrderTemplateActivity;
import com.jalrodex.moku.activity.PayActivity;
import com.jalrodex.moku.activity.PreviewImageActivity;
import com.jalrodex.moku.activity.TemplateActivity;
import com.jalrodex.moku.activity.WebDisplayActivity;
import com.jalrodex.moku.db.OrderTemplateStore;
import com.jalrodex.moku.db.TemplateStore;
import com.jalrodex.moku.view.EditTemplateView;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class TemplateTest extends AppTestBase {

    /**
     * Runs before every test; clearing the static field named instance makes the next getInstance
     * build a new store. Each class must declare that field, or getDeclaredField throws and every
     * test fails.
     */
    @Before
    public void freshStores() throws Exception {
        // the stores are process-wide singletons holding the first test's database
        for (Class<?> store : new Class<?>[]{TemplateStore.class, OrderTemplateStore.class}) {
            java.lang.reflect.Field instance = store.getDeclaredField("instance");
            instance.setAccessible(true);
            // A null receiver is accepted here only because the field is static.
            instance.set(null, null);
        }
    }

    /**
     * Row 0 of the titles is the recent list and rows 1 to 3 are the server's categories. So the
     * pager opening on item 1 means the first server category is shown, not the recent list.
     */
    @Test
    @Config(qualifiers = "w360dp-h640dp")
    public void theTemplateTabListsTheServersCategoriesAndMarksThemRead() {
        MainActivity main = start(MainActivity.class);
        main.mTabHost.setCurrentTabByTag("template");
        assertTrue(waitFor(() -> titles(main) != null));
        ListView titles = titles(main);
        assertEquals(4, titles.getAdapter().getCount());
        assertEquals("最近使用", titles.getAdapter().getItem(0));
        assertEquals("促销海报", titles.getAdapter().getItem(1));
        assertEquals("团队专属", titles.getAdapter().getItem(3));
        ViewPager pager = main.findViewById(R.id.tab_viewpager);
        assertEquals(1, pager.getCurrentItem());
        Context app = RuntimeEnvironment.getApplication();
        // the shown category is read (its newest template noted); the other one still new
        assertEquals("101", SharedPrefsUtils.getString(app, "Template_config", "促销海报", ""));
        assertEquals("", SharedPrefsUtils.getString(app, "Template_config", "长图模板", ""));
        // the shown category stands out from the others; a card not downloaded yet shows its
        // download mark, a charged one its badge
        item(main, 1);
        settle(300);
        shot(main, "template_tab");
        // drawn samples each row at x 2, half height; the selected row 1 must draw a different
        // colour from row 2.
        assertTrue(drawn(titles.getChildAt(1)) != drawn(titles.getChildAt(2)));
        assertTrue(shownPicture(item(main, 0).findViewById(R.id.iv_template_loading)));
        assertTrue(shownPicture(item(main, 1).findViewById(R.id.iv_template_pay)));
        // Touching row 2 moves the pager to page 2 and records that category's newest template,
        // 201, as read.
        touch(titles.getChildAt(2));
        assertEquals(2, pager.getCurrentItem());
        assertEquals("201", SharedPrefsUtils.getString(app, "Template_config", "长图模板", ""));

        // the tab downloads a free template too, and a second tap opens it
        titles.performItemClick(titles.getChildAt(1), 1, 1);
        View item = item(main, 0);
        item.performClick();
        assertTrue(waitFor(() -> TemplateStore.getInstance(app).hasTemplate("101")));
        // The pause lets the finished download reach the card, so the second tap is handled with
        // 101 already stored and yields the editor's intent.
        settle(200);
        item.performClick();
        Intent editor = shadowOf(main).getNextStartedActivity();
        assertEquals(EditTemplateActivity.class.getName(), editor.getComponent().getClassName());
        assertEquals("101", editor.getStringExtra("TEMPLATE_ID"));
    }

    /**
     * The three pictures must be cached under files/template_cache, each named by MD5Util.encode
     * of its relative path "template/img/<name>.png", and each must be non-empty.
     */
    @Test
    public void aFreeTemplateDownloadsWithItsPicturesAndASecondTapOpensTheEditor() {
        Intent editor = downloadAndOpen("101");
        assertEquals(EditTemplateActivity.class.getName(), editor.getComponent().getClassName());
        assertEquals("101", editor.getStringExtra("TEMPLATE_ID"));
        assertEquals(600, editor.getIntExtra("TEMPLATE_WIDTH", 0));
        File cache = new File(RuntimeEnvironment.getApplication().getFilesDir(), "template_cache");
        for (String picture : new String[]{"poster_bg", "poster_photo", "poster_qr"}) {
            assertTrue(new File(cache, MD5Util.encode("template/img/" + picture + ".png")).length() > 0);
        }
        // opening puts it first among the recent templates
        assertEquals(1, TemplateStore.getInstance(RuntimeEnvironment.getApplication()).getUserTemplates().size());
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp")
    public void theEditorChangesALabelAndSavesThePosterToTheShareScreen() {
        Intent intent = downloadAndOpen("101");
        EditTemplateActivity editor = start(EditTemplateActivity.class, intent);
        View root = editor.getWindow().getDecorView();
        assertTrue(waitFor(() -> find(root, "夏日特惠") != null));
        settle(300);
        shot(editor, "template_editor");
        // The watermark label is the iv_edit_template_tag view; touching it opens a dialog whose
        // wipe_tag option must be on screen.
        View watermark = find(root, "官方去水印");
        assertEquals(R.id.iv_edit_template_tag, watermark.getId());
        touch(watermark);
        Dialog choices = ShadowDialog.getLatestDialog();
        assertTrue(choices.isShowing() && choices.findViewById(R.id.wipe_tag).isShown());
        choices.dismiss();
        // Tapping a text label opens an input dialog; its first EditText takes the new text and 确定
        // applies it, so the old label disappears and the new one shows.
        find(root, "夏日特惠").performClick();
        Dialog input = ShadowDialog.getLatestDialog();
        EditText text = findEditText(input.getWindow().getDecorView());
        text.setText("双十二大促");
        find(input.getWindow().getDecorView(), "确定").performClick();
        assertNotNull(find(root, "双十二大促"));
        assertNull(find(root, "夏日特惠"));

        // Saving finishes the editor and starts the share screen with FILEPATH, a serialized
        // ArrayList of written image paths. The cast is unchecked because getSerializableExtra
        // returns a plain Serializable.
        editor.findViewById(R.id.iv_edit_template_save).performClick();
        assertTrue(waitFor(editor::isFinishing));
        Intent share = shadowOf(editor).getNextStartedActivity();
        assertEquals(ConservedPhoneActivity.class.getName(), share.getComponent().getClassName());
        ArrayList<String> files = (ArrayList<String>) share.getSerializableExtra("FILEPATH");
        assertTrue(new File(files.get(0)).length() > 0);
    }

    /**
     * Trace: 101 is opened, then 201 from tab 2, then 101 is opened again from a fresh screen, so
     * the recent order becomes 101, 201.
     */
    @Test
    public void recentTemplatesListLastUsedFirstAndALongPressDeletesOne() {
        downloadAndOpen("101");
        downloadAndOpen(2, "201");
        TemplateActivity screen = openFromHome();
        item(screen, 0).performClick();
        assertEquals(Arrays.asList("101", "201"), recentIds());
        // Row 0 switches the pager to the recent page; its grid is kept so the same adapter's
        // count can be read after the delete.
        titles(screen).performItemClick(titles(screen).getChildAt(0), 0, 0);
        View recentItem = item(screen, 0);
        RecyclerView recent = currentGrid(screen);
        assertEquals(2, recent.getAdapter().getItemCount());
        // A long press asks 是否删除该记录, and 确定 removes only the record: the count drops from 2 to 1
        // while 101 stays downloaded.
        recentItem.performLongClick();
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertNotNull(find(confirm.getWindow().getDecorView(), "是否删除该记录"));
        find(confirm.getWindow().getDecorView(), "确定").performClick();
        settle(300);
        assertEquals(1, recent.getAdapter().getItemCount());
        assertEquals(Arrays.asList("201"), recentIds());
        // the downloaded template itself stays
        assertTrue(TemplateStore.getInstance(screen).hasTemplate("101"));
    }

    @Test
    public void aChargedTemplateStaysLockedForAGuestAndForAUserWhoHasNotBoughtIt() {
        // A guest tapping the charged card at position 1 gets a dialog containing 请登录.
        TemplateActivity guest = openFromHome();
        item(guest, 1).performClick();
        assertNotNull(find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "请登录"));

        signIn("13800000071");
        TemplateActivity user = openFromHome();
        // a charged one, and one free for members only: both ask to buy
        for (int position : new int[]{1, 2}) {
            item(user, position).performClick();
            AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
            assertTrue(dialog.isShowing());
            // The positive button must lead to PayActivity rather than a download. After the 500
            // ms settle, neither 102 nor 103 is stored and no further screen has started.
            dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
            settle(100);
            assertEquals(PayActivity.class.getName(), shadowOf(user).getNextStartedActivity().getComponent().getClassName());
        }
        settle(500);
        TemplateStore store = TemplateStore.getInstance(user);
        assertFalse(store.hasTemplate("102"));
        assertFalse(store.hasTemplate("103"));
        assertNull(shadowOf(user).getNextStartedActivity());
    }

    /**
     * Row 3 is the team category: empty for a guest, exactly one card once signed in. The last
     * wait covers both the grid and its count arriving late.
     */
    @Test
    public void theTeamsExclusiveTemplatesShowOnlyForASignedInUser() {
        TemplateActivity guest = openFromHome();
        assertTrue(waitFor(() -> titles(guest) != null));
        titles(guest).performItemClick(titles(guest).getChildAt(3), 3, 3);
        assertTrue(waitFor(() -> currentGrid(guest) != null));
        assertEquals(0, currentGrid(guest).getAdapter().getItemCount());

        signIn("13800000072");
        MainActivity main = start(MainActivity.class);
        main.mTabHost.setCurrentTabByTag("template");
        assertTrue(waitFor(() -> titles(main) != null));
        titles(main).performItemClick(titles(main).getChildAt(3), 3, 3);
        assertTrue(waitFor(() -> currentGrid(main) != null && currentGrid(main).getAdapter().getItemCount() == 1));
    }

    /**
     * Personal templates: category 店铺定制 holds two cards, and the first, 401, downloads into
     * OrderTemplateStore rather than TemplateStore. The second tap opens the editor with EDIT_TYPE
     * ORDER_TEMPLATE, where the 夏日特惠 label appears.
     */
    @Test
    public void personalTemplatesListByCategoryDownloadAndOpenInTheEditor() {
        OrderTemplateActivity screen = start(OrderTemplateActivity.class);
        View first = item(screen, 0);
        assertEquals("店铺定制", titles(screen).getAdapter().getItem(0));
        assertEquals(2, currentGrid(screen).getAdapter().getItemCount());
        first.performClick();
        assertTrue(waitFor(() -> OrderTemplateStore.getInstance(screen).hasTemplate("401")));
        settle(200);
        first.performClick();
        Intent editor = shadowOf(screen).getNextStartedActivity();
        assertEquals(EditTemplateActivity.class.getName(), editor.getComponent().getClassName());
        assertEquals("ORDER_TEMPLATE", editor.getStringExtra("EDIT_TYPE"));
        EditTemplateActivity edit = start(EditTemplateActivity.class, editor);
        assertTrue(waitFor(() -> find(edit.getWindow().getDecorView(), "夏日特惠") != null));
    }

    @Test
    public void aLongTemplateAddsAndRemovesModulesAndSavesWithThem() {
        // 201 is on tab 2, and its editor offers +增加模板长度. Two taps place both modules, so only
        // -减少模板长度 remains, and one removal brings the add button back.
        EditTemplateActivity editor = start(EditTemplateActivity.class, downloadAndOpen(2, "201"));
        View root = editor.getWindow().getDecorView();
        assertTrue(waitFor(() -> find(root, "+增加模板长度") != null));
        assertNotNull(find(root, "扫码下单"));
        find(root, "+增加模板长度").performClick();
        settle(100);
        assertNotNull(find(root, "-减少模板长度"));
        find(root, "+增加模板长度").performClick();
        settle(100);
        // both modules placed: only the reduce button is left
        assertNull(find(root, "+增加模板长度"));
        find(root, "-减少模板长度").performClick();
        settle(100);
        assertNotNull(find(root, "+增加模板长度"));

        // Saved with one added module; the first written file must be non-empty.
        editor.findViewById(R.id.iv_edit_template_save).performClick();
        assertTrue(waitFor(editor::isFinishing));
        ArrayList<String> files = (ArrayList<String>) shadowOf(editor).getNextStartedActivity().getSerializableExtra("FILEPATH");
        assertTrue(new File(files.get(0)).length() > 0);
    }

    @Test
    public void aPickedPhotoFillsThePictureAndOnlyAPhotoWithAQrCodeFillsTheQrArea() throws Exception {
        EditTemplateActivity editor = start(EditTemplateActivity.class, downloadAndOpen("101"));
        View root = editor.getWindow().getDecorView();
        assertTrue(waitFor(() -> find(root, "夏日特惠") != null));
        File red = picture(solid(Color.RED), "red.png");

        // the picture: a tap offers the picker, the photo fills the slot
        EditTemplateView slot = first(root, EditTemplateView.class);
        // A down and an up at the slot's centre with the same down time make a tap through the
        // view's own touch handling. This opens the picker popup that pick then answers.
        long now = android.os.SystemClock.uptimeMillis();
        slot.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, slot.getWidth() / 2f, slot.getHeight() / 2f, 0));
        slot.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, slot.getWidth() / 2f, slot.getHeight() / 2f, 0));
        pick(editor, red);

        // the QR area: a photo without a code is refused, a code is cropped in
        ImageView qr = (ImageView) field(editor, "qrCodeView");
        Bitmap placeholder = ((BitmapDrawable) qr.getDrawable()).getBitmap();
        qr.performClick();
        pick(editor, red);
        // A plain red photo holds no code: the toast 未发现二维码 appears and the drawable keeps the
        // very same placeholder bitmap.
        assertTrue(waitFor(() -> ShadowToast.getLatestToast() != null
                && find(ShadowToast.getLatestToast().getView(), "未发现二维码") != null));
        assertSame(placeholder, ((BitmapDrawable) qr.getDrawable()).getBitmap());
        // The encoder is asked for 300 by 300 to match solid's bitmap, so the loop sets every
        // pixel: set modules black, the rest white.
        BitMatrix code = new QRCodeWriter().encode("https://shop.example/1", BarcodeFormat.QR_CODE, 300, 300);
        Bitmap codeBitmap = solid(Color.WHITE);
        for (int x = 0; x < 300; x++) {
            for (int y = 0; y < 300; y++) {
                codeBitmap.setPixel(x, y, code.get(x, y) ? Color.BLACK : Color.WHITE);
            }
        }
        qr.performClick();
        pick(editor, picture(codeBitmap, "code.png"));
        // Waits until the QR view shows a bitmap other than the placeholder.
        assertTrue(waitFor(() -> ((BitmapDrawable) qr.getDrawable()).getBitmap() != placeholder));

        editor.findViewById(R.id.iv_edit_template_save).performClick();
        assertTrue(waitFor(editor::isFinishing));
        ArrayList<String> files = (ArrayList<String>) shadowOf(editor).getNextStartedActivity().getSerializableExtra("FILEPATH");
        Bitmap poster = BitmapFactory.decodeFile(files.get(0));
        // the middle of the picture slot (300, 300 of 600 x 900) is the photo's
        assertEquals(Color.RED, poster.getPixel(poster.getWidth() / 2, poster.getHeight() / 3));
    }

    @Test
    public void theWatermarkStaysForAGuestAndForAUserWhoIsNotAMember() {
        // One download, then two passes with the same intent: first as a guest, then signed in
        // without membership; the signIn before the second pass is what changes the outcome.
        Intent intent = downloadAndOpen("101");
        for (String mobile : new String[]{null, "13800000073"}) {
            if (mobile != null) {
                signIn(mobile);
            }
            EditTemplateActivity editor = start(EditTemplateActivity.class, intent);
            View root = editor.getWindow().getDecorView();
            assertTrue(waitFor(() -> find(root, "魔库制作") != null));
            find(root, "魔库制作").performClick();
            Dialog tag = ShadowDialog.getLatestDialog();
            // wipe_tag sends the guest to LoginActivity and the non-member to WebDisplayActivity,
            // and in both passes the 魔库制作 label stays.
            tag.findViewById(R.id.wipe_tag).performClick();
            settle(100);
            Class<?> next = mobile == null ? LoginActivity.class : WebDisplayActivity.class;
            assertEquals(next.getName(), shadowOf(editor).getNextStartedActivity().getComponent().getClassName());
            assertNotNull(find(root, "魔库制作"));
        }
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp")
    public void previewedImagesAreSavedToTheGallery() throws Exception {
        // One blue 300 by 300 PNG is passed as imgList. The DCIM directory must then hold exactly
        // one file, so it must start empty; listFiles returns null if the directory is absent.
        ArrayList<String> images = new ArrayList<>();
        images.add(picture(solid(Color.BLUE), "shared.png").getAbsolutePath());
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PreviewImageActivity.class);
        intent.putExtra("imgList", images);
        intent.putExtra("desc", "新品");
        PreviewImageActivity preview = start(PreviewImageActivity.class, intent);
        preview.findViewById(R.id.rl_save).performClick();
        File[] saved = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM).listFiles();
        assertEquals(1, saved.length);
        assertEquals(Color.BLUE, BitmapFactory.decodeFile(saved[0].getPath()).getPixel(10, 10));
        assertEquals("图片保存于DCIM目录下", ShadowToast.getTextOfLatestToast());
        shot(preview, "template_preview");
        // iv_share_cancle must show a picture, and a touch on it finishes the preview.
        View cancel = preview.findViewById(R.id.iv_share_cancle);
        assertTrue(shownPicture(cancel));
        touch(cancel);
        assertTrue(preview.isFinishing());
    }

    /** The colour the view draws at its left edge, halfway down. */
    private static int drawn(View view) {
        // The view must already be laid out: a zero width or height makes createBitmap throw
        // IllegalArgumentException. x 2 keeps the sample just inside the left edge, e.g. pixel (2,
        // 60) of a row 120 pixels high.
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new android.graphics.Canvas(bitmap));
        return bitmap.getPixel(2, view.getHeight() / 2);
    }

    /**
     * True only when the view is on screen, has a width and has a drawable; the cast means any
     * view that is not an ImageView throws ClassCastException.
     */
    private static boolean shownPicture(View view) {
        return view.isShown() && view.getWidth() > 0 && ((ImageView) view).getDrawable() != null;
    }

    /**
     * Parses the id out of each stored JSON record, keeping the order getUserTemplates returns,
     * which the recent-list test compares.
     */
    private static List<String> recentIds() {
        List<String> ids = new ArrayList<>();
        for (String json : TemplateStore.getInstance(RuntimeEnvironment.getApplication()).getUserTemplates()) {
            ids.add(JsonParser.parseString(json).getAsJsonObject().get("id").getAsString());
        }
        return ids;
    }

    /** Answers the picker the editor opened with one photo. */
    private static void pick(EditTemplateActivity editor, File photo) {
        // Must follow a tap that opened the popup. The first settle lets it appear, iv_select_pic
        // must start an ACTION_GET_CONTENT request for a result, and the file Uri comes back as
        // RESULT_OK. The last settle gives the editor time to load it.
        settle(100);
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        popup.getContentView().findViewById(R.id.iv_select_pic).performClick();
        Intent picker = shadowOf(editor).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_GET_CONTENT, picker.getAction());
        shadowOf(editor).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        settle(100);
    }

    private static Bitmap solid(int color) {
        // 300 by 300 of one colour, so any pixel read, such as (10, 10), gives that colour.
        Bitmap bitmap = Bitmap.createBitmap(300, 300, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(color);
        return bitmap;
    }

    private static File picture(Bitmap bitmap, String name) throws Exception {
        // Writes to the cache directory under the given name, replacing any file of that name; PNG
        // keeps the colours exact, and the quality 100 is ignored for PNG.
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        try (java.io.FileOutputStream out = new java.io.FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }

    private static Object field(Object owner, String name) throws Exception {
        // getDeclaredField looks only at the runtime class itself, so the field must be declared
        // there and not in a superclass.
        java.lang.reflect.Field field = owner.getClass().getDeclaredField(name);
        field.setAccessible(true);
        return field.get(owner);
    }

    /** Opens the template screen from home, downloads the first template of a tab and taps it again. */
    private Intent downloadAndOpen(String id) {
        // Tab 1 is the first server category; tab 0 is the recent list.
        return downloadAndOpen(1, id);
    }

    private Intent downloadAndOpen(int tab, String id) {
        TemplateActivity screen = openFromHome();
        assertTrue(waitFor(() -> titles(screen) != null));
        titles(screen).performItemClick(titles(screen).getChildAt(tab), tab, tab);
        View item = item(screen, 0);
        item.performClick();
        // The progress view being visible right after the first tap shows the download started.
        // The second tap's intent is returned unchecked, so callers assert its target.
        assertEquals(View.VISIBLE, item.findViewById(R.id.download_progress).getVisibility());
        assertTrue(waitFor(() -> TemplateStore.getInstance(screen).hasTemplate(id)));
        settle(200);
        item.performClick();
        return shadowOf(screen).getNextStartedActivity();
    }

    /** Opens the template screen the way home's entry of jumpType "template" does. */
    private static TemplateActivity openFromHome() {
        // The scan has no end bound, so home's entries must contain one with jumpType template,
        // and its row must be laid out for getChildAt.
        MainActivity main = start(MainActivity.class);
        assertTrue(waitFor(() -> main.findViewById(R.id.entry) != null));
        AdapterView<?> entries = main.findViewById(R.id.entry);
        int position = 0;
        while (!"template".equals(((Titles.EntryBean.SonmenuBean) entries.getItemAtPosition(position)).jumpType)) {
            position++;
        }
        entries.performItemClick(entries.getChildAt(position), position, position);
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(TemplateActivity.class.getName(), intent.getComponent().getClassName());
        return start(TemplateActivity.class, intent);
    }

    /** The category titles, once the server's categories have arrived. */
    private static ListView titles(Activity screen) {
        ListView titles = screen.findViewById(R.id.template_list);
        // Null until the list exists and has its adapter, so callers can poll it.
        return titles == null || titles.getAdapter() == null ? null : titles;
    }

    /** The cell at a position of the grid the pager shows, once it is there. */
    private static View item(Activity screen, int position) {
        // Position 1, for example, needs at least two items before scrolling; the second wait
        // covers the holder being bound after the scroll.
        assertTrue(waitFor(() -> currentGrid(screen) != null && currentGrid(screen).getAdapter().getItemCount() > position));
        currentGrid(screen).scrollToPosition(position);
        assertTrue(waitFor(() -> currentGrid(screen).findViewHolderForAdapterPosition(position) != null));
        return currentGrid(screen).findViewHolderForAdapterPosition(position).itemView;
    }

    /** The grid of the page the pager shows. */
    private static RecyclerView currentGrid(Activity screen) {
        ViewPager pager = screen.findViewById(R.id.tab_viewpager);
        // The shown page is the child whose left edge equals the pager's scroll: with pages 360 px
        // wide and no margin, item 2 scrolls to 720, where the third page lies. Returns null
        // before layout or while between pages.
        for (int i = 0; i < pager.getChildCount(); i++) {
            View page = pager.getChildAt(i);
            if (page.getLeft() == pager.getScrollX()) {
                return page.findViewById(R.id.recyler_classify);
            }
        }
        return null;
    }

    private static EditText findEditText(View view) {
        // Depth first: returns the first EditText in child order, or null if there is none.
        if (view instanceof EditText) {
            return (EditText) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                EditText found = findEditText(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
