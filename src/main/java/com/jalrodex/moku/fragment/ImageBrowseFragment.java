/*
 * Shows a full-screen image browser as a fragment. newInstance stores the bundle. onViewCreated
 * reads from it the image URLs, thumbnails, the clicked image's info, the per-image ImageInfo list
 * and the start position. It then fades in a dark mask, sets ImagePagerAdapter and
 * ImagePageChangeListener on the pager and builds one dot per image. The helper listener classes
 * get this fragment and use its package-private fields. A click either animates the image back and
 * fades the mask out, or pops the back stack, depending on isTransitioning.
 */
package com.jalrodex.moku.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.AlphaAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import com.jalrodex.moku.R;
import com.jalrodex.moku.Utils.ScreenUtils;
import com.jalrodex.moku.imagebrowser.ImageInfo;
import com.jalrodex.moku.imagebrowser.PhotoView;

import java.util.ArrayList;

public class ImageBrowseFragment extends Fragment  {

    /*-------Views-------*/
    private ViewPager viewPager;
    LinearLayout indicatorLayout;
    View maskView;
    /*-------Constants&Variables-------*/
    ArrayList<String> imageUrls;
    ArrayList<String> thumbnailUrls;
    ImageInfo clickImageInfo;
    private ArrayList<ImageInfo> imageInfos;
    /**
     * The page shown first and the dot drawn red; it defaults to 0 when the key is absent.
     */
    int preImagePosition;
    /**
     * Read by onImageClick to choose between the return animation and an immediate pop.
     */
    volatile boolean isTransitioning;
    View.OnClickListener clickListener  = new ImageBrowseClickListener(this);
    View.OnKeyListener keyListener = new ImageBrowseKeyListener(this);

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated with no parent, so the layout's root attributes that need a parent are not
        // applied.
        return inflater.inflate(R.layout.image_browser_fragment_viewpager, null);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        viewPager = view.findViewById(R.id.viewpager);
        indicatorLayout = view.findViewById(R.id.indicator_linear);
        maskView = view.findViewById(R.id.mask);
        fadeInMask();

        // Arguments must be present, as newInstance supplies them; an instance built without a
        // bundle fails on the next line.
        Bundle args = getArguments();
        imageUrls = args.getStringArrayList("imageUrls");
        thumbnailUrls = args.getStringArrayList("thumbnailsUrl");
        clickImageInfo = args.getParcelable("clickImageInfo");
        imageInfos = args.getParcelableArrayList("imageInfos");
        preImagePosition = args.getInt("preImagePosition", 0);

        // The adapter is set before setCurrentItem so the requested page exists, and before
        // buildIndicators, which reads imageUrls.
        viewPager.setAdapter(new ImagePagerAdapter(this));
        viewPager.addOnPageChangeListener(new ImagePageChangeListener(this));
        viewPager.setCurrentItem(preImagePosition);

        buildIndicators();
    }

    /**
     * 点击图片 进行缩放动画
     */
    void onImageClick(View v) {
        // The view's tag must hold its page index as an Integer; that index selects the target
        // ImageInfo.
        int position = (Integer) v.getTag();
        if (isTransitioning) {
            // Mask fade and image animation both start here; ImageBrowseRefreshTask is handed to
            // animateTo as its follow-up.
            fadeOutMask(v);
            ((PhotoView) v).animateTo(imageInfos.get(position), new ImageBrowseRefreshTask(this));
        } else {
            popBackStack();
        }
    }

    private void enterFullscreen() {
        android.view.WindowManager.LayoutParams attrs = getActivity().getWindow().getAttributes();
        // Sets only the fullscreen bit and keeps every other window flag; exitFullscreen clears
        // the same bit with a mask.
        attrs.flags |= android.view.WindowManager.LayoutParams.FLAG_FULLSCREEN;
        getActivity().getWindow().setAttributes(attrs);
    }

    void popBackStack() {
        // FragmentManager rejects a pop after state has been saved, so the pop is skipped while
        // the fragment is not resumed.
        if (!isResumed()) {
            return;
        }
        FragmentManager manager = getActivity().getSupportFragmentManager();
        if (manager != null) {
            manager.popBackStack();
        }
    }

    private void fadeInMask() {
        AlphaAnimation alphaAnimation = new AlphaAnimation(0f, 1f);
        alphaAnimation.setDuration(300);
        alphaAnimation.setInterpolator(new AccelerateInterpolator());
        maskView.startAnimation(alphaAnimation);
    }

    /**
     * Builds one 5 dp dot with a 5 dp left margin per image URL, after clearing any old dots. With
     * 4 images and preImagePosition 2, the dots read white, white, red, white.
     */
    private void buildIndicators() {
        // indicator
        indicatorLayout.removeAllViews();
        int imageCount = imageUrls.size();
        for (int i = 0; i < imageCount; i++) {
            ImageView indicator = new ImageView(getActivity());


            int indicatorSize = ScreenUtils.dp2px(getActivity(),  5);
            int marginLeft = ScreenUtils.dp2px(getActivity(), 5);

            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            lp.width = indicatorSize;
            lp.height = indicatorSize;
            lp.leftMargin = marginLeft;
            if (i == preImagePosition) {
                indicator.setBackgroundResource(R.drawable.arl_red_dot);
            } else {
                indicator.setBackgroundResource(R.drawable.arl_white_dot);
            }
            indicatorLayout.addView(indicator, i, lp);
        }
    }

    private void exitFullscreen() {
        android.view.WindowManager.LayoutParams attrs = getActivity().getWindow().getAttributes();
        attrs.flags &= ~android.view.WindowManager.LayoutParams.FLAG_FULLSCREEN;
        getActivity().getWindow().setAttributes(attrs);
    }

    /**
     * Store the bundle here with the keys onViewCreated reads: imageUrls, thumbnailsUrl,
     * clickImageInfo, imageInfos and preImagePosition.
     */
    public static ImageBrowseFragment newInstance(Bundle bundle) {
        ImageBrowseFragment fragment = new ImageBrowseFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    public void fadeOutMask(View v) {
        AlphaAnimation alphaAnimation = new AlphaAnimation(1f, 0f);
        alphaAnimation.setDuration(300);
        alphaAnimation.setInterpolator(new AccelerateInterpolator());
        // The listener receives the clicked view, so work at the end of the fade can act on that
        // image.
        alphaAnimation.setAnimationListener(new ImageBrowseAnimationListener(this, v));
        maskView.startAnimation(alphaAnimation);
    }

}
