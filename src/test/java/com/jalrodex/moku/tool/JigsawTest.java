/*
 * Tests the collage screen JigsawActivity in its three modes: server formats placing the photos in
 * cells, splice building one long image with a margin and colour, and free layout with border,
 * shadow and a server background. collage opens it from the home entry with a number of photos and
 * waits for the template menu. Every mode fills the recy_fragment menu, which item scrolls to and
 * format scans for a free or charged server format. share taps save, waits for the screen to
 * finish and returns the share screen's intent, from which saved decodes the first file.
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
import android.view.View;
import android.widget.ImageView;
import android.widget.PopupWindow;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.jalrodex.moku.R;
import com.jalrodex.moku.activity.BackgroundSelectActivity;
import com.jalrodex.moku.activity.ConservedPhoneActivity;
import com.jalrodex.moku.activity.JigsawActivity;
import com.jalrodex.moku.fragment.JigsawFreeFragment;
import com.jalrodex.moku.fragment.JigsawSpliceFragment;
import com.jalrodex.moku.fragment.JigsawTemplateFragment;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;

public class JigsawTest extends ToolScreens {

    /** The collage screen from the home entry, once the server's formats are in its menu. */
    static JigsawActivity collage(int photos) throws Exception {
        // With one photo the menu must hold more than 1 item, otherwise more than 2. So with
        // several photos at least one entry beyond the local ones at 0 and 1 has arrived.
        JigsawActivity jigsaw = (JigsawActivity) openFromHome("jigsaw", photos);
        assertTrue(waitFor(() -> fragment(jigsaw, JigsawTemplateFragment.class) != null && menu(jigsaw) != null
                && menu(jigsaw).getAdapter().getItemCount() > (photos == 1 ? 1 : 2)));
        return jigsaw;
    }

    static <T extends Fragment> T fragment(FragmentActivity activity, Class<T> type) {
        // The first fragment of that type in the support manager, or null while none is added, so
        // it works inside waitFor.
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(fragment)) {
                return type.cast(fragment);
            }
        }
        return null;
    }

    static RecyclerView menu(Activity activity) {
        // The one menu list each mode fills: formats in template mode, and four margins or the
        // colours in splice mode.
        return activity.findViewById(R.id.recy_fragment);
    }

    /** The menu item at a position, scrolled into view. */
    static View item(Activity activity, int position) {
        // Scrolls first because a holder exists only for a bound row, then waits for it.
        menu(activity).scrollToPosition(position);
        assertTrue(waitFor(() -> menu(activity).findViewHolderForAdapterPosition(position) != null));
        return menu(activity).findViewHolderForAdapterPosition(position).itemView;
    }

    /** The first server format (after the local ones) whose member badge shows as asked. */
    static int format(Activity activity, boolean charged) {
        // Starts at 2 to skip the local formats. A visible iv_template_member_free badge counts as
        // charged, so with charged false the first server item whose badge is hidden is returned.
        // Each check scrolls the menu; no match fails with AssertionError.
        for (int i = 2; i < menu(activity).getAdapter().getItemCount(); i++) {
            if ((item(activity, i).findViewById(R.id.iv_template_member_free).getVisibility() == View.VISIBLE) == charged) {
                return i;
            }
        }
        throw new AssertionError("no format");
    }

    static Bitmap saved(JigsawActivity jigsaw) {
        // Saves through share and decodes the first path of its FILEPATH list.
        return BitmapFactory.decodeFile(share(jigsaw).getStringArrayListExtra("FILEPATH").get(0));
    }

    /** Saves the collage by a tap on 保存; the share screen's intent. */
    static Intent share(JigsawActivity jigsaw) {
        // The save is a touch rather than performClick. The intent is read once the screen is
        // finishing and must target ConservedPhoneActivity with FLAG JIGSAWACTIVITY.
        touch(jigsaw.findViewById(R.id.iv_jigsawactivity_save));
        assertTrue(waitFor(() -> jigsaw.isFinishing()));
        Intent share = shadowOf(jigsaw).getNextStartedActivity();
        assertEquals(ConservedPhoneActivity.class.getName(), share.getComponent().getClassName());
        assertEquals("JIGSAWACTIVITY", share.getStringExtra("FLAG"));
        return share;
    }

    @Test
    public void aServerFormatPlacesThePhotosInItsCellsWhereOneIsReplacedAndTurnedThenTheCollageIsSaved() throws Exception {
        // Two photos, so the free format tapped yields two cells.
        JigsawActivity jigsaw = collage(2);
        JigsawTemplateFragment template = fragment(jigsaw, JigsawTemplateFragment.class);
        item(jigsaw, format(jigsaw, false)).findViewById(R.id.iv_recycler_item).performClick();
        settle(200);
        assertEquals(2, template.points.size());
        // the server's two cells lie side by side on the 1080x1440 canvas
        assertEquals(540f, template.points.get(1).get(0).posX, 0f);

        View cells = template.getPathView();
        // A tap at a quarter of the width and half the height falls in the left cell, since the
        // right cell starts at x 540 of 1080; it opens the cell's popup.
        ToolMaterialsTest.tap(cells, cells.getWidth() / 4f, cells.getHeight() / 2f);
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(popup.isShowing());
        popup.getContentView().findViewById(R.id.iv_rotate_pic).performClick();
        // The bitmap is taken after the rotate, so the identity check afterwards shows only the
        // replacement by picked(1), returned for request code 188.
        Bitmap first = template.getPathView().getCurrentBitmapList().get(0);
        popup.getContentView().findViewById(R.id.iv_select_pic).performClick();
        ShadowActivity.IntentForResult picker = shadowOf(jigsaw).getNextStartedActivityForResult();
        assertEquals(188, picker.requestCode);
        shadowOf(jigsaw).receiveResult(picker.intent, Activity.RESULT_OK, picked(1));
        assertFalse(first == template.getPathView().getCurrentBitmapList().get(0));

        Bitmap collage = saved(jigsaw);
        assertNotNull(collage);
        assertTrue(collage.getWidth() > 0);
    }

    /** Shown on the screen with a size and a picture. */
    static ImageView drawn(Activity activity, int id) {
        // The content description is the assertion's message, so the view must have one, or
        // toString throws NullPointerException. The view is returned so it can be touched.
        ImageView view = activity.findViewById(id);
        assertTrue(view.getContentDescription().toString(), view.isShown() && view.getWidth() > 0 && view.getDrawable() != null);
        return view;
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp")
    public void theCollageArrivesInTemplateModeWithItsMenuAloneAndTheTappedModeButtonSwitches() throws Exception {
        // On arrival only the template panel shows, and its own mode button is hidden in favour of
        // the selected icon.
        JigsawActivity jigsaw = collage(2);
        shot(jigsaw, "jigsaw-arrival");
        assertTrue(jigsaw.findViewById(R.id.lin_jiasawactivity_template).isShown());
        assertFalse(jigsaw.findViewById(R.id.lin_jiasawactivity_assemble).isShown());
        assertFalse(jigsaw.findViewById(R.id.lin_jiasawactivity_free).isShown());
        // the active mode's button gives way to its art on the selected icon
        assertFalse(jigsaw.findViewById(R.id.iv_jiasawactivity_template).isShown());
        for (int id : new int[]{R.id.iv_jigsawactivity_back, R.id.iv_jigsawactivity_save, R.id.iv_jiasawactivity_free,
                R.id.iv_jiasawactivity_selected}) {
            drawn(jigsaw, id);
        }
        assertNotNull(find(root(jigsaw), "返回"));
        assertNotNull(find(root(jigsaw), "保存"));
        // the formats are pictures the size of a thumbnail, not dots
        assertTrue(item(jigsaw, 3).findViewById(R.id.iv_recycler_item).getHeight() >= 48);

        // Touching the splice button shows JigsawSpliceFragment and its panel. Touching the
        // template button shows the template fragment again, and a save still decodes to a bitmap.
        touch(drawn(jigsaw, R.id.iv_jiasawactivity_assemble));
        settle(200);
        assertTrue(fragment(jigsaw, JigsawSpliceFragment.class).isVisible());
        assertTrue(jigsaw.findViewById(R.id.lin_jiasawactivity_assemble).isShown());
        assertFalse(jigsaw.findViewById(R.id.lin_jiasawactivity_template).isShown());
        shot(jigsaw, "jigsaw-splice");
        touch(drawn(jigsaw, R.id.iv_jiasawactivity_template));
        settle(200);
        assertTrue(fragment(jigsaw, JigsawTemplateFragment.class).isVisible());
        assertNotNull(saved(jigsaw));
    }

    @Test
    public void aChargedFormatStaysLockedForAGuestAndForAnAccountThatHasNotBoughtIt() throws Exception {
        JigsawActivity guest = collage(2);
        // Copied before the tap, so the comparison is against a snapshot and not the fragment's
        // live list. The charged format must leave the cells unchanged and show a dialog.
        ArrayList<?> before = new ArrayList<>(fragment(guest, JigsawTemplateFragment.class).points);
        item(guest, format(guest, true)).findViewById(R.id.iv_recycler_item).performClick();
        settle(200);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertEquals(before, fragment(guest, JigsawTemplateFragment.class).points);

        // The same check again as a signed-in account that has not bought the format.
        signIn("13800000401");
        JigsawActivity account = collage(2);
        before = new ArrayList<>(fragment(account, JigsawTemplateFragment.class).points);
        item(account, format(account, true)).findViewById(R.id.iv_recycler_item).performClick();
        settle(200);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertEquals(before, fragment(account, JigsawTemplateFragment.class).points);
    }

    @Test
    public void spliceMakesOneLongImageWithTheChosenMarginAndColour() throws Exception {
        JigsawActivity jigsaw = collage(2);
        jigsaw.findViewById(R.id.iv_jiasawactivity_assemble).performClick();
        settle(200);
        assertTrue(fragment(jigsaw, JigsawSpliceFragment.class).isVisible());
        // the margins: none, thin, middle, thick
        assertTrue(waitFor(() -> menu(jigsaw).getAdapter().getItemCount() == 4));
        // Item 3 is the thick margin. The colour button then replaces the margins with more than 4
        // colours, and item 1 picks one.
        item(jigsaw, 3).findViewById(R.id.iv_recycler_item).performClick();
        jigsaw.findViewById(R.id.assembleBorder_color).performClick();
        assertTrue(waitFor(() -> menu(jigsaw).getAdapter().getItemCount() > 4));
        item(jigsaw, 1).findViewById(R.id.iv_recycler_item).performClick();
        settle(200);
        View longPicture = jigsaw.findViewById(R.id.iv_longpic);
        // The thick margin puts a left margin of 20 px on the long picture's first child; two
        // photos stacked make the saved image taller than wide.
        assertEquals(20, ((android.view.ViewGroup.MarginLayoutParams) ((android.view.ViewGroup) longPicture).getChildAt(0).getLayoutParams()).leftMargin);
        Intent share = share(jigsaw);
        Bitmap collage = BitmapFactory.decodeFile(share.getStringArrayListExtra("FILEPATH").get(0));
        assertTrue(collage.getHeight() > collage.getWidth());

        // "one more" picks photos for a new collage
        Activity conserved = open(share);
        // Answering the picker with three photos starts a new JigsawActivity carrying those three
        // paths in images.
        conserved.findViewById(R.id.tv_one_more).performClick();
        ShadowActivity.IntentForResult picker = shadowOf(conserved).getNextStartedActivityForResult();
        shadowOf(conserved).receiveResult(picker.intent, Activity.RESULT_OK, picked(3));
        Intent next = shadowOf(conserved).getNextStartedActivity();
        assertEquals(JigsawActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(3, next.getStringArrayListExtra("images").size());
    }

    @Test
    public void freeLayoutTakesBorderShadowAndABackgroundFromTheServer() throws Exception {
        JigsawActivity jigsaw = collage(2);
        jigsaw.findViewById(R.id.iv_jiasawactivity_free).performClick();
        settle(200);
        assertTrue(fragment(jigsaw, JigsawFreeFragment.class).isVisible());
        // Item 2 of the free menu is tapped before the shadow toggle, which must then be selected.
        item(jigsaw, 2).findViewById(R.id.iv_recycler_item).performClick();
        jigsaw.findViewById(R.id.freeshadow).performClick();
        assertTrue(jigsaw.findViewById(R.id.freeshadow).isSelected());
        jigsaw.findViewById(R.id.freebackground).performClick();
        Intent backgrounds = shadowOf(jigsaw).getNextStartedActivity();
        assertEquals(BackgroundSelectActivity.class.getName(), backgrounds.getComponent().getClassName());
        // Two server backgrounds come in backgroundPaths. With the six built-in ones the grid
        // holds 8, and all 8 must be bound before position 6, the first server background, is
        // touched.
        assertEquals(2, backgrounds.getStringArrayListExtra("backgroundPaths").size());
        Activity select = open(backgrounds);
        RecyclerView grid = select.findViewById(R.id.recycler_background_show);
        // six built-in backgrounds, then the server's, all on the screen three to a row
        assertEquals(8, grid.getAdapter().getItemCount());
        assertTrue(waitFor(() -> grid.getChildCount() == 8));
        touch(first(grid.findViewHolderForAdapterPosition(6).itemView, ImageView.class));
        assertTrue(select.isFinishing());
        settle(500);
        // Picking finishes the select screen, and the free fragment's background pager moves to
        // the same index 6.
        ViewPager backgroundPages = fragment(jigsaw, JigsawFreeFragment.class).getView().findViewById(R.id.viewpager);
        assertEquals(6, backgroundPages.getCurrentItem());
        Bitmap collage = saved(jigsaw);
        assertNotNull(collage);
    }
}
