/*
 * Hosts a template collage. A PathView receives the bitmaps, outline points and scale, inside a
 * container that is sized to a 1080x1440 frame times the scale and centred. The arguments carry
 * the bitmaps, the scale and the points. onCreateView builds the PathView with the current
 * colorIndex. The setters pass their values straight to pathView, so they work only after
 * onCreateView. captureBitmap draws the container into one bitmap.
 */
package com.jalrodex.moku.fragment;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.jalrodex.moku.R;
import com.jalrodex.moku.view.PathView;
import com.jalrodex.moku.view.Points;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;

public class JigsawTemplateFragment extends Fragment {

    private FrameLayout container;
    public PathView pathView;
    public ArrayList<Bitmap> bitmaps;
    private float scale;
    public ArrayList<ArrayList<Points>> points;
    /**
     * Passed to PathView when it is created. setColorIndex updates both this field and the live
     * view.
     */
    private int colorIndex = R.color.moku_color_one;

    public static JigsawTemplateFragment newInstance(ArrayList<Bitmap> bitmaps, float scale, ArrayList<ArrayList<Points>> points) {
        JigsawTemplateFragment fragment = new JigsawTemplateFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("paths", bitmaps);
        bundle.putFloat("scale", scale);
        bundle.putSerializable("points", points);
        fragment.setArguments(bundle);
        return fragment;
    }

    public void setPaintWidth(int width) {
        pathView.setPaintWidth(width);
    }

    public void setColorIndex(int colorIndex) {
        this.colorIndex = colorIndex;
        pathView.setColorPosition(colorIndex);
    }

    public PathView getPathView() {
        return pathView;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        bitmaps = (ArrayList<Bitmap>) getArguments().getSerializable("paths");
        scale = getArguments().getFloat("scale");
        points = (ArrayList<ArrayList<Points>>) getArguments().getSerializable("points");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View contentView = inflater.inflate(R.layout.jigsawtemplate_layout, container, false);
        this.container = contentView.findViewById(R.id.lin_template);
        // The frame keeps a 3:4 shape. For example, scale 0.5 gives a 540x720 container.
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams((int) (1080 * scale), (int) (1440 * scale));
        params.gravity = Gravity.CENTER;
        this.container.setLayoutParams(params);
        pathView = new PathView(getContext(), bitmaps, colorIndex, 0, points, scale);
        this.container.addView(pathView);
        return contentView;
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(JigsawTemplateFragment.class.getName());
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onPageStart(JigsawTemplateFragment.class.getName());
    }

    public Bitmap captureBitmap() {
        // ARGB_8888 keeps any transparent areas of the template in the captured bitmap.
        Bitmap bitmap = Bitmap.createBitmap(container.getWidth(), container.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas c = new Canvas(bitmap);
        container.draw(c);
        return bitmap;
    }

    public void setPoints(ArrayList<ArrayList<Points>> points) {
        pathView.setPoints(points);
    }
}
