/*
 * Robolectric tests drive the ToolActivity editor through its buttons, touch events and result
 * hand-offs, then check the current page's sticker frame, its bitmaps or the started activities.
 * current finds the page view showing the pager's current image, and pixel renders a view so one
 * colour can be read back; the tests build on both and on helpers inherited from ToolScreens.
 * Every test opens the tool with openFromHome and taps a top-level menu button before using any of
 * that menu's rows in ll_second or ll_third. Each test starts from its own activity, so no editor
 * state passes between tests.
 */
package com.jalrodex.moku.tool;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.viewpager.widget.ViewPager;

import com.jalrodex.moku.R;
import com.jalrodex.moku.activity.ConservedPhoneActivity;
import com.jalrodex.moku.activity.CropImageActivity;
import com.jalrodex.moku.activity.ToolActivity;
import com.jalrodex.moku.view.PagerItemView;
import com.xiaopo.flying.sticker.tools.Sticker;
import com.xiaopo.flying.sticker.tools.StickerImageView;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.ArrayList;

public class ToolEditorTest extends ToolScreens {

    /**
     * Matches by label rather than by child index because a ViewPager holds only the pages near
     * the current one as children, in the order they were added. If no attached child carries the
     * current image's path, it fails with an AssertionError naming that path, for example when the
     * page has not been created yet.
     */
    static PagerItemView current(ToolActivity tool) {
        ViewPager pager = tool.findViewById(R.id.viewPager);
        // The current item indexes the "images" extra, so with two images and item 1 the second
        // path is looked up.
        String path = tool.getIntent().getStringArrayListExtra("images").get(pager.getCurrentItem());
        for (int i = 0; i < pager.getChildCount(); i++) {
            if (pager.getChildAt(i) instanceof PagerItemView && path.equals(((PagerItemView) pager.getChildAt(i)).label)) {
                return (PagerItemView) pager.getChildAt(i);
            }
        }
        throw new AssertionError("no page for " + path);
    }

    /**
     * The bitmap takes the view's own size, so the view must already be laid out: a width or
     * height of 0 makes createBitmap throw. The coordinates are view-local and must lie inside
     * that size.
     */
    static int pixel(View view, int x, int y) {
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        return bitmap.getPixel(x, y);
    }

    @Test
    public void marksArrowsLinesAndMosaicAreDrawnWhereTheFingerGoes() throws Exception {
        // With 2 as the second argument, the counter below reads 1/2, so the tool opens on the
        // first of two pages.
        ToolActivity tool = (ToolActivity) openFromHome("punctuate", 2);
        assertEquals("1/2", ((TextView) tool.findViewById(R.id.tv_count)).getText().toString());
        StickerImageView frame = current(tool).getStickerFrame();
        // The mark menu must be open before its shape buttons act, and each test calls settle
        // after a menu tap before touching that menu's rows.
        tool.findViewById(R.id.iv_first_mark).performClick();
        settle(100);
        // shapes and modes are parallel arrays: index i picks the button and the shape the new
        // sticker must have.
        int[] shapes = {R.id.iv_re, R.id.iv_rd, R.id.iv_round};
        Sticker.ShapeMode[] modes = {Sticker.ShapeMode.RECT, Sticker.ShapeMode.ROUNDRECT, Sticker.ShapeMode.CIRCLE};
        for (int i = 0; i < shapes.length; i++) {
            tool.findViewById(shapes[i]).performClick();
            // Each drag starts 55 px lower so the marks do not overlap: i=0 runs (20,10)→(140,50),
            // i=1 runs (20,65)→(140,105), and i=2 runs (20,120)→(140,160).
            drag(frame, 20, 10 + i * 55, 140, 50 + i * 55);
            // getmHandlingSticker is read after every drag as the sticker that drag created.
            assertEquals(modes[i], frame.getmHandlingSticker().getShapeMode());
        }
        // a slow drag, each step within the touch slop, draws its mark too
        tool.findViewById(R.id.iv_re).performClick();
        // Step k moves to (20+3k, 430+k) at 20k ms, so the 40 moves end at (140, 470), the same
        // point where the up event lands at 900 ms.
        long down = android.os.SystemClock.uptimeMillis();
        frame.dispatchTouchEvent(android.view.MotionEvent.obtain(down, down, android.view.MotionEvent.ACTION_DOWN, 20, 430, 0));
        for (int step = 1; step <= 40; step++) {
            frame.dispatchTouchEvent(android.view.MotionEvent.obtain(down, down + step * 20,
                    android.view.MotionEvent.ACTION_MOVE, 20 + step * 3, 430 + step, 0));
        }
        frame.dispatchTouchEvent(android.view.MotionEvent.obtain(down, down + 900, android.view.MotionEvent.ACTION_UP, 140, 470, 0));
        // If the slow moves were ignored, no new sticker would have the RECT mode chosen just
        // before.
        assertEquals(Sticker.ShapeMode.RECT, frame.getmHandlingSticker().getShapeMode());
        tool.findViewById(R.id.iv_arrow).performClick();
        drag(frame, 20, 180, 140, 220);
        assertEquals(Sticker.ShapeMode.ARROW, frame.getmHandlingSticker().getShapeMode());
        tool.findViewById(R.id.iv_line).performClick();
        drag(frame, 20, 240, 140, 240);
        assertEquals(Sticker.ShapeMode.LINE, frame.getmHandlingSticker().getShapeMode());
        // A line drawn in the default style reports draw mode 2, and after the second style is
        // chosen the next line reports 1.
        assertEquals(2, frame.getmHandlingSticker().getDrawMode());
        // the freehand line is the second style
        LinearLayout styles = tool.findViewById(R.id.ll_third);
        ((ViewGroup) styles.getChildAt(0)).getChildAt(1).performClick();
        // The style tap above picks the second child of ll_third's first row, and only then does
        // this drag draw the next line.
        drag(frame, 20, 280, 140, 300);
        assertEquals(1, frame.getmHandlingSticker().getDrawMode());
        tool.findViewById(R.id.iv_mosaic).performClick();
        // The mosaic drag uses its own area, away from the marks drawn above.
        drag(frame, 200, 330, 300, 400);
        assertEquals(Sticker.ShapeMode.MOSAIC, frame.getmHandlingSticker().getShapeMode());
    }

    @Test
    public void aChosenColourAndStrokeDrawTheNextMark() throws Exception {
        ToolActivity tool = (ToolActivity) openFromHome("punctuate", 1);
        StickerImageView frame = current(tool).getStickerFrame();
        tool.findViewById(R.id.iv_first_mark).performClick();
        settle(100);
        // The colour row has to be open so ll_third holds swatches, and the last swatch is the one
        // chosen.
        tool.findViewById(R.id.iv_second_arrow_color).performClick();
        LinearLayout swatches = tool.findViewById(R.id.ll_third);
        View swatch = swatches.getChildAt(swatches.getChildCount() - 1).findViewById(R.id.ll_third_mark_color);
        swatch.performClick();
        // The swatch's tag holds its colour as an Integer; a swatch with no tag would make this
        // unboxing throw.
        int colour = (Integer) swatch.getTag();
        tool.findViewById(R.id.iv_second_arrow_thick).performClick();
        settle(100);
        // The thick-stroke button is pressed after the colour, so the drag draws with both
        // settings.
        drag(frame, 40, 40, 200, 200);
        // (120, 40) lies on the drag's top row, midway between x 40 and 200. OR-ing 0xff000000
        // into both sides forces full alpha, so only RGB is compared: a tag of 0x00ff0000 and a
        // pixel of 0xffff0000 both become 0xffff0000.
        assertEquals(colour | 0xff000000, pixel(frame, 120, 40) | 0xff000000);
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp")
    public void theEditorsButtonsAndMenuRowsAreShownAndTapped() throws Exception {
        // The w360dp-h640dp qualifier fixes the screen size, so the widths checked here and the
        // shots are taken at one size.
        ToolActivity tool = (ToolActivity) openFromHome("punctuate", 2);
        shot(tool, "tool-editor");
        // Each listed button must be shown, laid out with a width and given a drawable. Its
        // content description becomes the failure message, so every button here needs one.
        int[] buttons = {R.id.iv_close, R.id.iv_previous, R.id.iv_backwards, R.id.iv_save, R.id.iv_first_mark,
                R.id.iv_arrow, R.id.iv_filter, R.id.iv_line, R.id.iv_mosaic, R.id.iv_picture, R.id.iv_qrcode,
                R.id.iv_sellers, R.id.iv_stickers, R.id.iv_cut, R.id.iv_text};
        for (int id : buttons) {
            ImageView button = tool.findViewById(id);
            assertTrue(button.getContentDescription().toString(), button.isShown() && button.getWidth() > 0 && button.getDrawable() != null);
        }
        // Tapping the text tool marks it selected and fills its second-level row, whose five
        // buttons are checked the same way as the top bar.
        tool.findViewById(R.id.iv_text).performClick();
        assertTrue(tool.findViewById(R.id.iv_text).isSelected());
        settle(100);
        for (int id : new int[]{R.id.iv_second_alpha, R.id.iv_second_prominent, R.id.iv_second_font, R.id.iv_second_color, R.id.iv_second_increase}) {
            ImageView row = tool.findViewById(id);
            assertTrue(row.getContentDescription().toString(), row.isShown() && row.getWidth() > 0 && row.getDrawable() != null);
        }
        // iv_backwards moves the counter from 1/2 to 2/2.
        tool.findViewById(R.id.iv_backwards).performClick();
        assertEquals("2/2", ((TextView) tool.findViewById(R.id.tv_count)).getText().toString());
        shot(tool, "tool-editor-text");
        tool.findViewById(R.id.iv_arrow).performClick();
        tool.findViewById(R.id.iv_second_arrow_thick).performClick();
        settle(100);
        shot(tool, "tool-editor-arrow");
        // a colour swatch is drawn where it is tapped and shows as chosen
        tool.findViewById(R.id.iv_second_arrow_color).performClick();
        settle(100);
        ViewGroup swatches = tool.findViewById(R.id.ll_third);
        // The first swatch is used unless it is already selected, in which case the second is
        // used, so the tap always changes the selection and isSelected proves it took effect.
        View swatch = swatches.getChildAt(swatches.getChildAt(0).isSelected() ? 1 : 0).findViewById(R.id.ll_third_mark_color);
        assertTrue(swatch.isShown() && swatch.getHeight() > 0);
        touch(swatch);
        assertTrue(swatch.isSelected());
        shot(tool, "tool-editor-colour");
        // so do a filter's word and a mosaic's pattern
        int[][] menus = {{R.id.iv_filter, R.id.ll_second}, {R.id.iv_mosaic, R.id.ll_third}};
        for (int[] menu : menus) {
            tool.findViewById(menu[0]).performClick();
            settle(100);
            View choice = ((ViewGroup) ((ViewGroup) tool.findViewById(menu[1])).getChildAt(0)).getChildAt(1);
            touch(choice);
            // A chosen filter word or mosaic pattern must be both selected and given a background.
            assertTrue(choice.isSelected() && choice.getBackground() != null);
            shot(tool, menu[0] == R.id.iv_filter ? "tool-editor-filter" : "tool-editor-mosaic");
        }
    }

    @Test
    public void homesMarkEntryOpensTheMarkToolAndPagesAtOnce() throws Exception {
        ToolActivity tool = (ToolActivity) openFromHome("punctuate", 2);
        // The test takes a tag of 0 on menu_default as the mark tool being open as soon as the
        // tool comes up from this entry.
        assertEquals(0, tool.findViewById(R.id.menu_default).getTag());
        tool.findViewById(R.id.iv_backwards).performClick();
        assertEquals("2/2", ((TextView) tool.findViewById(R.id.tv_count)).getText().toString());
    }

    @Test
    public void aPhotoAddedToAllPagesKeepsThePageCount() throws Exception {
        // the sticker entry lets a photo go to all pages (the mark entry does not)
        ToolActivity tool = (ToolActivity) openFromHome("sticker", 2);
        // The toggle is clicked rather than set, so its click handling runs and the photo goes to
        // every page.
        tool.findViewById(R.id.toggle_btn).performClick();
        assertTrue(((ToggleButton) tool.findViewById(R.id.toggle_btn)).isChecked());
        tool.findViewById(R.id.iv_picture).performClick();
        tool.findViewById(R.id.iv_second_increase).performClick();
        ShadowActivity.IntentForResult picker;
        // Started activities before the picker are skipped until one has request code 188. If none
        // has it, getNextStartedActivityForResult runs out and returns null, and the loop fails
        // with a NullPointerException.
        do {
            picker = shadowOf(tool).getNextStartedActivityForResult();
        } while (picker.requestCode != 188);
        shadowOf(tool).receiveResult(picker.intent, Activity.RESULT_OK, picked(1));
        // One photo is placed on the first page, and after moving to the second page the same
        // count holds there with the counter at 2/2.
        assertEquals(1, current(tool).getmViews().size());
        tool.findViewById(R.id.iv_backwards).performClick();
        assertEquals(1, current(tool).getmViews().size());
        assertEquals("2/2", ((TextView) tool.findViewById(R.id.tv_count)).getText().toString());
    }

    @Test
    public void eachFilterChangesThePhotoAndTheLastBringsItBack() throws Exception {
        ToolActivity tool = (ToolActivity) openFromHome("punctuate", 1);
        PagerItemView page = current(tool);
        // Every filter below is compared with this unfiltered bitmap, not with the previous
        // filter's result.
        Bitmap original = page.getCurrentPrimaryBitmap();
        tool.findViewById(R.id.iv_filter).performClick();
        LinearLayout filters = (LinearLayout) ((ViewGroup) tool.findViewById(R.id.ll_second)).getChildAt(0);
        // With n filter types, children 0 to n-2 are clicked in FILTER_TYPES order, which assumes
        // the row's children follow that array.
        for (int i = 0; i < PagerItemView.FILTER_TYPES.length - 1; i++) {
            filters.getChildAt(i).performClick();
            settle(100);
            assertFalse(PagerItemView.FILTER_TYPES[i].name(), original.sameAs(page.getCurrentPrimaryBitmap()));
        }
        filters.getChildAt(PagerItemView.FILTER_TYPES.length - 1).performClick();
        // The last filter must give back pixels equal to the original; waitFor polls because the
        // restored bitmap may arrive after the click.
        assertTrue(waitFor(() -> original.sameAs(page.getCurrentPrimaryBitmap())));
    }

    @Test
    public void cropToOneByOneMakesTheSquarePageAndTheFirstOptionResets() throws Exception {
        ToolActivity tool = (ToolActivity) openFromHome("punctuate", 1);
        PagerItemView page = current(tool);
        Bitmap before = page.getCurrentPrimaryBitmap();
        tool.findViewById(R.id.iv_cut).performClick();
        // The second crop option starts the crop screen for a result with request code 500.
        tool.findViewById(R.id.iv_crop_menu_1).performClick();
        ShadowActivity.IntentForResult started = shadowOf(tool).getNextStartedActivityForResult();
        assertEquals(500, started.requestCode);
        CropImageActivity crop = (CropImageActivity) open(started.intent);
        crop.findViewById(R.id.crop_tv).performClick();
        assertTrue(crop.isFinishing());
        // The crop screen's own result code and intent are handed back to the tool, as the
        // framework would do when it finishes.
        shadowOf(tool).receiveResult(started.intent, shadowOf(crop).getResultCode(), shadowOf(crop).getResultIntent());
        Bitmap cropped = page.getCurrentPrimaryBitmap();
        assertEquals(cropped.getWidth(), cropped.getHeight());

        tool.findViewById(R.id.iv_crop_menu_0).performClick();
        // The first option undoes the crop, shown by the page's height returning to the value it
        // had before cropping.
        assertTrue(waitFor(() -> page.getCurrentPrimaryBitmap().getHeight() == before.getHeight()));
    }

    @Test
    public void savingWritesEveryPageAndOpensTheShareScreenWhoseShareIsNotCompleted() throws Exception {
        ToolActivity tool = (ToolActivity) openFromHome("punctuate", 2);
        ((ToggleButton) tool.findViewById(R.id.toggle_btn)).setChecked(true);
        tool.findViewById(R.id.iv_save).performClick();
        // Saving finishes the tool and starts the share screen with the written paths in the
        // "FILEPATH" extra.
        assertTrue(waitFor(() -> tool.isFinishing()));
        Intent share = shadowOf(tool).getNextStartedActivity();
        assertEquals(ConservedPhoneActivity.class.getName(), share.getComponent().getClassName());
        @SuppressWarnings("unchecked")
        ArrayList<String> files = (ArrayList<String>) share.getSerializableExtra("FILEPATH");
        assertEquals(2, files.size());
        for (String file : files) {
            // Each of the two files must be non-empty and decode as a bitmap.
            assertTrue(file, new File(file).length() > 0);
            assertNotNull(BitmapFactory.decodeFile(file));
        }
        Activity conserved = open(share);
        conserved.findViewById(R.id.tv_weixin).performClick();
        assertTrue(waitFor(() -> ShadowToast.getTextOfLatestToast() != null));
        // Tapping tv_weixin under Robolectric ends in a toast whose text contains "失败".
        assertTrue(ShadowToast.getTextOfLatestToast().contains("失败"));
    }
}
