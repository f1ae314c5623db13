/*
 * Robolectric tests cover the materials the tool puts on a photo: server text styles and fonts,
 * sticker packages, seller and personal watermarks, and QR cards. The tool starts each picker for
 * a result, with request code 100 for label, 200 for watermark, 300 for QRCode and 400 for
 * sticker, as startedBy asserts. Each test opens that intent as an activity, taps an item, hands
 * the result back with returnResult, and checks the views on the current page. Member-only items
 * are checked to stay locked for a guest or a non-member account signed in with signIn, and items
 * kept as recent are deleted through a long press and the confirming dialog. Helpers in this class
 * read fragment pagers, dialogs and list cells.
 */
package com.jalrodex.moku.tool;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.jalrodex.moku.MokuApplication;
import com.jalrodex.moku.R;
import com.jalrodex.moku.activity.CreateQRCodeActivity;
import com.jalrodex.moku.activity.EditWaterMarkerActivity;
import com.jalrodex.moku.activity.LoginActivity;
import com.jalrodex.moku.activity.PersonalServiceActivity;
import com.jalrodex.moku.activity.MyQRCodeActivity;
import com.jalrodex.moku.activity.SellerWaterMarkerActivity;
import com.jalrodex.moku.activity.StickerActivity;
import com.jalrodex.moku.activity.StickerDetailActivity;
import com.jalrodex.moku.activity.TextStyleActivity;
import com.jalrodex.moku.activity.ToolActivity;
import com.jalrodex.moku.bean.Font;
import com.jalrodex.moku.view.PagerItemView;
import com.xiaopo.flying.sticker.tools.BaseStickerView;
import com.xiaopo.flying.sticker.tools.BubbleSellerWaterMarker;
import com.xiaopo.flying.sticker.tools.BubbleTextView;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

import server.MokuServer;

public class ToolMaterialsTest extends ToolScreens {

    /** The screen the tool opened for a result, started, with the request. */
    static ShadowActivity.IntentForResult startedBy(Activity activity, int requestCode) {
        // This consumes the next activity started for a result, so a second call returns the one
        // after it.
        ShadowActivity.IntentForResult started = shadowOf(activity).getNextStartedActivityForResult();
        assertNotNull(started);
        assertEquals(requestCode, started.requestCode);
        return started;
    }

    /**
     * Down and up come at one point 50 ms apart with no move. Two calls in a row are what the
     * tests use as a double tap.
     */
    static void tap(View view, float x, float y) {
        long down = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x, y, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(down, down + 50, MotionEvent.ACTION_UP, x, y, 0));
    }

    static void clickDialogButton(String text) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertNotNull(dialog);
        // The button is looked up by its visible text anywhere in the latest dialog's decor view.
        find(dialog.getWindow().getDecorView(), text).performClick();
        settle(100);
    }

    static void typeInInputDialog(String text) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The text goes into the dialog's first EditText, and then its "确定" button is pressed.
        first(dialog.getWindow().getDecorView(), EditText.class).setText(text);
        clickDialogButton("确定");
    }

    static PagerItemView page(ToolActivity tool) {
        return ToolEditorTest.current(tool);
    }

    @Test
    public void aTextStyleFromTheServerGoesOnThePhotoAndAFontIsDownloadedForIt() throws Exception {
        // The label entry starts the text style screen with request code 100 as soon as the tool
        // opens.
        ToolActivity tool = (ToolActivity) openFromHome("label", 1);
        ShadowActivity.IntentForResult started = startedBy(tool, 100);
        TextStyleActivity styles = (TextStyleActivity) open(started.intent);
        ViewPager pager = styles.findViewById(R.id.vp_content);
        // The screen is ready once both tabs exist and the first tab's list has laid out at least
        // one item.
        assertTrue(waitFor(() -> pager.getAdapter().getCount() == 2 && shown(pager) != null && shown(pager).getChildCount() > 0));
        assertEquals("气泡文字", pager.getAdapter().getPageTitle(0));
        // Tapping a style finishes the style screen at once, and returnResult passes its result to
        // the tool, which places one view.
        shown(pager).getChildAt(0).performClick();
        assertTrue(styles.isFinishing());
        returnResult(styles, tool, started.intent);
        assertTrue(waitFor(() -> page(tool).getmViews().size() == 1));

        tool.findViewById(R.id.iv_second_font).performClick();
        ListView fonts = tool.findViewById(R.id.list_font);
        assertTrue(waitFor(() -> position(fonts, "MokuKai") >= 0));
        int kai = position(fonts, "MokuKai");
        // performItemClick needs the item's child view, whose index is offset by the first visible
        // position: kai 5 with position 3 first visible gives child 2.
        fonts.performItemClick(fonts.getChildAt(kai - fonts.getFirstVisiblePosition()), kai, kai);
        // Choosing the font is expected to download it and cache its typeface in
        // MokuApplication.typefaces under "MokuKai".
        assertTrue(waitFor(() -> MokuApplication.typefaces.containsKey("MokuKai")));
        assertTrue(((Font) fonts.getAdapter().getItem(kai)).isSelected());
    }

    /**
     * This is a linear scan by regular name. It returns -1 when no font matches, which is why the
     * test waits for a non-negative result before using the index.
     */
    static int position(ListView list, String regularName) {
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            if (regularName.equals(((Font) list.getAdapter().getItem(i)).getRegularName())) {
                return i;
            }
        }
        return -1;
    }

    @Test
    public void aMemberTextStyleStaysLockedForAnAccountThatIsNoMember() throws Exception {
        signIn("13800000301");
        ToolActivity tool = (ToolActivity) openFromHome("label", 1);
        TextStyleActivity styles = (TextStyleActivity) open(startedBy(tool, 100).intent);
        ViewPager pager = styles.findViewById(R.id.vp_content);
        // At least two items must be laid out, because the second one is the member style.
        assertTrue(waitFor(() -> shown(pager) != null && shown(pager).getChildCount() > 1));
        shown(pager).getChildAt(1).performClick();
        settle(200);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        // The style screen stays open, so nothing is returned to the tool.
        assertTrue(!styles.isFinishing());
    }

    /** The sticker screen with its server categories shown, opened as the sticker entry does. */
    static StickerActivity stickers(ToolActivity tool) throws Exception {
        // The sticker entry starts this screen with request code 400, and it is ready once the
        // server's three categories are listed.
        StickerActivity stickers = (StickerActivity) open(startedBy(tool, 400).intent);
        ListView titles = stickers.findViewById(R.id.sticker_list);
        assertTrue(waitFor(() -> titles.getAdapter().getCount() == 3));
        return stickers;
    }

    static GridView showCategory(StickerActivity stickers, int position) {
        ListView titles = stickers.findViewById(R.id.sticker_list);
        // Clicking a category title moves the tab pager to it. settle gives the move time to
        // finish before the children are read.
        titles.performItemClick(titles.getChildAt(position), position, position);
        settle(200);
        ViewPager pager = stickers.findViewById(R.id.tab_viewpager);
        for (int i = 0; i < pager.getChildCount(); i++) {
            // The pager's children sit side by side, and the one shown is the child whose left
            // edge equals the pager's scroll offset.
            if (pager.getChildAt(i).getLeft() == pager.getScrollX()) {
                // If the shown page has no R.id.entry view, this returns null.
                return pager.getChildAt(i).findViewById(R.id.entry);
            }
        }
        throw new AssertionError("no page " + position);
    }

    @Test
    public void aStickerPackageIsDownloadedAndItsStickerPutOnThePhotoThenKeptAsRecentUntilDeleted() throws Exception {
        ToolActivity tool = (ToolActivity) openFromHome("sticker", 1);
        StickerActivity stickers = stickers(tool);
        // The third category is titled "促销" and holds the two packages tested here.
        assertEquals("促销", ((TextView) ((ListView) stickers.findViewById(R.id.sticker_list)).getChildAt(2).findViewById(R.id.template_title)).getText().toString());
        GridView packages = showCategory(stickers, 2);
        assertEquals(2, packages.getAdapter().getCount());
        packages.getChildAt(0).findViewById(R.id.iv1).performClick();
        StickerDetailActivity detail = (StickerDetailActivity) open(shadowOf(stickers).getNextStartedActivity());
        TextView button = detail.findViewById(R.id.tv_downLoad);
        assertEquals("下载", button.getText().toString());
        button.performClick();
        // The button text changes from "下载" to "已下载" once the download completes, so it is polled.
        assertTrue(waitFor(() -> "已下载".contentEquals(button.getText())));
        GridView grid = detail.findViewById(R.id.entry);
        // Tapping a sticker in the downloaded package is expected to put it on the tool's page.
        grid.performItemClick(grid.getChildAt(0), 0, 0);
        assertTrue(waitFor(() -> page(tool).getmViews().size() == 1));

        tool.findViewById(R.id.iv_stickers).performClick();
        // The sticker screen is opened again from a plain intent, and its second category then
        // lists the sticker just used.
        StickerActivity again = (StickerActivity) open(new Intent(tool, StickerActivity.class));
        ListView titles = again.findViewById(R.id.sticker_list);
        assertTrue(waitFor(() -> titles.getAdapter().getCount() == 3));
        GridView recent = showCategory(again, 1);
        assertEquals(1, recent.getAdapter().getCount());
        // The long-click listener is called directly, and the deletion is confirmed in the dialog
        // that follows.
        recent.getOnItemLongClickListener().onItemLongClick(recent, recent.getChildAt(0), 0, 0);
        clickDialogButton("确定");
        assertEquals(0, recent.getAdapter().getCount());
    }

    @Test
    public void aMemberStickerPackageStaysLockedForAGuestAndForAnAccountThatIsNoMember() throws Exception {
        ToolActivity tool = (ToolActivity) openFromHome("sticker", 1);
        StickerActivity stickers = stickers(tool);
        // The second package in the third category is the member one.
        showCategory(stickers, 2).getChildAt(1).findViewById(R.id.iv1).performClick();
        Intent detailIntent = shadowOf(stickers).getNextStartedActivity();
        StickerDetailActivity guest = (StickerDetailActivity) open(detailIntent);
        TextView button = guest.findViewById(R.id.tv_downLoad);
        assertEquals("购买", button.getText().toString());
        button.performClick();
        // As a guest, the "购买" button leads to the login screen.
        assertEquals(LoginActivity.class.getName(), shadowOf(guest).getNextStartedActivity().getComponent().getClassName());

        signIn("13800000302");
        // The same detail intent is opened again after signing in, so the screen reads the new
        // account.
        StickerDetailActivity member = (StickerDetailActivity) open(detailIntent);
        TextView locked = member.findViewById(R.id.tv_downLoad);
        assertEquals("购买", locked.getText().toString());
        locked.performClick();
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        settle(300);
        // After the dialog, the button must not have turned to "已下载".
        assertTrue(!"已下载".contentEquals(locked.getText()));
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp")
    public void signingInFromAMemberStickerPackageGoesBackToChoosingStickers() throws Exception {
        // The account is added to MokuServer's store first, so the login below can succeed.
        MokuServer.get().store().addUser("13800000305", "secret1");
        ToolActivity tool = (ToolActivity) openFromHome("sticker", 1);
        StickerActivity stickers = stickers(tool);
        touch(filled(showCategory(stickers, 2).getChildAt(1), R.id.iv1));
        StickerDetailActivity detail = (StickerDetailActivity) open(shadowOf(stickers).getNextStartedActivity());
        filled(((GridView) detail.findViewById(R.id.entry)).getChildAt(0), R.id.iv1);
        shotFaded(detail, "sticker-detail");
        detail.findViewById(R.id.tv_downLoad).performClick();
        LoginActivity login = (LoginActivity) open(shadowOf(detail).getNextStartedActivity());
        ((EditText) login.findViewById(R.id.et_number)).setText("13800000305");
        ((EditText) login.findViewById(R.id.et_graphic_check_num)).setText("secret1");
        login.findViewById(R.id.bt_login).performClick();
        assertTrue(waitFor(login::isFinishing));
        ListView titles = stickers.findViewById(R.id.sticker_list);
        // After login finishes, the sticker screen, still open underneath, is expected to load its
        // three categories again.
        assertTrue(waitFor(() -> titles.getAdapter().getCount() == 3));
        settle(300);
        // The member category still lists both packages after signing in.
        assertEquals(2, showCategory(stickers, 2).getAdapter().getCount());
        shotFaded(stickers, "stickers-signed-in");
    }

    /** The seller watermark screen with its server categories, as the watermark entry opens it. */
    static SellerWaterMarkerActivity watermarks(ToolActivity tool, ShadowActivity.IntentForResult started) throws Exception {
        // The started intent is passed in rather than read here, so a later opening can use a
        // hand-built IntentForResult. The screen is ready once it shows three tabs.
        SellerWaterMarkerActivity marks = (SellerWaterMarkerActivity) open(started.intent);
        ViewPager pager = marks.findViewById(R.id.vp_content);
        assertTrue(waitFor(() -> pager.getAdapter().getCount() == 3));
        return marks;
    }

    static RecyclerView showWatermarks(SellerWaterMarkerActivity marks, int position) {
        ViewPager pager = marks.findViewById(R.id.vp_content);
        // Switching without smooth scrolling makes the new tab current at once, and the wait then
        // covers its fragment's list.
        pager.setCurrentItem(position, false);
        assertTrue(waitFor(() -> shown(pager) != null && shown(pager).getChildCount() > 0));
        return shown(pager);
    }

    /** The list of the page a pager of fragments shows. */
    static RecyclerView shown(ViewPager pager) {
        // instantiateItem is called inside the startUpdate/finishUpdate pair that the PagerAdapter
        // contract requires, and its result is taken as a Fragment. This returns null until that
        // fragment has a view, which is why callers poll it with waitFor.
        pager.getAdapter().startUpdate(pager);
        Fragment page = (Fragment) pager.getAdapter().instantiateItem(pager, pager.getCurrentItem());
        pager.getAdapter().finishUpdate(pager);
        return page.getView() == null ? null : first(page.getView(), RecyclerView.class);
    }

    static int items(RecyclerView list) {
        // Counting the adapter's data rather than its children also includes items not laid out.
        return ((BaseQuickAdapter<?>) list.getAdapter()).getData().size();
    }

    @Test
    public void aSellerWatermarkGoesOnThePhotoAndIsKeptAsRecentUntilDeleted() throws Exception {
        ToolActivity tool = (ToolActivity) openFromHome("watermark", 1);
        ShadowActivity.IntentForResult started = startedBy(tool, 200);
        SellerWaterMarkerActivity marks = watermarks(tool, started);
        // Tab 2 holds the business watermarks, and its first item is placed.
        RecyclerView business = showWatermarks(marks, 2);
        business.getChildAt(0).performClick();
        assertTrue(waitFor(() -> marks.isFinishing()));
        returnResult(marks, tool, started.intent);
        assertTrue(waitFor(() -> page(tool).getmViews().size() == 1));
        BaseStickerView mark = page(tool).getmViews().get(0);
        // The placed view is a BubbleSellerWaterMarker carrying the first business item's water id
        // from the server data.
        assertEquals("621", ((BubbleSellerWaterMarker) mark).getPropertyModel().getWaterid());

        // The hand-built record uses request code 200 and carries no options.
        SellerWaterMarkerActivity again = watermarks(tool, new ShadowActivity.IntentForResult(
                new Intent(tool, SellerWaterMarkerActivity.class), 200, null));
        // Tab 0 holds the recently used watermarks, and it now contains the one just placed.
        RecyclerView recent = showWatermarks(again, 0);
        assertEquals(1, items(recent));
        recent.getChildAt(0).performLongClick();
        clickDialogButton(again.getString(R.string.app_ok));
        assertEquals(0, items(recent));
    }

    @Test
    public void aMemberWatermarkStaysLockedForAnAccountThatIsNoMember() throws Exception {
        signIn("13800000303");
        ToolActivity tool = (ToolActivity) openFromHome("watermark", 1);
        SellerWaterMarkerActivity marks = watermarks(tool, startedBy(tool, 200));
        // The second business watermark is the member one.
        showWatermarks(marks, 2).getChildAt(1).performClick();
        settle(300);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertTrue(!marks.isFinishing());
    }

    @Test
    public void theAvatarWatermarksRowsAndAvatarAreEditedOnThePhoto() throws Exception {
        ToolActivity tool = (ToolActivity) openFromHome("watermark", 1);
        ShadowActivity.IntentForResult started = startedBy(tool, 200);
        SellerWaterMarkerActivity marks = watermarks(tool, started);
        // Tab 1 holds the avatar watermarks, and its first item is placed.
        showWatermarks(marks, 1).getChildAt(0).performClick();
        returnResult(marks, tool, started.intent);
        assertTrue(waitFor(() -> page(tool).getmViews().size() == 1));
        BubbleSellerWaterMarker mark = (BubbleSellerWaterMarker) page(tool).getmViews().get(0);
        // The returned pixel is discarded; the mark is drawn once before it is double-tapped.
        ToolEditorTest.pixel(mark, 0, 0);
        tap(mark, mark.getWidth() / 2f, mark.getHeight() / 2f);
        tap(mark, mark.getWidth() / 2f, mark.getHeight() / 2f);
        // After the double tap, confirming the dialog starts the watermark editor, which is taken
        // from the tool's started activities below.
        clickDialogButton("确定");

        // Building the editor with a controller lets the test drive pause, stop and destroy, which
        // is when the edits are expected to reach the mark.
        ActivityController<EditWaterMarkerActivity> editing = Robolectric.buildActivity(EditWaterMarkerActivity.class,
                shadowOf(tool).getNextStartedActivity()).setup();
        EditWaterMarkerActivity edit = editing.get();
        ListView rows = edit.findViewById(R.id.listView);
        // Row 1 asks for the title text and row 0 starts the photo picker with request code 188 to
        // choose the avatar.
        rows.performItemClick(rows.getChildAt(1), 1, 1);
        typeInInputDialog("魔库小店");
        rows.performItemClick(rows.getChildAt(0), 0, 0);
        ShadowActivity.IntentForResult picker = shadowOf(edit).getNextStartedActivityForResult();
        assertEquals(188, picker.requestCode);
        shadowOf(edit).receiveResult(picker.intent, Activity.RESULT_OK, picked(1));
        settle(200);
        editing.pause().stop().destroy();
        settle(300);
        String title = null;
        String avatar = null;
        // The title's text and the avatar's file path are read back from the mark's config entries
        // by type. Either one stays null if its entry is absent.
        for (com.jalrodex.moku.bean.WaterMarkConfig.Config config : mark.getPropertyModel().getConfig()) {
            if ("title".equals(config.getType())) {
                title = config.getText();
            } else if ("avatar".equals(config.getType())) {
                avatar = config.getSrc();
            }
        }
        assertEquals("魔库小店", title);
        assertTrue(avatar, avatar.endsWith(".jpg"));
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp")
    public void aPlacedSellerWatermarkIsOpenedForEditingByADoubleTap() throws Exception {
        ToolActivity tool = (ToolActivity) openFromHome("watermark", 1);
        ShadowActivity.IntentForResult started = startedBy(tool, 200);
        SellerWaterMarkerActivity marks = watermarks(tool, started);
        RecyclerView business = showWatermarks(marks, 2);
        shotFaded(marks, "watermarks-business");
        touch(filled(business.getChildAt(0), R.id.iv_item));
        assertTrue(waitFor(() -> marks.isFinishing()));
        returnResult(marks, tool, started.intent);
        assertTrue(waitFor(() -> page(tool).getmViews().size() == 1));
        BaseStickerView mark = page(tool).getmViews().get(0);
        shot(tool, "tool-watermark");
        tap(mark, mark.getWidth() / 2f, mark.getHeight() / 2f);
        tap(mark, mark.getWidth() / 2f, mark.getHeight() / 2f);
        clickDialogButton("确定");
        Intent editIntent = shadowOf(tool).getNextStartedActivity();
        assertEquals(EditWaterMarkerActivity.class.getName(), editIntent.getComponent().getClassName());

        // the watermark's one contact line is its phone: the phone's box is ticked; 微信's box takes its place
        ActivityController<EditWaterMarkerActivity> editing = Robolectric.buildActivity(EditWaterMarkerActivity.class, editIntent).setup();
        EditWaterMarkerActivity edit = editing.get();
        android.widget.ImageView preview = edit.findViewById(R.id.iv_water_config);
        assertTrue(waitFor(() -> preview.getDrawable() != null));
        ListView rows = edit.findViewById(R.id.listView);
        View phone = box(rows, "手机");
        View wechat = box(rows, "微信");
        assertTrue(phone.isSelected() && !wechat.isSelected());
        shot(edit, "watermark-edit");
        // Unticking the phone and ticking 微信 must swap both states.
        touch(phone);
        touch(wechat);
        assertTrue(!phone.isSelected() && wechat.isSelected());
        shot(edit, "watermark-edit-wechat");
        // After the editor is destroyed, the mark's config lists a wxcontact entry and no
        // phonecontact entry.
        editing.pause().stop().destroy();
        settle(300);
        List<String> lines = new ArrayList<>();
        for (com.jalrodex.moku.bean.WaterMarkConfig.Config config : ((BubbleSellerWaterMarker) mark).getPropertyModel().getConfig()) {
            lines.add(config.getType());
        }
        assertTrue(lines.toString(), lines.contains("wxcontact") && !lines.contains("phonecontact"));
    }

    /** The screen once its loaded thumbnails have faded in: a cross-fade starts at the first draw. */
    static void shotFaded(Activity activity, String name) {
        settle(500);
        shot(activity, name);
        // The second shot, under the same name, is taken after a further 500 ms.
        settle(500);
        shot(activity, name);
    }

    /** A list cell whose thumbnail fills its width and most of its height. */
    static View filled(View cell, int thumbnailId) {
        View thumbnail = cell.findViewById(thumbnailId);
        // The thumbnail must span the cell's full width and be taller than half its height;
        // integer division makes a 301 px cell need more than 150 px.
        assertTrue(cell.getWidth() > 0 && thumbnail.getWidth() == cell.getWidth() && thumbnail.getHeight() > cell.getHeight() / 2);
        return thumbnail;
    }

    /** The check box of the watermark edit's row of that name, shown with a size and a picture. */
    static View box(ListView rows, String name) {
        // Only laid-out rows are searched, so a name scrolled out of view ends in the
        // AssertionError.
        for (int i = 0; i < rows.getChildCount(); i++) {
            if (name.contentEquals(((TextView) rows.getChildAt(i).findViewById(R.id.tv_name)).getText())) {
                android.widget.ImageView box = rows.getChildAt(i).findViewById(R.id.checkbox);
                assertTrue(box.isShown() && box.getWidth() > 0 && box.getDrawable() != null);
                return box;
            }
        }
        throw new AssertionError("no row " + name);
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp")
    public void aPlacedTextsWordsAreEditedByADoubleTapAndItsColourPicked() throws Exception {
        ToolActivity tool = (ToolActivity) openFromHome("label", 1);
        ShadowActivity.IntentForResult started = startedBy(tool, 100);
        TextStyleActivity styles = (TextStyleActivity) open(started.intent);
        ViewPager pager = styles.findViewById(R.id.vp_content);
        assertTrue(waitFor(() -> shown(pager) != null && shown(pager).getChildCount() > 0));
        shotFaded(styles, "text-styles");
        // The first style is tapped where its thumbnail is drawn.
        touch(filled(shown(pager).getChildAt(0), R.id.iv_item));
        returnResult(styles, tool, started.intent);
        assertTrue(waitFor(() -> page(tool).getmViews().size() == 1));
        BubbleTextView text = (BubbleTextView) page(tool).getmViews().get(0);
        // The returned pixel is discarded; the text is drawn once before it is double-tapped.
        ToolEditorTest.pixel(text, 0, 0);
        tap(text, text.getWidth() / 2f, text.getHeight() / 2f);
        tap(text, text.getWidth() / 2f, text.getHeight() / 2f);
        // The double tap opens an input dialog, and its confirmed text replaces the words on the
        // placed text.
        typeInInputDialog("新品上市");
        assertEquals("新品上市", text.getText());
        Bitmap before = drawn(text);
        ViewGroup swatches = tool.findViewById(R.id.ll_third);
        // The text stays selected, so tapping the last colour swatch recolours it, and the
        // rendering must differ from before.
        swatches.getChildAt(swatches.getChildCount() - 1).findViewById(R.id.ll_third_mark_color).performClick();
        assertTrue(!before.sameAs(drawn(text)));
        shot(tool, "tool-text");
    }

    static Bitmap drawn(View view) {
        // The view is rendered at its laid-out size into a new bitmap, so it must already have a
        // non-zero width and height.
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new android.graphics.Canvas(bitmap));
        return bitmap;
    }

    @Test
    public void aPersonalWatermarkStaysLockedForAnAccountThatIsNoMember() throws Exception {
        signIn("13800000304");
        // the home entry "other" opens this screen
        Activity service = open(new Intent(RuntimeEnvironment.getApplication(), PersonalServiceActivity.class));
        service.findViewById(R.id.ll_pic_watermark).performClick();
        Activity personal = open(shadowOf(service).getNextStartedActivity());
        ViewPager pager = personal.findViewById(R.id.viewpager);
        assertTrue(waitFor(() -> pager.getAdapter() != null && pager.getAdapter().getCount() == 1
                && shown(pager) != null && shown(pager).getChildCount() > 0));
        assertEquals("个性水印", pager.getAdapter().getPageTitle(0));
        shown(pager).getChildAt(0).performClick();
        settle(300);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        // The lock dialog shows and no screen is started from the personal watermark list.
        assertTrue(shadowOf(personal).getNextStartedActivity() == null);
    }

    static boolean colourIn(Bitmap bitmap, int colour, int top, int bottom) {
        // Rows from top up to, but not including, bottom, clipped to the bitmap's height, are
        // scanned across the full width for an exact ARGB match, so blended edge pixels of a
        // colour do not count.
        for (int y = top; y < Math.min(bottom, bitmap.getHeight()); y++) {
            for (int x = 0; x < bitmap.getWidth(); x++) {
                if (bitmap.getPixel(x, y) == colour) {
                    return true;
                }
            }
        }
        return false;
    }

    static Intent qrPicture() throws Exception {
        // A fixed text is encoded into a 240×240 module matrix, and each module is painted black
        // or white pixel by pixel.
        BitMatrix matrix = new QRCodeWriter().encode("http://shop.example/moku", BarcodeFormat.QR_CODE, 240, 240);
        Bitmap bitmap = Bitmap.createBitmap(240, 240, Bitmap.Config.ARGB_8888);
        for (int x = 0; x < 240; x++) {
            for (int y = 0; y < 240; y++) {
                bitmap.setPixel(x, y, matrix.get(x, y) ? Color.BLACK : Color.WHITE);
            }
        }
        // The PNG file's Uri is returned as the data of an intent that serves as the picker's
        // result.
        return new Intent().setData(Uri.fromFile(write(bitmap, "qr.png")));
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp")
    public void aQrCardIsMadeFromAPhotoWithACaptionPutOnThePhotoListedAndDeleted() throws Exception {
        // The QRCode entry opens on two pages and starts the card screen with request code 300.
        ToolActivity tool = (ToolActivity) openFromHome("QRCode", 2);
        ShadowActivity.IntentForResult started = startedBy(tool, 300);
        CreateQRCodeActivity create = (CreateQRCodeActivity) open(started.intent);
        // With no picture chosen yet, pressing create leaves the screen open.
        create.findViewById(R.id.create_btn).performClick();
        settle(100);
        assertTrue(!create.isFinishing());
        shot(create, "qrcode-empty");
        // the background choices scroll sideways, leaving the button on the screen
        assertTrue(create.findViewById(R.id.create_btn).getGlobalVisibleRect(new android.graphics.Rect()));
        create.findViewById(R.id.qrcode_image).performClick();
        ShadowActivity.IntentForResult picker = shadowOf(create).getNextStartedActivityForResult();
        // The generated QR picture is fed back as the picker's result, and the image view loads
        // it.
        shadowOf(create).receiveResult(picker.intent, Activity.RESULT_OK, qrPicture());
        android.widget.ImageView qr = create.findViewById(R.id.qrcode_image);
        assertTrue(waitFor(() -> qr.getDrawable() != null));
        // a tapped background choice shows its frame over its thumbnail
        View choice = ((ViewGroup) create.findViewById(R.id.type_linear)).getChildAt(1);
        touch(choice);
        // The chosen background must be selected and its frame overlay laid out.
        assertTrue(choice.isSelected() && choice.findViewById(R.id.iv_top).getWidth() > 0);
        create.findViewById(R.id.tv_info).performClick();
        typeInInputDialog("扫码加好友");
        assertEquals("扫码加好友", ((TextView) create.findViewById(R.id.tv_info)).getText().toString());
        shot(create, "qrcode-create");
        create.findViewById(R.id.create_btn).performClick();
        assertTrue(create.isFinishing());
        // the saved card holds the black code and the caption's text below it
        Bitmap card = BitmapFactory.decodeFile(shadowOf(create).getResultIntent().getStringExtra("bitmapPath"));
        View caption = create.findViewById(R.id.tv_info);
        // The black code and the 0xff333333 caption text are looked for within the vertical
        // extents of their views on the screen, which assumes the card is drawn at the layout's
        // scale.
        assertTrue(colourIn(card, Color.BLACK, qr.getTop(), qr.getBottom()));
        assertTrue(colourIn(card, 0xff333333, caption.getTop(), caption.getBottom()));
        // with the toggle on, the card goes on every page
        ((ToggleButton) tool.findViewById(R.id.toggle_btn)).setChecked(true);
        // The toggle is set before the result is handed over, so the card is placed on both pages.
        returnResult(create, tool, started.intent);
        ViewPager pages = tool.findViewById(R.id.viewPager);
        // Both pages are attached children here, so each one is checked directly.
        assertEquals(2, pages.getChildCount());
        for (int i = 0; i < 2; i++) {
            assertEquals(1, ((PagerItemView) pages.getChildAt(i)).getmViews().size());
        }

        tool.findViewById(R.id.iv_second_my_create).performClick();
        // The list of saved cards also comes back with request code 300.
        MyQRCodeActivity mine = (MyQRCodeActivity) open(startedBy(tool, 300).intent);
        RecyclerView cards = mine.findViewById(R.id.rv_list);
        assertEquals(1, items(cards));
        filled(cards.getChildAt(0), R.id.iv_item);
        shotFaded(mine, "qrcode-mine");
        cards.getChildAt(0).performLongClick();
        clickDialogButton(mine.getString(R.string.app_ok));
        assertEquals(0, items(cards));
        // A fresh list screen shows no cards, so the deletion was stored and not just removed from
        // the adapter.
        MyQRCodeActivity reopened = (MyQRCodeActivity) open(new Intent(tool, MyQRCodeActivity.class));
        assertEquals(0, items(reopened.findViewById(R.id.rv_list)));
    }
}
