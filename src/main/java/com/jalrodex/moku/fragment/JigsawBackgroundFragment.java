/*
 * Shows one background page for the collage pager, either a bundled drawable decoded at reduced
 * size or a remote image loaded with Glide. The factory methods put the choice into the arguments
 * bundle. onCreate reads back only the key that matches isPath, and onCreateView uses those fields
 * to pick how to load the image into the inflated ImageView. onResume and onPause report the
 * page's start and end to analytics under the class name.
 */
package com.jalrodex.moku.fragment;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.bumptech.glide.Glide;
import com.jalrodex.moku.R;
import com.umeng.analytics.MobclickAgent;

public class JigsawBackgroundFragment extends Fragment {

    private int resId;
    private String urlPath;
    private boolean isPath;
    private ImageView imageView;

    /**
     * Only resId is put into this bundle, so the isPath passed here decides whether onCreate reads
     * resId or looks for a urlPath this bundle does not hold.
     */
    public static JigsawBackgroundFragment newResInstance(int resId, boolean isPath) {
        JigsawBackgroundFragment fragment = new JigsawBackgroundFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("resId", resId);
        bundle.putBoolean("isPath", isPath);
        fragment.setArguments(bundle);
        return fragment;
    }

    public static JigsawBackgroundFragment newUrlInstance(String urlPath, boolean isPath) {
        JigsawBackgroundFragment fragment = new JigsawBackgroundFragment();
        Bundle bundle = new Bundle();
        bundle.putString("urlPath", urlPath);
        bundle.putBoolean("isPath", isPath);
        fragment.setArguments(bundle);
        return fragment;
    }

    public ImageView getImageView() {
        return imageView;
    }

    public void setImageView(ImageView imageView) {
        this.imageView = imageView;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // onCreate runs before onCreateView, so isPath and the matching source field are set
        // before the image is loaded.
        isPath = getArguments().getBoolean("isPath");
        if (isPath) {
            urlPath = getArguments().getString("urlPath");
        } else {
            resId = getArguments().getInt("resId");
        }

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View contentView = inflater.inflate(R.layout.background_layout, container, false);
        imageView = contentView.findViewById(R.id.image);

        if (isPath) {
            // Appending the current time in seconds changes the request string every second, so
            // Glide does not reuse an image cached under an earlier string.
            long timeSecond = System.currentTimeMillis() / 1000;
            String path = "http://cdn.example/" + urlPath + "?t=" + timeSecond;
            Glide.with(getActivity()).load(path).into(imageView);
        } else {
            // 声明BitmapFactory.Options
            BitmapFactory.Options options = new BitmapFactory.Options();
            // 修改inJustDecodeBounds属性为true
            options.inJustDecodeBounds = true;
            // 只读取图片尺寸
            BitmapFactory.decodeResource(getResources(), resId, options);
            // 降低图片质量
            options.inSampleSize = 2;
            // 修改inJustDecodeBounds属性为false后，重新加载图片
            options.inJustDecodeBounds = false;
            // inSampleSize 2 decodes every second pixel in each direction, so a 1000x2000 drawable
            // becomes 500x1000 and uses a quarter of the memory. The earlier bounds-only pass
            // fills options.outWidth and outHeight, but the sample size stays fixed at 2 rather
            // than coming from them.
            Bitmap bitmap = BitmapFactory.decodeResource(getResources(), resId, options);

            imageView.setImageBitmap(bitmap);
        }


        return contentView;
    }

    @Override
    public void onPause() {
        super.onPause();
        // onPageEnd and onPageStart use the same name, so analytics can pair each resume with the
        // next pause.
        MobclickAgent.onPageEnd(JigsawBackgroundFragment.class.getName());
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onPageStart(JigsawBackgroundFragment.class.getName());
    }
}
