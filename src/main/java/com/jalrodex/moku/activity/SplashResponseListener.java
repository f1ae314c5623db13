/*
 * Fills the splash screen from the splash-config response, or fades out and moves on when the
 * request fails. Success copies each entry's display time, web link and jump flag into the
 * activity, loads its images, attaches a click handler and calls showSplash; failure runs a
 * one-second alpha fade whose end listener calls enterMain.
 */
package com.jalrodex.moku.activity;

import android.animation.ObjectAnimator;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.bumptech.glide.Glide;
import com.jalrodex.moku.bean.SplashBen;
import com.jalrodex.moku.network.NetWorkUtils;
import com.jalrodex.moku.network.ResponseMessage;

import java.util.List;

class SplashResponseListener implements NetWorkUtils.OnResponseListener {
    final SplashActivity activity;

    SplashResponseListener(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(Exception exception, int what) {
        // Fades the splash view from full opacity to 0.4 over 1000 ms before leaving.
        ObjectAnimator anim = ObjectAnimator.ofFloat(activity.splashView, "alpha", 1.0f, 0.4f);
        anim.setDuration(1000);
        anim.start();
        // Added after start, but still before the animation can end, so the end callback fires.
        anim.addListener(new AnimationEndListener(this));
    }

    @Override
    public void onSuccess(ResponseMessage response, int what) {
        // Each pass overwrites the same activity fields, so with several entries the last one's
        // values remain; with an empty list they keep their previous values.
        List<SplashBen> splashBenList = response.getListData(SplashBen.class);
        for (int i = 0; i < splashBenList.size(); i++) {
            activity.displayTime = splashBenList.get(i).getDisplayTime();
            activity.webUrl = splashBenList.get(i).getWeburl();
            activity.whetherJump = splashBenList.get(i).getWhetherJump();
            List<String> imageUrl = splashBenList.get(i).getImageUrl();
            // One layout-params object sized from the activity's image width and height is shared
            // by every image view made below.
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(activity.imageWidth, activity.imageHeight);
            for (int j = 0; j < imageUrl.size(); j++) {
                ImageView image = new ImageView(activity);
                String imagePath = imageUrl.get(j);
                Glide.with(activity).load("http://assets.example/" + imagePath).into(activity.splashImage);
                image.setScaleType(ImageView.ScaleType.CENTER_CROP);
                image.setLayoutParams(params);
                Glide.with(activity).load("http://assets.example/" + imagePath).into(image);
            }
        }
        // Attached after the loop so the click handler reads the final webUrl and jump flag.
        activity.splashImage.setOnClickListener(new WebLinkClickListener(this));
        activity.showSplash();
    }
}
