/*
 * Header view for pull-to-refresh that inflates its layout and then shows one of three states: a
 * pull hint with the last refresh time, a release hint with the arrow flipped up, or a running
 * progress indicator in place of the arrow. setState plays the arrow rotation that matches the
 * move from the old state to the new one. getContentHeight measures the header's natural height.
 * The last refresh time is read from the shared preference key last_refresh_time each time the
 * normal state is entered.
 */
package com.jalrodex.moku.view;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.jalrodex.moku.R;
import com.jalrodex.moku.Utils.DateFormatUtils;
import com.jalrodex.moku.Utils.ScreenUtils;
import com.jalrodex.moku.Utils.SharedPrefsUtils;

public class MyRefreshHeadView extends LinearLayout {

    private View headerContent;
    private ImageView arrowView;
    private TextView hintView;
    private TextView timeView;
    private ProgressBar progressBar;

    private Animation rotateUpAnimation;
    private Animation rotateDownAnimation;

    private AnimationDrawable loadingDrawable;

    /**
     * Starts as STATE_RELEASE, so the first setState(STATE_RELEASE) changes nothing and the first
     * move to STATE_NORMAL plays the downward rotation.
     */
    private int state = STATE_RELEASE;

    public static final int STATE_NORMAL = 0;
    public static final int STATE_RELEASE = 1;
    public static final int STATE_REFRESHING = 2;

    private final int maxDistance = 100;

    private Context context;

    public MyRefreshHeadView(Context context) {
        super(context);
        this.initView(context);
        this.context = context;
    }

    private void initView(Context context) {
        LayoutInflater.from(context).inflate(R.layout.refresh_head_view, this);
        this.headerContent = this.findViewById(R.id.header_content);
        this.arrowView = this.findViewById(R.id.header_arrow);
        this.hintView = this.findViewById(R.id.header_hint_textview);
        this.timeView = this.findViewById(R.id.header_time);
        this.progressBar = this.findViewById(R.id.header_progressbar);
        // The progress bar's indeterminate drawable must be an AnimationDrawable in the layout, or
        // this cast throws ClassCastException.
        this.loadingDrawable = (AnimationDrawable) progressBar.getIndeterminateDrawable();

        // Both rotations pivot on the arrow's centre, last 100 ms and keep their end angle through
        // setFillAfter until cleared. Up turns the arrow from 0 to -180 degrees, and down turns it
        // back.
        rotateUpAnimation = new RotateAnimation(0, -180,
                Animation.RELATIVE_TO_SELF, 0.5f,
                Animation.RELATIVE_TO_SELF, 0.5f);
        rotateUpAnimation.setDuration(100);
        rotateUpAnimation.setFillAfter(true);
        rotateDownAnimation = new RotateAnimation(- 180, 0,
                Animation.RELATIVE_TO_SELF, 0.5f,
                Animation.RELATIVE_TO_SELF, 0.5f);
        rotateDownAnimation.setDuration(100);
        rotateDownAnimation.setFillAfter(true);
    }

    public int getContentHeight() {
        // Measure specs of 0 are UNSPECIFIED, so the content reports its natural height, to which
        // 20 dp is added.
        headerContent.measure(0, 0);
        return headerContent.getMeasuredHeight() + ScreenUtils.dp2px(context,20f);
    }

    public void setState(int state) {
        // Repeated calls with the current state return early, so animations and the drawable are
        // not restarted.
        if (state == this.state) {
            return;
        }
        if (state == STATE_REFRESHING) {
            arrowView.clearAnimation();
            arrowView.setVisibility(View.INVISIBLE);
            progressBar.setVisibility(View.VISIBLE);
            loadingDrawable.start();
        } else {
            arrowView.setVisibility(View.VISIBLE);
            progressBar.setVisibility(View.INVISIBLE);
            loadingDrawable.stop();
        }

        switch(state){
            case STATE_NORMAL:
                // Coming from release flips the arrow back down; coming from refreshing just drops
                // any leftover rotation.
                if (this.state == STATE_RELEASE) {
                    arrowView.startAnimation(rotateDownAnimation);
                }
                if (this.state == STATE_REFRESHING) {
                    arrowView.clearAnimation();
                }
                hintView.setText("下拉可以刷新");
                // When no time is stored yet, the current time is used as the default, so the
                // header shows now.
                String last_refresh_time = SharedPrefsUtils.getDefaultString(context, "last_refresh_time", String.valueOf(System.currentTimeMillis()));
                String time = DateFormatUtils.formatTimestampTime(last_refresh_time);
                timeView.setText(time);
                break;
            case STATE_RELEASE:
                if (this.state != STATE_RELEASE) {
                    arrowView.clearAnimation();
                    arrowView.startAnimation(rotateUpAnimation);
                    hintView.setText("松开立即刷新");
                }
                break;
            case STATE_REFRESHING:
                hintView.setText("正在刷新数据中...");
                loadingDrawable.start();
                break;
        }
        this.state = state;
    }

    public MyRefreshHeadView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.initView(context);
        this.context = context;
    }

    public MyRefreshHeadView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.initView(context);
        this.context = context;
    }



}
