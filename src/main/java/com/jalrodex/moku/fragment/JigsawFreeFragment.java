/*
 * Builds the free-form collage screen: the user's bitmaps are drawn tilted and placed over a
 * swipeable row of background pages, and the whole area can be captured as one bitmap. The
 * arguments supply the bitmaps and the background URLs. onCreateView finds the views, then
 * computePositions picks a reference line per image from a 750x1334 design space according to the
 * image count. setupViewPager then builds one page per bundled drawable followed by one per URL,
 * and ends in layoutImages, which turns each line into a sized, centred and rotated ImageItem on
 * DrawImageLayout. A broadcast receiver registered in onCreate and removed in onDestroy steps
 * through the pages. The PageListener callbacks carry the border colour, the border width and the
 * page selection. setBitmaps lays the images out again and reapplies the stored border and shadow
 * settings.
 */
package com.jalrodex.moku.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.jalrodex.moku.Adapter.ViewPagerBackgroundAdapter;
import com.jalrodex.moku.R;
import com.jalrodex.moku.Utils.MessageUtils;
import com.jalrodex.moku.callback.PageListener;
import com.jalrodex.moku.view.DrawImageLayout;
import com.jalrodex.moku.view.ImageItem;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

public class JigsawFreeFragment extends Fragment implements PageListener {

    private View rootView;
    private ViewPager viewPager;
    private DrawImageLayout imageLayout;
    private List<Fragment> fragments;
    private ViewPagerBackgroundAdapter adapter;
    private PageChangeReceiver receiver;
    /**
     * Index of the visible background page, shared by onPageSelected and the receiver, in the
     * range 0 to backgroundRes.length + backgrounds.size() - 1.
     */
    private int currentPage;
    private RelativeLayout container;
    private ArrayList<Bitmap> bitmaps;
    /**
     * Overwritten for every image in layoutImages, so after a layout it holds the last image's
     * scale.
     */
    private float scale;
    private int borderWidth;
    /**
     * Opaque black in ARGB form, used until onPageRemoved supplies a colour.
     */
    private int borderColor = 0xff000000;
    private boolean shadow;

    private List<String> backgrounds;

    /**
     * The position tables are written in this design size. scaleX and scaleY map it to screen
     * pixels.
     */
    private float designWidth = 750;
    private float designHeight = 1334;
    private float scaleX = 1;
    private float scaleY = 1;

    /**
     * Start and end points of each image's reference line, filled by computePositions. Index i
     * belongs to bitmap i. They stay null until a bitmap count from 1 to 9 has been handled.
     */
    private Float[] startX = null;
    private Float[] endX = null;
    private Float[] startY = null;
    private Float[] endY = null;

    /**
     * These bundled backgrounds always take pager indices 0 to 5, ahead of the URL backgrounds.
     */
    private int[] backgroundRes = {
            R.drawable.puzzle_bg_one_default,
            R.drawable.puzzle_bg_two_default,
            R.drawable.puzzle_bg_three_default,
            R.drawable.puzzle_bg_four_default,
            R.drawable.puzzle_bg_five_default,
            R.drawable.puzzle_bg_six_default
    };

    private void setupViewPager() {

        DisplayMetrics displayMetrics = getResources().getDisplayMetrics();
        int width = displayMetrics.widthPixels;
        int height = displayMetrics.heightPixels;

        // For example, a 1080x1920 screen gives scaleX 1080/750 = 1.44 and scaleY 1920/1334 ≈
        // 1.439.
        scaleX = width / designWidth;
        scaleY = height / designHeight;

        fragments = new ArrayList<>();
        // Bundled pages are added first and URL pages after them. The receiver's upper bound
        // counts pages in this same order.
        for (int i = 0; i < backgroundRes.length; i++) {
            Fragment fragment = JigsawBackgroundFragment.newResInstance(backgroundRes[i], false);
            fragments.add(fragment);
        }
        for (int i = 0; i < backgrounds.size(); i++) {
            Fragment fragment = JigsawBackgroundFragment.newUrlInstance(backgrounds.get(i), true);
            fragments.add(fragment);
        }

        // The child fragment manager is used because the pages are nested inside this fragment.
        adapter = new ViewPagerBackgroundAdapter(fragments, getChildFragmentManager());
        // layoutImages needs scaleX and scaleY from above and the arrays from computePositions,
        // which onCreateView runs before this method.
        layoutImages();
    }

    private void findViews() {
        container = rootView.findViewById(R.id.jipsawsplcie);
        viewPager = rootView.findViewById(R.id.viewpager);
        imageLayout = rootView.findViewById(R.id.canvas);
    }

    private void bindAdapter() {
        viewPager.setAdapter(adapter);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        backgrounds = new ArrayList<>();
        backgrounds.clear();

        // newInstance stores the bitmap list and the background URLs under these two keys.
        bitmaps = (ArrayList<Bitmap>) getArguments().getSerializable("paths");
        ArrayList<String> urls = getArguments().getStringArrayList("background");
        backgrounds.addAll(urls);

        // The receiver lives on the activity from onCreate until onDestroy unregisters it. Only
        // broadcasts with this exact action string reach it.
        receiver = new PageChangeReceiver();
        IntentFilter filter = new IntentFilter();
        filter.addAction("moku_change_viewpager");
        getActivity().registerReceiver(receiver, filter);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.jigsawfree_layout, container, false);
        findViews();
        // findViews must run first because layoutImages uses imageLayout. computePositions must
        // come before setupViewPager because setupViewPager ends in layoutImages, which reads the
        // position arrays.
        computePositions();
        setupViewPager();
        bindAdapter();
        return rootView;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        getActivity().unregisterReceiver(receiver);
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(JigsawFreeFragment.class.getName());
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onPageStart(JigsawFreeFragment.class.getName());
    }

    public static JigsawFreeFragment newInstance(ArrayList<Bitmap> bitmaps,
                                                 List<String> backgorunds) {
        JigsawFreeFragment fragment = new JigsawFreeFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("paths", bitmaps);
        bundle.putStringArrayList("background", (ArrayList<String>) backgorunds);
        fragment.setArguments(bundle);
        return fragment;
    }

    // Sizes, centers and rotates each image along its reference line, scaled to the screen
    private void layoutImages() {

        imageLayout.removeAllViews();
        ImageItem[] items = new ImageItem[bitmaps.size()];

        for (int i = 0; i < bitmaps.size(); i++) {
            Bitmap bitmap = bitmaps.get(i);

            ImageItem item = new ImageItem();
            item.setBitmap(bitmap);

            // Traced for one image on a 1080x1920 screen: offsetX = (197 − 506) × 1.44 ≈ −444.96,
            // offsetY = (327 − 300) × 1.439 ≈ 38.86, giving a line length of about 446.65.
            float offsetX = startX[i] * scaleX - endX[i] * scaleX;
            float offsetY = startY[i] * scaleY - endY[i] * scaleY;

            double width = Math.sqrt(offsetX * offsetX + offsetY * offsetY);
            // The image width is the line length, and the height keeps the bitmap's aspect ratio.
            // For example, a 1000x800 bitmap with length 446.65 gets scale 0.4467 and height 357.
            scale = (float) (width / bitmap.getWidth());
            double height = scale * bitmap.getHeight();

            item.setWidth((int) width);
            item.setHeight((int) height);
            // The centre is the start point shifted by half the width and half the height along
            // the screen axes.
            item.setCenterX((int) (startX[i] * scaleX + width / 2));
            item.setCenterY((int) (startY[i] * scaleY + height / 2));
            // atan of the slope gives an angle between −90° and 90°, so swapping start and end
            // gives the same angle. The traced case gives atan(38.86 / −444.96) ≈ −5°.
            item.setRotation((float) Math.toDegrees(Math.atan(offsetY / offsetX)));

            item.setScale(scale);
            items[i] = item;
        }

        imageLayout.setImages(items);
    }

    // Reference line of each image in the 750x1334 design space, by number of images
    private void computePositions() {
        // A count with no case leaves the arrays as they were, which is null on the first call.
        switch (bitmaps.size()) {
            case 1:
                startX = new Float[]{197f};
                endX = new Float[]{506f};
                startY = new Float[]{327f};
                endY = new Float[]{300f};
                break;
            case 2:
                startX = new Float[]{266f, 162f};
                endX = new Float[]{542f, 441f};
                startY = new Float[]{148f, 504f};
                endY = new Float[]{99f, 530f};
                break;
            case 3:
                startX = new Float[]{144f, 146f, 414f};
                endX = new Float[]{375f, 375f, 644f};
                startY = new Float[]{123f, 631f, 357f};
                endY = new Float[]{143f, 591f, 336f};
                break;
            case 4:
                startX = new Float[]{144f, 385f, 110f, 420f};
                endX = new Float[]{365f, 606f, 331f, 639f};
                startY = new Float[]{143f, 162f, 607f, 587f};
                endY = new Float[]{162f, 143f, 587f, 607f};
                break;
            case 5:
                startX = new Float[]{108f, 432f, 98f, 329f, 461f};
                endX = new Float[]{329f, 651f, 247f, 480f, 613f};
                startY = new Float[]{210f, 191f, 667f, 663f, 675f};
                endY = new Float[]{191f, 210f, 667f, 675f, 663f};
                break;
            case 6:
                startX = new Float[]{85f, 232f, 465f, 62f, 347f, 549f};
                endX = new Float[]{214f, 412f, 685f, 282f, 527f, 679f};
                startY = new Float[]{294f, 219f, 135f, 605f, 641f, 707f};
                endY = new Float[]{305f, 202f, 135f, 605f, 657f, 695f};
                break;
            case 7:
                startX = new Float[]{126f, 300f, 419f, 235f, 117f, 315f, 483f};
                endX = new Float[]{256f, 429f, 622f, 494f, 246f, 444f, 613f};
                startY = new Float[]{128f, 150f, 138f, 340f, 771f, 761f, 771f};
                endY = new Float[]{138f, 138f, 128f, 340f, 761f, 771f, 761f};
                break;
            case 8:
                startX = new Float[]{125f, 272f, 493f, 67f, 493f, 136f, 284f, 485f};
                endX = new Float[]{253f, 473f, 623f, 246f, 673f, 264f, 465f, 613f};
                startY = new Float[]{159f, 98f, 181f, 425f, 425f, 767f, 715f, 790f};
                endY = new Float[]{181f, 98f, 159f, 425f, 425f, 790f, 715f, 767f};
                break;
            case 9:
                startX = new Float[]{116f, 309f, 503f, 234f, 70f, 505f, 116f, 309f, 505f};
                endX = new Float[]{246f, 439f, 634f, 514f, 239f, 675f, 246f, 439f, 634f};
                startY = new Float[]{154f, 132f, 154f, 336f, 434f, 434f, 790f, 805f, 790f};
                endY = new Float[]{154f, 132f, 154f, 336f, 434f, 434f, 790f, 805f, 790f};
                break;
        }
    }

    @Override
    public void onPageRemoved(int color) {
        // This PageListener callback carries the border colour for this screen.
        borderColor = color;
        imageLayout.setBorderColor(borderColor);
    }

    @Override
    public void onPageMoved(int border) {
        borderWidth = border;
        // A width of zero turns border drawing off. The width is passed on in both branches.
        if (borderWidth == 0) {
            imageLayout.setDrawBorder(false);
            imageLayout.setBorderWidth(borderWidth);
        } else {
            imageLayout.setDrawBorder(true);
            imageLayout.setBorderWidth(borderWidth);
        }
    }

    @Override
    public void onPageSelected(int position) {
        // Animates to the chosen page and records it, so the receiver steps on from this page.
        viewPager.setCurrentItem(position, true);
        currentPage = position;
    }

    public Bitmap captureBitmap() {
        // Items are made non-editable before drawing. The outer container is drawn, not only
        // imageLayout, so the background page and the images end up in one ARGB_8888 bitmap. The
        // container must already be laid out, because createBitmap throws when the width or height
        // is zero.
        imageLayout.setAllEditable(false);
        Bitmap bitmap = Bitmap.createBitmap(container.getWidth(), container.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas c = new Canvas(bitmap);
        container.draw(c);
        return bitmap;
    }

    public void setShadow(boolean shadow) {
        this.shadow = shadow;
        imageLayout.setShadow(shadow);
    }

    class PageChangeReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            // "left" moves to the next page and "right" to the previous one. At either end a toast
            // is shown instead of wrapping around.
            String direction = intent.getStringExtra("move_direction");
            if ("left".equals(direction)) {
                // With six bundled backgrounds and two URLs the last valid index is 7, so "left"
                // stops there.
                if (currentPage < backgroundRes.length + backgrounds.size() - 1) {
                    currentPage++;
                    viewPager.setCurrentItem(currentPage);
                } else {
                    MessageUtils.showToast("已经是最后一张背景图啦");
                }
            } else if ("right".equals(direction)) {
                if (currentPage > 0) {
                    currentPage--;
                    viewPager.setCurrentItem(currentPage);
                } else {
                    MessageUtils.showToast("已经是第一张背景图啦");
                }
            }
        }
    }

    /**
     * computePositions is not run again, so the positions still come from the image count seen
     * when the view was created. Border width, colour and shadow are sent again after the items
     * are rebuilt, so the new layout shows the current settings.
     */
    public void setBitmaps(ArrayList<Bitmap> bitmaps) {
        this.bitmaps = bitmaps;
        layoutImages();
        onPageMoved(borderWidth);
        onPageRemoved(borderColor);
        setShadow(shadow);
    }

}
