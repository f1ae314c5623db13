/*
 * Builds a long image by stacking the bitmaps top to bottom in a LinearLayout. Each image is
 * stretched to the screen width minus the margins, and the background colour shows in the gaps.
 * onPageRemoved delivers the colour and onPageMoved the margin. Each of them, like setBitmaps,
 * stores its value and rebuilds the whole column through layoutImages. These calls rely on the
 * container found in onCreateView. captureBitmap draws the finished column into one bitmap.
 */
package com.jalrodex.moku.fragment;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.jalrodex.moku.R;
import com.jalrodex.moku.callback.PageListener;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;

public class JigsawSpliceFragment extends Fragment implements PageListener {

    private Bitmap result;
    private ArrayList<Bitmap> bitmaps;
    private LinearLayout container;
    private int screenWidth;
    /**
     * Starts at 0, so the first layout has no gaps.
     */
    private int margin;
    private int bgColor = 0xff000000;

    public static JigsawSpliceFragment newInstance(ArrayList<Bitmap> bitmaps) {
        JigsawSpliceFragment fragment = new JigsawSpliceFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("paths", bitmaps);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The screen width is read once here. Both the column width and every image height are
        // derived from it.
        DisplayMetrics metrics = getResources().getDisplayMetrics();
        screenWidth = metrics.widthPixels;
        bitmaps = (ArrayList<Bitmap>) getArguments().getSerializable("paths");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View contentView = inflater.inflate(R.layout.jigsawsplice_layout, container, false);
        this.container = contentView.findViewById(R.id.iv_longpic);

        // The stored margin and colour are applied here, so values set before the view existed
        // still take effect.
        layoutImages(margin, bgColor);
        return contentView;
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(JigsawSpliceFragment.class.getName());
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onPageStart(JigsawSpliceFragment.class.getName());
    }

    @Override
    public void onPageRemoved(int color) {
        bgColor = color;
        layoutImages(margin, bgColor);
    }

    @Override
    public void onPageMoved(int border) {
        margin = border;
        layoutImages(margin, bgColor);
    }

    @Override
    public void onPageSelected(int position) {

    }

    private void layoutImages(int margin, int bgColor) {

        container.removeAllViews();
        container.setBackgroundColor(bgColor);

        for (int i = 0; i < bitmaps.size(); i++) {
            Bitmap bitmap = bitmaps.get(i);
            // Height keeps the aspect ratio at the width left inside the margins, e.g. a 540x960
            // bitmap on a 1080 screen with no margin gets scale 2 and height 1920.
            float scale = computeScale(bitmap) * (screenWidth - 2 * margin) / screenWidth;
            float height = scale * bitmap.getHeight();
            ImageView imageView = new ImageView(getActivity());

            imageView.setScaleType(ImageView.ScaleType.FIT_XY);
            imageView.setImageBitmap(bitmap);
            // MATCH_PARENT minus the left and right margins gives the same screenWidth − 2 ×
            // margin used for the height, and FIT_XY fills it, so the aspect ratio holds. For
            // example, with margin 20 on a 1080 screen, a 540x960 bitmap gets scale 2 × 1040/1080
            // ≈ 1.926 and height 1848.
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (int) height);
            params.leftMargin = margin;
            params.rightMargin = margin;
            params.topMargin = margin;
            // Every image gets a top margin and only the last gets a bottom margin. LinearLayout
            // adds neighbouring margins rather than merging them, so there is one margin between
            // images and one at each end.
            if (i == bitmaps.size() - 1) {
                params.bottomMargin = margin;
            }
            container.addView(imageView, params);
        }
    }

    private float computeScale(Bitmap bitmap) {
        return (float) screenWidth / bitmap.getWidth();
    }

    public Bitmap captureBitmap() {
        // RGB_565 has no alpha and uses half the memory of ARGB_8888, which works here because the
        // container's background colour fills every gap. The bitmap is as tall as the whole column
        // and is kept in result until the next call.
        result = Bitmap.createBitmap(container.getWidth(), container.getHeight(), Bitmap.Config.RGB_565);
        Canvas c = new Canvas(result);
        container.draw(c);
        return result;
    }

    public void setBitmaps(ArrayList<Bitmap> bitmaps) {
        this.bitmaps = bitmaps;
        layoutImages(margin, bgColor);
    }
}
