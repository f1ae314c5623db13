/*
 * Maps a count of images and a layout choice to fixed rectangular panel regions on a 1080 by 1440
 * collage canvas. The single static method reads only the size of the path list, never its
 * strings. It picks one hard-coded branch: counts one to nine, with layouts 0 and 1, or only
 * layout 0 for a single image. That branch appends one four-corner list per panel. Every corner
 * list runs left-top, left-bottom, right-bottom, right-top, so each panel is an axis-aligned
 * rectangle given as a closed outline. No state is kept between calls; any unmatched combination
 * of count and layout yields an empty list.
 */
package com.jalrodex.moku.Utils;

import com.jalrodex.moku.view.Points;

import java.util.ArrayList;
import java.util.List;

/**
 * Has no fields and never needs an instance; all the work is in the static builder below, so
 * callers need no setup or call order before using it.
 */
public class PanelLayouts
{
    // Corner points of each panel on a 1080 x 1440 canvas, one list of four corners per image.
    public static ArrayList<ArrayList<Points>> buildPanelRects (List<String> paths, int layout) {
        // Collects one inner list per panel, in the exact order the matching branch adds them.
        // When no branch matches, nothing is added and this empty list is still returned. That
        // happens for a count of zero, a count above nine, a layout other than 0 or 1, or layout 1
        // with a single image. Every branch that does match adds exactly paths.size() panel lists;
        // a new branch should keep that rule so each path has one region.
        ArrayList<ArrayList<Points>> ptsArrayList = new ArrayList<ArrayList<Points>>();

        // Only the number of paths matters; the strings themselves are never read. A null list
        // throws a NullPointerException on this first size() call. The size checks are separate
        // ifs rather than an else chain, but a size can equal only one constant, so at most one
        // block ever runs per call.
        if (paths.size() == 1) {
            // Layout 0 is the only arrangement for a single image. Layout 1 or any other value
            // skips this block and the method returns an empty list for one image.
            if (layout == 0) {
                ArrayList<Points> points = new ArrayList<Points>();
                // The single panel is a 1080 by 1080 square centred vertically: 1260 - 180 = 1080
                // tall. That leaves a 180-pixel band above it and another below, since 1440 - 1260
                // = 180. This is the only branch whose panels do not cover the whole canvas.
                Points pt0 = new Points();
                pt0.posX = 0;
                pt0.posY = 180;
                points.add(pt0);

                // The second corner drops straight down the left edge. Every panel in this method
                // follows the same order: top-left, bottom-left, bottom-right, top-right. Code
                // that reads the corners by index relies on that order, so a new panel should keep
                // it.
                Points pt1 = new Points();
                pt1.posX = 0;
                pt1.posY = 1260;
                points.add(pt1);

                // Opposite corner to pt0. The two together span the diagonal, so the panel is 1080
                // - 0 = 1080 wide and 1260 - 180 = 1080 tall.
                Points pt2 = new Points();
                pt2.posX = 1080;
                pt2.posY = 1260;
                points.add(pt2);

                Points pt3 = new Points();
                pt3.posX = 1080;
                pt3.posY = 180;
                points.add(pt3);

                // The inner list joins the result only after all four corners are in it, so every
                // panel list holds exactly four Points.
                ptsArrayList.add(points);
            }
        }

        // Two images: layout 0 stacks two full-width halves, one above the other, and layout 1
        // puts two full-height halves side by side.
        if (paths.size() == 2) {
            // Each layout choice is its own branch with literal coordinates. Nothing is computed
            // from the count, so changing one panel means editing its four Points by hand.
            if (layout == 0) {
                // rect1
                ArrayList<Points> points = new ArrayList<Points>();
                // Top half, with y running from 0 down to 1440 * 0.5f. That product is the float
                // 720.0, and the lower panel starts from the same value, so the halves meet with
                // no gap or overlap.
                Points pt0 = new Points();
                pt0.posX = 0;
                pt0.posY = 0;
                points.add(pt0);
                Points pt1 = new Points();
                pt1.posX = 0;
                pt1.posY = 1440 * 0.5f;
                points.add(pt1);
                Points pt2 = new Points();
                pt2.posX = 1080;
                pt2.posY = 1440 * 0.5f;
                points.add(pt2);
                Points pt3 = new Points();
                pt3.posX = 1080;
                pt3.posY = 0;
                points.add(pt3);
                // Index 0 of the result is the top half and index 1 the bottom half, fixed by the
                // order of these add calls. Swapping them would swap which image lands where.
                ptsArrayList.add(points);
                // rect2
                ArrayList<Points> points2 = new ArrayList<Points>();
                // The bottom half takes the 720 boundary as its top edge and reaches the canvas
                // bottom at 1440, so each half is 1080 wide and 720 tall.
                Points pt20 = new Points();
                pt20.posX = 0;
                pt20.posY = 1440 * 0.5f;
                points2.add(pt20);
                Points pt21 = new Points();
                pt21.posX = 0;
                pt21.posY = 1440;
                points2.add(pt21);
                Points pt22 = new Points();
                pt22.posX = 1080;
                pt22.posY = 1440;
                points2.add(pt22);
                Points pt23 = new Points();
                pt23.posX = 1080;
                pt23.posY = 1440 * 0.5f;
                points2.add(pt23);
                ptsArrayList.add(points2);
            } else if (layout == 1) {
                // rect1
                ArrayList<Points> points = new ArrayList<Points>();
                // Left half: x spans 0 to 1080 * 0.5f = 540.0 across the full height 0 to 1440,
                // giving a 540 by 1440 strip.
                Points pt0 = new Points();
                pt0.posX = 0;
                pt0.posY = 0;
                points.add(pt0);
                Points pt1 = new Points();
                pt1.posX = 0;
                pt1.posY = 1440;
                points.add(pt1);
                Points pt2 = new Points();
                pt2.posX = 1080 * 0.5f;
                pt2.posY = 1440;
                points.add(pt2);
                Points pt3 = new Points();
                pt3.posX = 1080 * 0.5f;
                pt3.posY = 0;
                points.add(pt3);
                // The left strip is added first, so index 0 is the left half and index 1 the right
                // half.
                ptsArrayList.add(points);
                // rect2
                ArrayList<Points> points2 = new ArrayList<Points>();
                // The right half starts on the same 540 line the left half ends on and runs to the
                // right edge at 1080, so the strips share that edge exactly.
                Points pt20 = new Points();
                pt20.posX = 1080 * 0.5f;
                pt20.posY = 0;
                points2.add(pt20);
                Points pt21 = new Points();
                pt21.posX = 1080 * 0.5f;
                pt21.posY = 1440;
                points2.add(pt21);
                Points pt22 = new Points();
                pt22.posX = 1080;
                pt22.posY = 1440;
                points2.add(pt22);
                Points pt23 = new Points();
                pt23.posX = 1080;
                pt23.posY = 0;
                points2.add(pt23);
                ptsArrayList.add(points2);
            }
        }

        // Three images: layout 0 makes three full-width horizontal bands, and layout 1 makes three
        // full-height vertical strips.
        if (paths.size() == 3) {
            if (layout == 0) {
                // rect1
                ArrayList<Points> points = new ArrayList<Points>();
                // Top band, from 0 to 483. The bands are 483, 474 and 483 tall: 957 - 483 = 474
                // and 1440 - 957 = 483. The middle band is slightly shorter and the three still
                // add up to 1440.
                Points pt0 = new Points();
                pt0.posX = 0;
                pt0.posY = 0;
                points.add(pt0);
                Points pt1 = new Points();
                pt1.posX = 0;
                pt1.posY = 483;
                points.add(pt1);
                Points pt2 = new Points();
                pt2.posX = 1080;
                pt2.posY = 483;
                points.add(pt2);
                Points pt3 = new Points();
                pt3.posX = 1080;
                pt3.posY = 0;
                points.add(pt3);
                ptsArrayList.add(points);
                // rect2
                ArrayList<Points> points2 = new ArrayList<Points>();
                // The middle band shares y = 483 with the top band and y = 957 with the bottom
                // band. Changing either cut means changing it in both neighbouring panels, or a
                // gap or overlap appears.
                Points pt20 = new Points();
                pt20.posX = 0;
                pt20.posY = 483;
                points2.add(pt20);
                Points pt21 = new Points();
                pt21.posX = 0;
                pt21.posY = 957;
                points2.add(pt21);
                Points pt22 = new Points();
                pt22.posX = 1080;
                pt22.posY = 957;
                points2.add(pt22);
                Points pt23 = new Points();
                pt23.posX = 1080;
                pt23.posY = 483;
                points2.add(pt23);
                ptsArrayList.add(points2);
                // rect3
                ArrayList<Points> points3 = new ArrayList<Points>();
                // The bottom band closes the canvas at y = 1440. The result runs top, middle,
                // bottom.
                Points pt30 = new Points();
                pt30.posX = 0;
                pt30.posY = 957;
                points3.add(pt30);
                Points pt31 = new Points();
                pt31.posX = 0;
                pt31.posY = 1440;
                points3.add(pt31);
                Points pt32 = new Points();
                pt32.posX = 1080;
                pt32.posY = 1440;
                points3.add(pt32);
                Points pt33 = new Points();
                pt33.posX = 1080;
                pt33.posY = 957;
                points3.add(pt33);
                ptsArrayList.add(points3);
            } else if (layout == 1) {
                // rect1
                ArrayList<Points> points = new ArrayList<Points>();
                // Left strip, x from 0 to 363. The strips are 363, 354 and 363 wide (717 - 363 =
                // 354, 1080 - 717 = 363), the same split as layout 0's bands but on the other
                // axis.
                Points pt0 = new Points();
                pt0.posX = 0;
                pt0.posY = 0;
                points.add(pt0);

                Points pt1 = new Points();
                pt1.posX = 0;
                pt1.posY = 1440;
                points.add(pt1);

                Points pt2 = new Points();
                pt2.posX = 363;
                pt2.posY = 1440;
                points.add(pt2);

                Points pt3 = new Points();
                pt3.posX = 363;
                pt3.posY = 0;
                points.add(pt3);

                ptsArrayList.add(points);
                // rect2
                ArrayList<Points> points2 = new ArrayList<Points>();
                // The middle strip is bounded by the same 363 and 717 cut lines the outer strips
                // use.
                Points pt20 = new Points();
                pt20.posX = 363;
                pt20.posY = 0;
                points2.add(pt20);

                Points pt21 = new Points();
                pt21.posX = 363;
                pt21.posY = 1440;
                points2.add(pt21);

                Points pt22 = new Points();
                pt22.posX = 717;
                pt22.posY = 1440;
                points2.add(pt22);

                Points pt23 = new Points();
                pt23.posX = 717;
                pt23.posY = 0;
                points2.add(pt23);

                ptsArrayList.add(points2);

                // rect3
                ArrayList<Points> points3 = new ArrayList<Points>();
                // The right strip runs from x = 717 to the canvas edge.
                Points pt30 = new Points();
                pt30.posX = 717;
                pt30.posY = 0;
                points3.add(pt30);

                Points pt31 = new Points();
                pt31.posX = 717;
                pt31.posY = 1440;
                points3.add(pt31);

                Points pt32 = new Points();
                pt32.posX = 1080;
                pt32.posY = 1440;
                points3.add(pt32);

                Points pt33 = new Points();
                pt33.posX = 1080;
                pt33.posY = 0;
                points3.add(pt33);

               // The result order for this layout is left, middle, right strip.
               ptsArrayList.add(points3);
            }
        }

        // Four images: layout 0 is four full-width bands, and layout 1 is a two-by-two grid.
        if (paths.size() == 4) {
            if (layout == 0) {
                // rect1
                ArrayList<Points> points = new ArrayList<Points>();
                // The band cuts sit at 363, 720 and 1077, so the heights are 363, 357, 357 and
                // 363. The outer bands are the taller pair, and the middle cut is the canvas
                // midline at 720.
                Points pt0 = new Points();
                pt0.posX = 0;
                pt0.posY = 0;
                points.add(pt0);

                Points pt1 = new Points();
                pt1.posX = 0;
                pt1.posY = 363;
                points.add(pt1);

                Points pt2 = new Points();
                pt2.posX = 1080;
                pt2.posY = 363;
                points.add(pt2);

                Points pt3 = new Points();
                pt3.posX = 1080;
                pt3.posY = 0;
                points.add(pt3);

                ptsArrayList.add(points);

                // rect2
                ArrayList<Points> points2 = new ArrayList<Points>();
                // The second band runs from 363 to 720 and ends on the canvas midline.
                Points pt20 = new Points();
                pt20.posX = 0;
                pt20.posY = 363;
                points2.add(pt20);

                Points pt21 = new Points();
                pt21.posX = 0;
                pt21.posY = 720;
                points2.add(pt21);

                Points pt22 = new Points();
                pt22.posX = 1080;
                pt22.posY = 720;
                points2.add(pt22);

                Points pt23 = new Points();
                pt23.posX = 1080;
                pt23.posY = 363;
                points2.add(pt23);

                ptsArrayList.add(points2);

                // rect3
                ArrayList<Points> points3 = new ArrayList<Points>();
                // The third band mirrors the second about y = 720: 720 to 1077 is 357 tall, like
                // 363 to 720.
                Points pt30 = new Points();
                pt30.posX = 0;
                pt30.posY = 720;
                points3.add(pt30);

                Points pt31 = new Points();
                pt31.posX = 0;
                pt31.posY = 1077;
                points3.add(pt31);

                Points pt32 = new Points();
                pt32.posX = 1080;
                pt32.posY = 1077;
                points3.add(pt32);

                Points pt33 = new Points();
                pt33.posX = 1080;
                pt33.posY = 720;
                points3.add(pt33);

                ptsArrayList.add(points3);

                // rect4
                ArrayList<Points> points4 = new ArrayList<Points>();
                // The bottom band runs from 1077 to 1440 and is 363 tall, mirroring the top band
                // about the midline.
                Points pt40 = new Points();
                pt40.posX = 0;
                pt40.posY = 1077;
                points4.add(pt40);

                Points pt41 = new Points();
                pt41.posX = 0;
                pt41.posY = 1440;
                points4.add(pt41);

                Points pt42 = new Points();
                pt42.posX = 1080;
                pt42.posY = 1440;
                points4.add(pt42);

                Points pt43 = new Points();
                pt43.posX = 1080;
                pt43.posY = 1077;
                points4.add(pt43);

                ptsArrayList.add(points4);
            } else if (layout == 1) {
                // rect1
                ArrayList<Points> points = new ArrayList<Points>();
                // Top-left cell of a grid cut at x = 540 and y = 720. All four cells are 540 by
                // 720, a quarter of the canvas each.
                Points pt0 = new Points();
                pt0.posX = 0;
                pt0.posY = 0;
                points.add(pt0);

                Points pt1 = new Points();
                pt1.posX = 0;
                pt1.posY = 720;
                points.add(pt1);

                Points pt2 = new Points();
                pt2.posX = 540;
                pt2.posY = 720;
                points.add(pt2);

                Points pt3 = new Points();
                pt3.posX = 540;
                pt3.posY = 0;
                points.add(pt3);

                ptsArrayList.add(points);

                // rect2
                ArrayList<Points> points2 = new ArrayList<Points>();
                // Top-right cell. Cells go in row by row, left to right: indices 0 and 1 are the
                // top row, 2 and 3 the bottom row.
                Points pt20 = new Points();
                pt20.posX = 540;
                pt20.posY = 0;
                points2.add(pt20);

                Points pt21 = new Points();
                pt21.posX = 540;
                pt21.posY = 720;
                points2.add(pt21);

                Points pt22 = new Points();
                pt22.posX = 1080;
                pt22.posY = 720;
                points2.add(pt22);

                Points pt23 = new Points();
                pt23.posX = 1080;
                pt23.posY = 0;
                points2.add(pt23);

                ptsArrayList.add(points2);

                // rect3
                ArrayList<Points> points3 = new ArrayList<Points>();
                // Bottom-left cell, directly below the first cell and sharing its 540 right edge.
                Points pt30 = new Points();
                pt30.posX = 0;
                pt30.posY = 720;
                points3.add(pt30);

                Points pt31 = new Points();
                pt31.posX = 0;
                pt31.posY = 1440;
                points3.add(pt31);

                Points pt32 = new Points();
                pt32.posX = 540;
                pt32.posY = 1440;
                points3.add(pt32);

                Points pt33 = new Points();
                pt33.posX = 540;
                pt33.posY = 720;
                points3.add(pt33);

                ptsArrayList.add(points3);

                // rect4
                ArrayList<Points> points4 = new ArrayList<Points>();
                // Bottom-right cell; its top-left corner is the grid centre (540, 720), where all
                // four cells meet.
                Points pt40 = new Points();
                pt40.posX = 540;
                pt40.posY = 720;
                points4.add(pt40);

                Points pt41 = new Points();
                pt41.posX = 540;
                pt41.posY = 1440;
                points4.add(pt41);

                Points pt42 = new Points();
                pt42.posX = 1080;
                pt42.posY = 1440;
                points4.add(pt42);

                Points pt43 = new Points();
                pt43.posX = 1080;
                pt43.posY = 720;
                points4.add(pt43);

                ptsArrayList.add(points4);
            }
        }

        // Five images: layout 0 puts a full-width band above and below a row of three cells.
        // Layout 1 puts a full-height strip left and right of a column of three cells.
        if (paths.size() == 5) {
            if (layout == 0) {
                // rect1
                ArrayList<Points> points = new ArrayList<Points>();
                // Top band, from 0 to 483, using the same horizontal cuts (483 and 957) as the
                // three-band layout.
                Points pt0 = new Points();
                pt0.posX = 0;
                pt0.posY = 0;
                points.add(pt0);

                Points pt1 = new Points();
                pt1.posX = 0;
                pt1.posY = 483;
                points.add(pt1);

                Points pt2 = new Points();
                pt2.posX = 1080;
                pt2.posY = 483;
                points.add(pt2);

                Points pt3 = new Points();
                pt3.posX = 1080;
                pt3.posY = 0;
                points.add(pt3);

                ptsArrayList.add(points);

                // rect2
                ArrayList<Points> points2 = new ArrayList<Points>();
                // First of the three middle cells: x from 0 to 363, y from 483 to 957. The middle
                // row reuses the 363 and 717 vertical cuts of the three-strip layout.
                Points pt20 = new Points();
                pt20.posX = 0;
                pt20.posY = 483;
                points2.add(pt20);

                Points pt21 = new Points();
                pt21.posX = 0;
                pt21.posY = 957;
                points2.add(pt21);

                Points pt22 = new Points();
                pt22.posX = 363;
                pt22.posY = 957;
                points2.add(pt22);

                Points pt23 = new Points();
                pt23.posX = 363;
                pt23.posY = 483;
                points2.add(pt23);

                ptsArrayList.add(points2);

                // rect3
                ArrayList<Points> points3 = new ArrayList<Points>();
                // Centre cell, 354 wide (717 - 363) and 474 tall (957 - 483), the smallest panel
                // in this layout.
                Points pt30 = new Points();
                pt30.posX = 363;
                pt30.posY = 483;
                points3.add(pt30);

                Points pt31 = new Points();
                pt31.posX = 363;
                pt31.posY = 957;
                points3.add(pt31);

                Points pt32 = new Points();
                pt32.posX = 717;
                pt32.posY = 957;
                points3.add(pt32);

                Points pt33 = new Points();
                pt33.posX = 717;
                pt33.posY = 483;
                points3.add(pt33);

                ptsArrayList.add(points3);

                // rect4
                ArrayList<Points> points4 = new ArrayList<Points>();
                // Right middle cell, from 717 to 1080, the same width as the left one.
                Points pt40 = new Points();
                pt40.posX = 717;
                pt40.posY = 483;
                points4.add(pt40);

                Points pt41 = new Points();
                pt41.posX = 717;
                pt41.posY = 957;
                points4.add(pt41);

                Points pt42 = new Points();
                pt42.posX = 1080;
                pt42.posY = 957;
                points4.add(pt42);

                Points pt43 = new Points();
                pt43.posX = 1080;
                pt43.posY = 483;
                points4.add(pt43);

                ptsArrayList.add(points4);

                // rect5
                ArrayList<Points> points5 = new ArrayList<Points>();
                // The bottom band is added last, so the result runs top band, the three middle
                // cells left to right, then the bottom band.
                Points pt50 = new Points();
                pt50.posX = 0;
                pt50.posY = 957;
                points5.add(pt50);

                Points pt51 = new Points();
                pt51.posX = 0;
                pt51.posY = 1440;
                points5.add(pt51);

                Points pt52 = new Points();
                pt52.posX = 1080;
                pt52.posY = 1440;
                points5.add(pt52);

                Points pt53 = new Points();
                pt53.posX = 1080;
                pt53.posY = 957;
                points5.add(pt53);

                ptsArrayList.add(points5);
            } else if (layout == 1) {
                // rect1
                ArrayList<Points> points = new ArrayList<Points>();
                // Left strip over the whole height, from 0 to 363 wide. This layout is layout 0
                // turned on its side and keeps the same 363/717 and 483/957 cut values.
                Points pt0 = new Points();
                pt0.posX = 0;
                pt0.posY = 0;
                points.add(pt0);

                Points pt1 = new Points();
                pt1.posX = 0;
                pt1.posY = 1440;
                points.add(pt1);

                Points pt2 = new Points();
                pt2.posX = 363;
                pt2.posY = 1440;
                points.add(pt2);

                Points pt3 = new Points();
                pt3.posX = 363;
                pt3.posY = 0;
                points.add(pt3);

                ptsArrayList.add(points);

                // rect2
                ArrayList<Points> points2 = new ArrayList<Points>();
                // Top cell of the middle column: 363 to 717 wide, 0 to 483 tall. The middle column
                // is added between the two strips, so indices 1 to 3 are its cells from top to
                // bottom.
                Points pt20 = new Points();
                pt20.posX = 363;
                pt20.posY = 0;
                points2.add(pt20);

                Points pt21 = new Points();
                pt21.posX = 363;
                pt21.posY = 483;
                points2.add(pt21);

                Points pt22 = new Points();
                pt22.posX = 717;
                pt22.posY = 483;
                points2.add(pt22);

                Points pt23 = new Points();
                pt23.posX = 717;
                pt23.posY = 0;
                points2.add(pt23);

                ptsArrayList.add(points2);

               // rect3
                ArrayList<Points> points3 = new ArrayList<Points>();
                // Centre cell of the middle column, from 483 to 957.
                Points pt30 = new Points();
                pt30.posX = 363;
                pt30.posY = 483;
                points3.add(pt30);

                Points pt31 = new Points();
                pt31.posX = 363;
                pt31.posY = 957;
                points3.add(pt31);

                Points pt32 = new Points();
                pt32.posX = 717;
                pt32.posY = 957;
                points3.add(pt32);

                Points pt33 = new Points();
                pt33.posX = 717;
                pt33.posY = 483;
                points3.add(pt33);

                ptsArrayList.add(points3);

                // rect4
                ArrayList<Points> points4 = new ArrayList<Points>();
                // Bottom cell of the middle column, from 957 down to 1440.
                Points pt40 = new Points();
                pt40.posX = 363;
                pt40.posY = 957;
                points4.add(pt40);

                Points pt41 = new Points();
                pt41.posX = 363;
                pt41.posY = 1440;
                points4.add(pt41);

                Points pt42 = new Points();
                pt42.posX = 717;
                pt42.posY = 1440;
                points4.add(pt42);

                Points pt43 = new Points();
                pt43.posX = 717;
                pt43.posY = 957;
                points4.add(pt43);

                ptsArrayList.add(points4);

                // rect5
                ArrayList<Points> points5 = new ArrayList<Points>();
                // Right strip, full height from x = 717, at index 4 of the result.
                Points pt50 = new Points();
                pt50.posX = 717;
                pt50.posY = 0;
                points5.add(pt50);

                Points pt51 = new Points();
                pt51.posX = 717;
                pt51.posY = 1440;
                points5.add(pt51);

                Points pt52 = new Points();
                pt52.posX = 1080;
                pt52.posY = 1440;
                points5.add(pt52);

                Points pt53 = new Points();
                pt53.posX = 1080;
                pt53.posY = 0;
                points5.add(pt53);

                ptsArrayList.add(points5);
            }
        }

        // Six images: layout 0 is two columns of three rows, and layout 1 is two rows of three
        // columns.
        if (paths.size() == 6) {
            if (layout == 0) {
                // rect1
                ArrayList<Points> points = new ArrayList<Points>();
                // Left column, top row. Columns split at 540 and rows at 483 and 957, so each cell
                // is 540 wide and 483, 474 or 483 tall.
                Points pt0 = new Points();
                pt0.posX = 0;
                pt0.posY = 0;
                points.add(pt0);

                Points pt1 = new Points();
                pt1.posX = 0;
                pt1.posY = 483;
                points.add(pt1);

                Points pt2 = new Points();
                pt2.posX = 540;
                pt2.posY = 483;
                points.add(pt2);

                Points pt3 = new Points();
                pt3.posX = 540;
                pt3.posY = 0;
                points.add(pt3);

                ptsArrayList.add(points);

                // rect2
                ArrayList<Points> points2 = new ArrayList<Points>();
                // Left column, middle row, from 483 to 957.
                Points pt20 = new Points();
                pt20.posX = 0;
                pt20.posY = 483;
                points2.add(pt20);

                Points pt21 = new Points();
                pt21.posX = 0;
                pt21.posY = 957;
                points2.add(pt21);

                Points pt22 = new Points();
                pt22.posX = 540;
                pt22.posY = 957;
                points2.add(pt22);

                Points pt23 = new Points();
                pt23.posX = 540;
                pt23.posY = 483;
                points2.add(pt23);

                ptsArrayList.add(points2);


                // rect3
                ArrayList<Points> points3 = new ArrayList<Points>();
                // Left column, bottom row. The whole left column is added before any cell on the
                // right, so indices 0 to 2 run down the left side and 3 to 5 down the right.
                Points pt30 = new Points();
                pt30.posX = 0;
                pt30.posY = 957;
                points3.add(pt30);

                Points pt31 = new Points();
                pt31.posX = 0;
                pt31.posY = 1440;
                points3.add(pt31);

                Points pt32 = new Points();
                pt32.posX = 540;
                pt32.posY = 1440;
                points3.add(pt32);

                Points pt33 = new Points();
                pt33.posX = 540;
                pt33.posY = 957;
                points3.add(pt33);

                ptsArrayList.add(points3);

                // rect4
                ArrayList<Points> points4 = new ArrayList<Points>();
                // Right column, top row, starting on the 540 midline.
                Points pt40 = new Points();
                pt40.posX = 540;
                pt40.posY = 0;
                points4.add(pt40);

                Points pt41 = new Points();
                pt41.posX = 540;
                pt41.posY = 483;
                points4.add(pt41);

                Points pt42 = new Points();
                pt42.posX = 1080;
                pt42.posY = 483;
                points4.add(pt42);

                Points pt43 = new Points();
                pt43.posX = 1080;
                pt43.posY = 0;
                points4.add(pt43);

                ptsArrayList.add(points4);

                // rect5
                ArrayList<Points> points5 = new ArrayList<Points>();
                // Right column, middle row.
                Points pt50 = new Points();
                pt50.posX = 540;
                pt50.posY = 483;
                points5.add(pt50);

                Points pt51 = new Points();
                pt51.posX = 540;
                pt51.posY = 957;
                points5.add(pt51);

                Points pt52 = new Points();
                pt52.posX = 1080;
                pt52.posY = 957;
                points5.add(pt52);

                Points pt53 = new Points();
                pt53.posX = 1080;
                pt53.posY = 483;
                points5.add(pt53);

                ptsArrayList.add(points5);

                // rect6
                ArrayList<Points> points6 = new ArrayList<Points>();
                // Right column, bottom row, reaching the canvas corner at (1080, 1440).
                Points pt60 = new Points();
                pt60.posX = 540;
                pt60.posY = 957;
                points6.add(pt60);

                Points pt61 = new Points();
                pt61.posX = 540;
                pt61.posY = 1440;
                points6.add(pt61);

                Points pt62 = new Points();
                pt62.posX = 1080;
                pt62.posY = 1440;
                points6.add(pt62);

                Points pt63 = new Points();
                pt63.posX = 1080;
                pt63.posY = 957;
                points6.add(pt63);

                ptsArrayList.add(points6);
            } else if (layout == 1) {
                // rect1
                ArrayList<Points> points = new ArrayList<Points>();
                // Top row, left cell. Rows split at 720 and columns at 363 and 717, giving cells
                // 720 tall and 363, 354 or 363 wide.
                Points pt0 = new Points();
                pt0.posX = 0;
                pt0.posY = 0;
                points.add(pt0);

                Points pt1 = new Points();
                pt1.posX = 0;
                pt1.posY = 720;
                points.add(pt1);

                Points pt2 = new Points();
                pt2.posX = 363;
                pt2.posY = 720;
                points.add(pt2);

                Points pt3 = new Points();
                pt3.posX = 363;
                pt3.posY = 0;
                points.add(pt3);

                ptsArrayList.add(points);

                // rect2
                ArrayList<Points> points2 = new ArrayList<Points>();
                // Top row, middle cell.
                Points pt20 = new Points();
                pt20.posX = 363;
                pt20.posY = 0;
                points2.add(pt20);

                Points pt21 = new Points();
                pt21.posX = 363;
                pt21.posY = 720;
                points2.add(pt21);

                Points pt22 = new Points();
                pt22.posX = 717;
                pt22.posY = 720;
                points2.add(pt22);

                Points pt23 = new Points();
                pt23.posX = 717;
                pt23.posY = 0;
                points2.add(pt23);

                ptsArrayList.add(points2);


                // rect3
                ArrayList<Points> points3 = new ArrayList<Points>();
                // Top row, right cell. Unlike layout 0, this layout goes in row by row, so indices
                // 0 to 2 are the top row and 3 to 5 the bottom row.
                Points pt30 = new Points();
                pt30.posX = 717;
                pt30.posY = 0;
                points3.add(pt30);

                Points pt31 = new Points();
                pt31.posX = 717;
                pt31.posY = 720;
                points3.add(pt31);

                Points pt32 = new Points();
                pt32.posX = 1080;
                pt32.posY = 720;
                points3.add(pt32);

                Points pt33 = new Points();
                pt33.posX = 1080;
                pt33.posY = 0;
                points3.add(pt33);

                ptsArrayList.add(points3);

                // rect4
                ArrayList<Points> points4 = new ArrayList<Points>();
                // Bottom row, left cell, starting on the 720 midline.
                Points pt40 = new Points();
                pt40.posX = 0;
                pt40.posY = 720;
                points4.add(pt40);

                Points pt41 = new Points();
                pt41.posX = 0;
                pt41.posY = 1440;
                points4.add(pt41);

                Points pt42 = new Points();
                pt42.posX = 363;
                pt42.posY = 1440;
                points4.add(pt42);

                Points pt43 = new Points();
                pt43.posX = 363;
                pt43.posY = 720;
                points4.add(pt43);

                ptsArrayList.add(points4);

                // rect5
                ArrayList<Points> points5 = new ArrayList<Points>();
                // Bottom row, middle cell.
                Points pt50 = new Points();
                pt50.posX = 363;
                pt50.posY = 720;
                points5.add(pt50);

                Points pt51 = new Points();
                pt51.posX = 363;
                pt51.posY = 1440;
                points5.add(pt51);

                Points pt52 = new Points();
                pt52.posX = 717;
                pt52.posY = 1440;
                points5.add(pt52);

                Points pt53 = new Points();
                pt53.posX = 717;
                pt53.posY = 720;
                points5.add(pt53);

                ptsArrayList.add(points5);

                // rect6
                ArrayList<Points> points6 = new ArrayList<Points>();
                // Bottom row, right cell, at index 5.
                Points pt60 = new Points();
                pt60.posX = 717;
                pt60.posY = 720;
                points6.add(pt60);

                Points pt61 = new Points();
                pt61.posX = 717;
                pt61.posY = 1440;
                points6.add(pt61);

                Points pt62 = new Points();
                pt62.posX = 1080;
                pt62.posY = 1440;
                points6.add(pt62);

                Points pt63 = new Points();
                pt63.posX = 1080;
                pt63.posY = 720;
                points6.add(pt63);

                ptsArrayList.add(points6);

            }
        }

        // Seven images: layout 0 stacks rows of two, three and two cells, and layout 1 lines up
        // columns of two, three and two cells.
        if (paths.size() == 7) {
            if (layout == 0) {

                // rect1
                ArrayList<Points> points = new ArrayList<Points>();
                // Top row, left half. The row cuts are 486 and 955, so the rows are 486, 469 and
                // 485 tall (955 - 486 = 469, 1440 - 955 = 485). These differ from the 483/957 cuts
                // used for three, five and six images.
                Points pt0 = new Points();
                pt0.posX = 0;
                pt0.posY = 0;
                points.add(pt0);

                Points pt1 = new Points();
                pt1.posX = 0;
                pt1.posY = 486;
                points.add(pt1);

                Points pt2 = new Points();
                pt2.posX = 540;
                pt2.posY = 486;
                points.add(pt2);

                Points pt3 = new Points();
                pt3.posX = 540;
                pt3.posY = 0;
                points.add(pt3);

                ptsArrayList.add(points);

                // rect2
                ArrayList<Points> points2 = new ArrayList<Points>();
                // Top row, right half, split at the 540 midline.
                Points pt20 = new Points();
                pt20.posX = 540;
                pt20.posY = 0;
                points2.add(pt20);

                Points pt21 = new Points();
                pt21.posX = 540;
                pt21.posY = 486;
                points2.add(pt21);

                Points pt22 = new Points();
                pt22.posX = 1080;
                pt22.posY = 486;
                points2.add(pt22);

                Points pt23 = new Points();
                pt23.posX = 1080;
                pt23.posY = 0;
                points2.add(pt23);

                ptsArrayList.add(points2);


                // rect3
                ArrayList<Points> points3 = new ArrayList<Points>();
                // Middle row, left cell. The middle row splits at 366 and 714, giving widths of
                // 366, 348 and 366, unlike the 363/717 split of the other layouts.
                Points pt30 = new Points();
                pt30.posX = 0;
                pt30.posY = 486;
                points3.add(pt30);

                Points pt31 = new Points();
                pt31.posX = 0;
                pt31.posY = 955;
                points3.add(pt31);

                Points pt32 = new Points();
                pt32.posX = 366;
                pt32.posY = 955;
                points3.add(pt32);

                Points pt33 = new Points();
                pt33.posX = 366;
                pt33.posY = 486;
                points3.add(pt33);

                ptsArrayList.add(points3);

                // rect4
                ArrayList<Points> points4 = new ArrayList<Points>();
                // Middle row, centre cell, 348 wide and 469 tall.
                Points pt40 = new Points();
                pt40.posX = 366;
                pt40.posY = 486;
                points4.add(pt40);

                Points pt41 = new Points();
                pt41.posX = 366;
                pt41.posY = 955;
                points4.add(pt41);

                Points pt42 = new Points();
                pt42.posX = 714;
                pt42.posY = 955;
                points4.add(pt42);

                Points pt43 = new Points();
                pt43.posX = 714;
                pt43.posY = 486;
                points4.add(pt43);

                ptsArrayList.add(points4);

                // rect5
                ArrayList<Points> points5 = new ArrayList<Points>();
                // Middle row, right cell, from 714 to 1080.
                Points pt50 = new Points();
                pt50.posX = 714;
                pt50.posY = 486;
                points5.add(pt50);

                Points pt51 = new Points();
                pt51.posX = 714;
                pt51.posY = 955;
                points5.add(pt51);

                Points pt52 = new Points();
                pt52.posX = 1080;
                pt52.posY = 955;
                points5.add(pt52);

                Points pt53 = new Points();
                pt53.posX = 1080;
                pt53.posY = 486;
                points5.add(pt53);

                ptsArrayList.add(points5);

                // rect6
                ArrayList<Points> points6 = new ArrayList<Points>();
                // Bottom row, left half, from y = 955 down to the canvas edge.
                Points pt60 = new Points();
                pt60.posX = 0;
                pt60.posY = 955;
                points6.add(pt60);

                Points pt61 = new Points();
                pt61.posX = 0;
                pt61.posY = 1440;
                points6.add(pt61);

                Points pt62 = new Points();
                pt62.posX = 540;
                pt62.posY = 1440;
                points6.add(pt62);

                Points pt63 = new Points();
                pt63.posX = 540;
                pt63.posY = 955;
                points6.add(pt63);

                ptsArrayList.add(points6);

                // rect7
                ArrayList<Points> points7 = new ArrayList<Points>();
                // Bottom row, right half. The result goes row by row, left to right, so this is
                // index 6.
                Points pt70 = new Points();
                pt70.posX = 540;
                pt70.posY = 955;
                points7.add(pt70);

                Points pt71 = new Points();
                pt71.posX = 540;
                pt71.posY = 1440;
                points7.add(pt71);

                Points pt72 = new Points();
                pt72.posX = 1080;
                pt72.posY = 1440;
                points7.add(pt72);

                Points pt73 = new Points();
                pt73.posX = 1080;
                pt73.posY = 955;
                points7.add(pt73);

                ptsArrayList.add(points7);
            } else if (layout == 1) {

                // rect1
                ArrayList<Points> points = new ArrayList<Points>();
                // Left column, top cell. The column cuts are 365 and 714, for widths of 365, 349
                // and 366. The outer columns split once, at 720; the middle column splits twice,
                // at 486 and 954.
                Points pt0 = new Points();
                pt0.posX = 0;
                pt0.posY = 0;
                points.add(pt0);

                Points pt1 = new Points();
                pt1.posX = 0;
                pt1.posY = 720;
                points.add(pt1);

                Points pt2 = new Points();
                pt2.posX = 365;
                pt2.posY = 720;
                points.add(pt2);

                Points pt3 = new Points();
                pt3.posX = 365;
                pt3.posY = 0;
                points.add(pt3);

                ptsArrayList.add(points);

                // rect2
                ArrayList<Points> points2 = new ArrayList<Points>();
                // Middle column, top cell, from 0 to 486. The result lists the three top cells
                // left to right, then the middle column's centre cell, then the three lower cells
                // left to right.
                Points pt20 = new Points();
                pt20.posX = 365;
                pt20.posY = 0;
                points2.add(pt20);

                Points pt21 = new Points();
                pt21.posX = 365;
                pt21.posY = 486;
                points2.add(pt21);

                Points pt22 = new Points();
                pt22.posX = 714;
                pt22.posY = 486;
                points2.add(pt22);

                Points pt23 = new Points();
                pt23.posX = 714;
                pt23.posY = 0;
                points2.add(pt23);

                ptsArrayList.add(points2);


                // rect3
                ArrayList<Points> points3 = new ArrayList<Points>();
                // Right column, top cell: 714 to 1080 wide, 0 to 720 tall.
                Points pt30 = new Points();
                pt30.posX = 714;
                pt30.posY = 0;
                points3.add(pt30);

                Points pt31 = new Points();
                pt31.posX = 714;
                pt31.posY = 720;
                points3.add(pt31);

                Points pt32 = new Points();
                pt32.posX = 1080;
                pt32.posY = 720;
                points3.add(pt32);

                Points pt33 = new Points();
                pt33.posX = 1080;
                pt33.posY = 0;
                points3.add(pt33);

                ptsArrayList.add(points3);

                // rect4
                ArrayList<Points> points4 = new ArrayList<Points>();
                // Middle column, centre cell, from 486 to 954, so 468 tall. It touches the side
                // columns only along x = 365 and x = 714.
                Points pt40 = new Points();
                pt40.posX = 365;
                pt40.posY = 486;
                points4.add(pt40);

                Points pt41 = new Points();
                pt41.posX = 365;
                pt41.posY = 954;
                points4.add(pt41);

                Points pt42 = new Points();
                pt42.posX = 714;
                pt42.posY = 954;
                points4.add(pt42);

                Points pt43 = new Points();
                pt43.posX = 714;
                pt43.posY = 486;
                points4.add(pt43);

                ptsArrayList.add(points4);

                // rect5
                ArrayList<Points> points5 = new ArrayList<Points>();
                // Left column, bottom cell, from 720 to 1440.
                Points pt50 = new Points();
                pt50.posX = 0;
                pt50.posY = 720;
                points5.add(pt50);

                Points pt51 = new Points();
                pt51.posX = 0;
                pt51.posY = 1440;
                points5.add(pt51);

                Points pt52 = new Points();
                pt52.posX = 365;
                pt52.posY = 1440;
                points5.add(pt52);

                Points pt53 = new Points();
                pt53.posX = 365;
                pt53.posY = 720;
                points5.add(pt53);

                ptsArrayList.add(points5);

                // rect6
                ArrayList<Points> points6 = new ArrayList<Points>();
                // Middle column, bottom cell, from 954 to 1440, 486 tall like the top cell.
                Points pt60 = new Points();
                pt60.posX = 365;
                pt60.posY = 954;
                points6.add(pt60);

                Points pt61 = new Points();
                pt61.posX = 365;
                pt61.posY = 1440;
                points6.add(pt61);

                Points pt62 = new Points();
                pt62.posX = 714;
                pt62.posY = 1440;
                points6.add(pt62);

                Points pt63 = new Points();
                pt63.posX = 714;
                pt63.posY = 954;
                points6.add(pt63);

                ptsArrayList.add(points6);


                // rect7
                ArrayList<Points> points7 = new ArrayList<Points>();
                // Right column, bottom cell, at index 6.
                Points pt70 = new Points();
                pt70.posX = 714;
                pt70.posY = 720;
                points7.add(pt70);

                Points pt71 = new Points();
                pt71.posX = 714;
                pt71.posY = 1440;
                points7.add(pt71);

                Points pt72 = new Points();
                pt72.posX = 1080;
                pt72.posY = 1440;
                points7.add(pt72);

                Points pt73 = new Points();
                pt73.posX = 1080;
                pt73.posY = 720;
                points7.add(pt73);

                ptsArrayList.add(points7);
            }
        }

        // Eight images: layout 0 is two columns by four rows, and layout 1 is a row of two over
        // two rows of three.
        if (paths.size() == 8) {
            if (layout == 0) {
                // rect1
                ArrayList<Points> points = new ArrayList<Points>();
                // Row one, left. The rows are cut at 370, 720 and 1070, giving heights of 370,
                // 350, 350 and 370; the columns split at 540.
                Points pt0 = new Points();
                pt0.posX = 0;
                pt0.posY = 0;
                points.add(pt0);

                Points pt1 = new Points();
                pt1.posX = 0;
                pt1.posY = 370;
                points.add(pt1);

                Points pt2 = new Points();
                pt2.posX = 540;
                pt2.posY = 370;
                points.add(pt2);

                Points pt3 = new Points();
                pt3.posX = 540;
                pt3.posY = 0;
                points.add(pt3);

                ptsArrayList.add(points);

                // rect2
                ArrayList<Points> points2 = new ArrayList<Points>();
                // Row one, right. Cells go in row by row, left cell first, so indices 0 and 1 are
                // row one and 6 and 7 are row four.
                Points pt20 = new Points();
                pt20.posX = 540;
                pt20.posY = 0;
                points2.add(pt20);

                Points pt21 = new Points();
                pt21.posX = 540;
                pt21.posY = 370;
                points2.add(pt21);

                Points pt22 = new Points();
                pt22.posX = 1080;
                pt22.posY = 370;
                points2.add(pt22);

                Points pt23 = new Points();
                pt23.posX = 1080;
                pt23.posY = 0;
                points2.add(pt23);

                ptsArrayList.add(points2);


                // rect3
                ArrayList<Points> points3 = new ArrayList<Points>();
                // Row two, left, from 370 to 720.
                Points pt30 = new Points();
                pt30.posX = 0;
                pt30.posY = 370;
                points3.add(pt30);

                Points pt31 = new Points();
                pt31.posX = 0;
                pt31.posY = 720;
                points3.add(pt31);

                Points pt32 = new Points();
                pt32.posX = 540;
                pt32.posY = 720;
                points3.add(pt32);

                Points pt33 = new Points();
                pt33.posX = 540;
                pt33.posY = 370;
                points3.add(pt33);

                ptsArrayList.add(points3);

                // rect4
                ArrayList<Points> points4 = new ArrayList<Points>();
                // Row two, right.
                Points pt40 = new Points();
                pt40.posX = 540;
                pt40.posY = 370;
                points4.add(pt40);

                Points pt41 = new Points();
                pt41.posX = 540;
                pt41.posY = 720;
                points4.add(pt41);

                Points pt42 = new Points();
                pt42.posX = 1080;
                pt42.posY = 720;
                points4.add(pt42);

                Points pt43 = new Points();
                pt43.posX = 1080;
                pt43.posY = 370;
                points4.add(pt43);

                ptsArrayList.add(points4);

                // rect5
                ArrayList<Points> points5 = new ArrayList<Points>();
                // Row three, left, from 720 to 1070, mirroring row two about the 720 midline.
                Points pt50 = new Points();
                pt50.posX = 0;
                pt50.posY = 720;
                points5.add(pt50);

                Points pt51 = new Points();
                pt51.posX = 0;
                pt51.posY = 1070;
                points5.add(pt51);

                Points pt52 = new Points();
                pt52.posX = 540;
                pt52.posY = 1070;
                points5.add(pt52);

                Points pt53 = new Points();
                pt53.posX = 540;
                pt53.posY = 720;
                points5.add(pt53);

                ptsArrayList.add(points5);

                // rect6
                ArrayList<Points> points6 = new ArrayList<Points>();
                // Row three, right.
                Points pt60 = new Points();
                pt60.posX = 540;
                pt60.posY = 720;
                points6.add(pt60);

                Points pt61 = new Points();
                pt61.posX = 540;
                pt61.posY = 1070;
                points6.add(pt61);

                Points pt62 = new Points();
                pt62.posX = 1080;
                pt62.posY = 1070;
                points6.add(pt62);

                Points pt63 = new Points();
                pt63.posX = 1080;
                pt63.posY = 720;
                points6.add(pt63);

                ptsArrayList.add(points6);

                // rect7
                ArrayList<Points> points7 = new ArrayList<Points>();
                // Row four, left, from 1070 to the bottom edge.
                Points pt70 = new Points();
                pt70.posX = 0;
                pt70.posY = 1070;
                points7.add(pt70);

                Points pt71 = new Points();
                pt71.posX = 0;
                pt71.posY = 1440;
                points7.add(pt71);

                Points pt72 = new Points();
                pt72.posX = 540;
                pt72.posY = 1440;
                points7.add(pt72);

                Points pt73 = new Points();
                pt73.posX = 540;
                pt73.posY = 1070;
                points7.add(pt73);

                ptsArrayList.add(points7);

                // rect8
                ArrayList<Points> points8 = new ArrayList<Points>();
                // Row four, right, at index 7.
                Points pt80 = new Points();
                pt80.posX = 540;
                pt80.posY = 1070;
                points8.add(pt80);

                Points pt81 = new Points();
                pt81.posX = 540;
                pt81.posY = 1440;
                points8.add(pt81);

                Points pt82 = new Points();
                pt82.posX = 1080;
                pt82.posY = 1440;
                points8.add(pt82);

                Points pt83 = new Points();
                pt83.posX = 1080;
                pt83.posY = 1070;
                points8.add(pt83);

                ptsArrayList.add(points8);

            } else if (layout == 1) {
                // rect1
                ArrayList<Points> points = new ArrayList<Points>();
                // Top row, left half, from 0 to 486. The top row is two 540-wide halves, the same
                // shape as the top row of the seven-image layout 0.
                Points pt0 = new Points();
                pt0.posX = 0;
                pt0.posY = 0;
                points.add(pt0);

                Points pt1 = new Points();
                pt1.posX = 0;
                pt1.posY = 486;
                points.add(pt1);

                Points pt2 = new Points();
                pt2.posX = 540;
                pt2.posY = 486;
                points.add(pt2);

                Points pt3 = new Points();
                pt3.posX = 540;
                pt3.posY = 0;
                points.add(pt3);

                ptsArrayList.add(points);

                // rect2
                ArrayList<Points> points2 = new ArrayList<Points>();
                // Top row, right half.
                Points pt20 = new Points();
                pt20.posX = 540;
                pt20.posY = 0;
                points2.add(pt20);

                Points pt21 = new Points();
                pt21.posX = 540;
                pt21.posY = 486;
                points2.add(pt21);

                Points pt22 = new Points();
                pt22.posX = 1080;
                pt22.posY = 486;
                points2.add(pt22);

                Points pt23 = new Points();
                pt23.posX = 1080;
                pt23.posY = 0;
                points2.add(pt23);

                ptsArrayList.add(points2);


                // rect3
                ArrayList<Points> points3 = new ArrayList<Points>();
                // Middle row, left cell. The two lower rows split at 365 and 714, and the row cuts
                // are 486 and 954, for heights of 486, 468 and 486.
                Points pt30 = new Points();
                pt30.posX = 0;
                pt30.posY = 486;
                points3.add(pt30);

                Points pt31 = new Points();
                pt31.posX = 0;
                pt31.posY = 954;
                points3.add(pt31);

                Points pt32 = new Points();
                pt32.posX = 365;
                pt32.posY = 954;
                points3.add(pt32);

                Points pt33 = new Points();
                pt33.posX = 365;
                pt33.posY = 486;
                points3.add(pt33);

                ptsArrayList.add(points3);

                // rect4
                ArrayList<Points> points4 = new ArrayList<Points>();
                // Middle row, centre cell, 349 wide.
                Points pt40 = new Points();
                pt40.posX = 365;
                pt40.posY = 486;
                points4.add(pt40);

                Points pt41 = new Points();
                pt41.posX = 365;
                pt41.posY = 954;
                points4.add(pt41);

                Points pt42 = new Points();
                pt42.posX = 714;
                pt42.posY = 954;
                points4.add(pt42);

                Points pt43 = new Points();
                pt43.posX = 714;
                pt43.posY = 486;
                points4.add(pt43);

                ptsArrayList.add(points4);

                // rect5
                ArrayList<Points> points5 = new ArrayList<Points>();
                // Middle row, right cell.
                Points pt50 = new Points();
                pt50.posX = 714;
                pt50.posY = 486;
                points5.add(pt50);

                Points pt51 = new Points();
                pt51.posX = 714;
                pt51.posY = 954;
                points5.add(pt51);

                Points pt52 = new Points();
                pt52.posX = 1080;
                pt52.posY = 954;
                points5.add(pt52);

                Points pt53 = new Points();
                pt53.posX = 1080;
                pt53.posY = 486;
                points5.add(pt53);

                ptsArrayList.add(points5);

                // rect6
                ArrayList<Points> points6 = new ArrayList<Points>();
                // Bottom row, left cell, from 954 to 1440.
                Points pt60 = new Points();
                pt60.posX = 0;
                pt60.posY = 954;
                points6.add(pt60);

                Points pt61 = new Points();
                pt61.posX = 0;
                pt61.posY = 1440;
                points6.add(pt61);

                Points pt62 = new Points();
                pt62.posX = 365;
                pt62.posY = 1440;
                points6.add(pt62);

                Points pt63 = new Points();
                pt63.posX = 365;
                pt63.posY = 954;
                points6.add(pt63);

                ptsArrayList.add(points6);

                // rect7
                ArrayList<Points> points7 = new ArrayList<Points>();
                // Bottom row, centre cell.
                Points pt70 = new Points();
                pt70.posX = 365;
                pt70.posY = 954;
                points7.add(pt70);

                Points pt71 = new Points();
                pt71.posX = 365;
                pt71.posY = 1440;
                points7.add(pt71);

                Points pt72 = new Points();
                pt72.posX = 714;
                pt72.posY = 1440;
                points7.add(pt72);

                Points pt73 = new Points();
                pt73.posX = 714;
                pt73.posY = 954;
                points7.add(pt73);

                ptsArrayList.add(points7);

                // rect8
                ArrayList<Points> points8 = new ArrayList<Points>();
                // Bottom row, right cell, at index 7.
                Points pt80 = new Points();
                pt80.posX = 714;
                pt80.posY = 954;
                points8.add(pt80);

                Points pt81 = new Points();
                pt81.posX = 714;
                pt81.posY = 1440;
                points8.add(pt81);

                Points pt82 = new Points();
                pt82.posX = 1080;
                pt82.posY = 1440;
                points8.add(pt82);

                Points pt83 = new Points();
                pt83.posX = 1080;
                pt83.posY = 954;
                points8.add(pt83);

                ptsArrayList.add(points8);
            }
        }

        // Nine images: layout 0 is a three-by-three grid. Layout 1 has a row of four cells, one
        // full-width band, then another row of four.
        if (paths.size() == 9) {
            if (layout == 0) {
                // rect1
                ArrayList<Points> points = new ArrayList<Points>();
                // Top-left cell. The grid columns are cut at 365 and 715 (widths 365, 350, 365)
                // and the rows at 486 and 955 (heights 486, 469, 485).
                Points pt0 = new Points();
                pt0.posX = 0;
                pt0.posY = 0;
                points.add(pt0);

                Points pt1 = new Points();
                pt1.posX = 0;
                pt1.posY = 486;
                points.add(pt1);

                Points pt2 = new Points();
                pt2.posX = 365;
                pt2.posY = 486;
                points.add(pt2);

                Points pt3 = new Points();
                pt3.posX = 365;
                pt3.posY = 0;
                points.add(pt3);

                ptsArrayList.add(points);

                // rect2
                ArrayList<Points> points2 = new ArrayList<Points>();
                // Top row, centre cell.
                Points pt20 = new Points();
                pt20.posX = 365;
                pt20.posY = 0;
                points2.add(pt20);

                Points pt21 = new Points();
                pt21.posX = 365;
                pt21.posY = 486;
                points2.add(pt21);

                Points pt22 = new Points();
                pt22.posX = 715;
                pt22.posY = 486;
                points2.add(pt22);

                Points pt23 = new Points();
                pt23.posX = 715;
                pt23.posY = 0;
                points2.add(pt23);

                ptsArrayList.add(points2);


                // rect3
                ArrayList<Points> points3 = new ArrayList<Points>();
                // Top row, right cell. Cells go in row by row, so index i sits in row i / 3 and
                // column i % 3 under integer division; index 4, for example, is row 1, column 1,
                // the centre cell.
                Points pt30 = new Points();
                pt30.posX = 715;
                pt30.posY = 0;
                points3.add(pt30);

                Points pt31 = new Points();
                pt31.posX = 715;
                pt31.posY = 486;
                points3.add(pt31);

                Points pt32 = new Points();
                pt32.posX = 1080;
                pt32.posY = 486;
                points3.add(pt32);

                Points pt33 = new Points();
                pt33.posX = 1080;
                pt33.posY = 0;
                points3.add(pt33);

                ptsArrayList.add(points3);

                // rect4
                ArrayList<Points> points4 = new ArrayList<Points>();
                // Middle row, left, from 486 to 955.
                Points pt40 = new Points();
                pt40.posX = 0;
                pt40.posY = 486;
                points4.add(pt40);

                Points pt41 = new Points();
                pt41.posX = 0;
                pt41.posY = 955;
                points4.add(pt41);

                Points pt42 = new Points();
                pt42.posX = 365;
                pt42.posY = 955;
                points4.add(pt42);

                Points pt43 = new Points();
                pt43.posX = 365;
                pt43.posY = 486;
                points4.add(pt43);

                ptsArrayList.add(points4);

                // rect5
                ArrayList<Points> points5 = new ArrayList<Points>();
                // Centre cell of the grid, 350 by 469.
                Points pt50 = new Points();
                pt50.posX = 365;
                pt50.posY = 486;
                points5.add(pt50);

                Points pt51 = new Points();
                pt51.posX = 365;
                pt51.posY = 955;
                points5.add(pt51);

                Points pt52 = new Points();
                pt52.posX = 715;
                pt52.posY = 955;
                points5.add(pt52);

                Points pt53 = new Points();
                pt53.posX = 715;
                pt53.posY = 486;
                points5.add(pt53);

                ptsArrayList.add(points5);

                // rect6
                ArrayList<Points> points6 = new ArrayList<Points>();
                // Middle row, right.
                Points pt60 = new Points();
                pt60.posX = 715;
                pt60.posY = 486;
                points6.add(pt60);

                Points pt61 = new Points();
                pt61.posX = 715;
                pt61.posY = 955;
                points6.add(pt61);

                Points pt62 = new Points();
                pt62.posX = 1080;
                pt62.posY = 955;
                points6.add(pt62);

                Points pt63 = new Points();
                pt63.posX = 1080;
                pt63.posY = 486;
                points6.add(pt63);

                ptsArrayList.add(points6);


                // rect7
                ArrayList<Points> points7 = new ArrayList<Points>();
                // Bottom row, left, from 955 to 1440.
                Points pt70 = new Points();
                pt70.posX = 0;
                pt70.posY = 955;
                points7.add(pt70);

                Points pt71 = new Points();
                pt71.posX = 0;
                pt71.posY = 1440;
                points7.add(pt71);

                Points pt72 = new Points();
                pt72.posX = 365;
                pt72.posY = 1440;
                points7.add(pt72);

                Points pt73 = new Points();
                pt73.posX = 365;
                pt73.posY = 955;
                points7.add(pt73);

                ptsArrayList.add(points7);

                // rect8
                ArrayList<Points> points8 = new ArrayList<Points>();
                // Bottom row, centre.
                Points pt80 = new Points();
                pt80.posX = 365;
                pt80.posY = 955;
                points8.add(pt80);

                Points pt81 = new Points();
                pt81.posX = 365;
                pt81.posY = 1440;
                points8.add(pt81);

                Points pt82 = new Points();
                pt82.posX = 715;
                pt82.posY = 1440;
                points8.add(pt82);

                Points pt83 = new Points();
                pt83.posX = 715;
                pt83.posY = 955;
                points8.add(pt83);

                ptsArrayList.add(points8);

                // rect9
                ArrayList<Points> points9 = new ArrayList<Points>();
                // Bottom-right cell, at index 8.
                Points pt90 = new Points();
                pt90.posX = 715;
                pt90.posY = 955;
                points9.add(pt90);

                Points pt91 = new Points();
                pt91.posX = 715;
                pt91.posY = 1440;
                points9.add(pt91);

                Points pt92 = new Points();
                pt92.posX = 1080;
                pt92.posY = 1440;
                points9.add(pt92);

                Points pt93 = new Points();
                pt93.posX = 1080;
                pt93.posY = 955;
                points9.add(pt93);

                ptsArrayList.add(points9);
            } else if (layout == 1) {
                // rect1
                ArrayList<Points> points = new ArrayList<Points>();
                // Top row, first of four cells. The column cuts at 279, 540 and 800 give widths of
                // 279, 261, 260 and 280; the row runs from 0 to 370.
                Points pt0 = new Points();
                pt0.posX = 0;
                pt0.posY = 0;
                points.add(pt0);

                Points pt1 = new Points();
                pt1.posX = 0;
                pt1.posY = 370;
                points.add(pt1);

                Points pt2 = new Points();
                pt2.posX = 279;
                pt2.posY = 370;
                points.add(pt2);

                Points pt3 = new Points();
                pt3.posX = 279;
                pt3.posY = 0;
                points.add(pt3);

                ptsArrayList.add(points);

                // rect2
                ArrayList<Points> points2 = new ArrayList<Points>();
                // Top row, second cell, ending on the 540 midline.
                Points pt20 = new Points();
                pt20.posX = 279;
                pt20.posY = 0;
                points2.add(pt20);

                Points pt21 = new Points();
                pt21.posX = 279;
                pt21.posY = 370;
                points2.add(pt21);

                Points pt22 = new Points();
                pt22.posX = 540;
                pt22.posY = 370;
                points2.add(pt22);

                Points pt23 = new Points();
                pt23.posX = 540;
                pt23.posY = 0;
                points2.add(pt23);

                ptsArrayList.add(points2);


                // rect3
                ArrayList<Points> points3 = new ArrayList<Points>();
                // Top row, third cell, from 540 to 800.
                Points pt30 = new Points();
                pt30.posX = 540;
                pt30.posY = 0;
                points3.add(pt30);

                Points pt31 = new Points();
                pt31.posX = 540;
                pt31.posY = 370;
                points3.add(pt31);

                Points pt32 = new Points();
                pt32.posX = 800;
                pt32.posY = 370;
                points3.add(pt32);

                Points pt33 = new Points();
                pt33.posX = 800;
                pt33.posY = 0;
                points3.add(pt33);

                ptsArrayList.add(points3);

                // rect4
                ArrayList<Points> points4 = new ArrayList<Points>();
                // Top row, fourth cell, from 800 to the right edge.
                Points pt40 = new Points();
                pt40.posX = 800;
                pt40.posY = 0;
                points4.add(pt40);

                Points pt41 = new Points();
                pt41.posX = 800;
                pt41.posY = 370;
                points4.add(pt41);

                Points pt42 = new Points();
                pt42.posX = 1080;
                pt42.posY = 370;
                points4.add(pt42);

                Points pt43 = new Points();
                pt43.posX = 1080;
                pt43.posY = 0;
                points4.add(pt43);

                ptsArrayList.add(points4);


                // rect5
                ArrayList<Points> points5 = new ArrayList<Points>();
                // Full-width band from 370 to 1070, 700 tall. It takes index 4, between the two
                // rows of four.
                Points pt50 = new Points();
                pt50.posX = 0;
                pt50.posY = 370;
                points5.add(pt50);

                Points pt51 = new Points();
                pt51.posX = 0;
                pt51.posY = 1070;
                points5.add(pt51);

                Points pt52 = new Points();
                pt52.posX = 1080;
                pt52.posY = 1070;
                points5.add(pt52);

                Points pt53 = new Points();
                pt53.posX = 1080;
                pt53.posY = 370;
                points5.add(pt53);

                ptsArrayList.add(points5);

                // rect6
                ArrayList<Points> points6 = new ArrayList<Points>();
                // Bottom row, first cell, from 1070 to 1440. It is 370 tall, matching the top row,
                // and reuses the same column cuts.
                Points pt60 = new Points();
                pt60.posX = 0;
                pt60.posY = 1070;
                points6.add(pt60);

                Points pt61 = new Points();
                pt61.posX = 0;
                pt61.posY = 1440;
                points6.add(pt61);

                Points pt62 = new Points();
                pt62.posX = 279;
                pt62.posY = 1440;
                points6.add(pt62);

                Points pt63 = new Points();
                pt63.posX = 279;
                pt63.posY = 1070;
                points6.add(pt63);

                ptsArrayList.add(points6);


                // rect7
                ArrayList<Points> points7 = new ArrayList<Points>();
                // Bottom row, second cell.
                Points pt70 = new Points();
                pt70.posX = 279;
                pt70.posY = 1070;
                points7.add(pt70);

                Points pt71 = new Points();
                pt71.posX = 279;
                pt71.posY = 1440;
                points7.add(pt71);

                Points pt72 = new Points();
                pt72.posX = 540;
                pt72.posY = 1440;
                points7.add(pt72);

                Points pt73 = new Points();
                pt73.posX = 540;
                pt73.posY = 1070;
                points7.add(pt73);

                ptsArrayList.add(points7);

                // rect8
                ArrayList<Points> points8 = new ArrayList<Points>();
                // Bottom row, third cell.
                Points pt80 = new Points();
                pt80.posX = 540;
                pt80.posY = 1070;
                points8.add(pt80);

                Points pt81 = new Points();
                pt81.posX = 540;
                pt81.posY = 1440;
                points8.add(pt81);

                Points pt82 = new Points();
                pt82.posX = 800;
                pt82.posY = 1440;
                points8.add(pt82);

                Points pt83 = new Points();
                pt83.posX = 800;
                pt83.posY = 1070;
                points8.add(pt83);

                ptsArrayList.add(points8);

                // rect9
                ArrayList<Points> points9 = new ArrayList<Points>();
                // Bottom row, fourth cell, at index 8.
                Points pt90 = new Points();
                pt90.posX = 800;
                pt90.posY = 1070;
                points9.add(pt90);

                Points pt91 = new Points();
                pt91.posX = 800;
                pt91.posY = 1440;
                points9.add(pt91);

                Points pt92 = new Points();
                pt92.posX = 1080;
                pt92.posY = 1440;
                points9.add(pt92);

                Points pt93 = new Points();
                pt93.posX = 1080;
                pt93.posY = 1070;
                points9.add(pt93);

                ptsArrayList.add(points9);
            }
        }

        // Every call builds a new list of newly created Points. Changing corners in a returned
        // result therefore leaves later results unchanged. The list's size is paths.size() for
        // every matched branch and zero otherwise.
        return ptsArrayList;
    }
}
