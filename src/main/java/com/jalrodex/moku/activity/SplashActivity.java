/*
 * The start screen binds its views, records the screen size and asks for permissions. Both the
 * granted path and the denied path's dialog lead into continueStartup. On the first run that shows
 * only the guide pager; later runs start a one-second logo fade-out and an uncached advert request
 * at the same time, plus a buy-feeds request for a logged-in user. The listeners on the fades, on
 * the advert response and on the countdown call back into showSplash, onCountdownFinish and
 * enterMain, and the entered flag keeps MainActivity from being started twice.
 */
package com.jalrodex.moku.activity;

import android.animation.ObjectAnimator;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.jalrodex.moku.Adapter.SplashViewpagerAdapter;
import com.jalrodex.moku.R;
import com.jalrodex.moku.Utils.AppConfig;
import com.jalrodex.moku.Utils.BuyFeedsRepository;
import com.jalrodex.moku.Utils.SharedPrefsUtils;
import com.jalrodex.moku.base.BaseActivity;
import com.jalrodex.moku.network.NetWorkUtils;

import java.util.Arrays;

/**
 * 启动页: on the first start the guide pages (the last one opens the main screen); later the
 * logo, then the server's advert for its display time, then the main screen.
 */
public class SplashActivity extends BaseActivity {

    /**
     * The current time in milliseconds is appended to times for each request, so no two request
     * URLs are the same.
     */
    static final String ADVERT_URL = "https://admin.acmehost.example/Acme/Admin/interface/advert/advert.json?times=";

    View splashView;
    ImageView splashImage;
    View animView;
    View nextView;
    View countdownView;
    TextView countdownText;
    ViewPager guidePager;
    /**
     * Screen width and height in pixels, taken once at creation.
     */
    int imageWidth;
    int imageHeight;
    /** From the advert: seconds shown, its link, and whether a click follows the link (1). */
    int displayTime;
    String webUrl;
    int whetherJump;
    /**
     * Set by the first enterMain call; later calls return at once.
     */
    private boolean entered;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_splash;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        splashView = findViewById(R.id.splash_view);
        splashImage = findViewById(R.id.splash_image);
        animView = findViewById(R.id.anim_view);
        nextView = findViewById(R.id.next_view);
        countdownView = findViewById(R.id.countdown_view);
        countdownText = findViewById(R.id.countdown_text);
        guidePager = findViewById(R.id.guide_pager);
        imageWidth = getResources().getDisplayMetrics().widthPixels;
        imageHeight = getResources().getDisplayMetrics().heightPixels;
        checkPermissions();
    }

    @Override
    protected void onPermissionsGranted() {
        continueStartup();
    }

    @Override
    protected void onPermissionsDenied() {
        // Not cancelable, so the dialog only goes away through its button.
        new AlertDialog.Builder(this)
                .setMessage("未获得存储和相机权限，保存图片和拍照将无法使用")
                .setPositiveButton("知道了", new SplashDialogClickListener(this))
                .setCancelable(false)
                .show();
    }

    void continueStartup() {
        // A missing flag reads as true, so a fresh install shows the guide.
        if (SharedPrefsUtils.getBoolean(this, "firstload", "firstload", true)) {
            guidePager.setVisibility(View.VISIBLE);
            guidePager.setAdapter(new SplashViewpagerAdapter(
                    Arrays.asList(R.drawable.guide_page_one, R.drawable.guide_page_two, R.drawable.guide_page_three), this));
            // Returning here skips the logo, the advert and the buy-feeds request; the guide pages
            // lead on to the main screen.
            return;
        }
        if (AppConfig.isLoggedIn()) {
            BuyFeedsRepository.getInstance(this).requestBuyFeeds(AppConfig.userInfo.getUserid(),
                    new SplashBuyFeedsCallback(this));
        }
        ObjectAnimator logo = ObjectAnimator.ofFloat(animView, "alpha", 1.0f, 0.0f);
        logo.setDuration(1000);
        logo.addListener(new SplashAnimationListener(this));
        logo.start();
        // Started right after the fade, so the advert loads while the logo fades out.
        new NetWorkUtils(ADVERT_URL + System.currentTimeMillis(), null, this,
                new SplashResponseListener(this)).doGetNoCacheNetWorkRequest();
    }

    /** Fades the advert in and shows it for its display time, then the main screen. */
    void showSplash() {
        splashImage.setVisibility(View.VISIBLE);
        // The advert image fades in over half a second before its listener takes over.
        ObjectAnimator fadeIn = ObjectAnimator.ofFloat(splashImage, "alpha", 0.0f, 1.0f);
        fadeIn.setDuration(500);
        fadeIn.addListener(new SplashAnimatorListener(this));
        fadeIn.start();
    }

    void onCountdownFinish() {
        enterMain();
    }

    void enterMain() {
        if (entered || isFinishing()) {
            return;
        }
        // The flag is set before startActivity, so a second path arriving while this one runs
        // finds it already set.
        entered = true;
        startActivity(new Intent(this, MainActivity.class));
        finish();
    }
}
