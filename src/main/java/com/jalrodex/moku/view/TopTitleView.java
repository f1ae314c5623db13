/*
 * Title bar view that inflates view_top_title into itself, binds its child views through
 * ButterKnife, and starts with only the title bar and the title text visible.
 * TopTitleView_ViewBinding wires clicks on the back area, right text and right image to the three
 * onClick methods here. Those methods forward to a single OnClickTitleListener when one is set.
 * All visibility changes end in setAllVisibility, which setBarsVisibility and the many alias
 * methods call. The four-flag forms always hide the right text and the right image.
 */
package com.jalrodex.moku.view;

import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jalrodex.moku.R;

/**
 * 顶部标题视图
 */

public class TopTitleView extends LinearLayout {

    /**
     * These fields are package-visible so TopTitleView_ViewBinding can assign them and later null
     * them; they stay null until ButterKnife.bind runs in the constructor.
     */
    @BindView(R.id.view_status_bar)
    View mStatusBar;
    @BindView(R.id.rl_title_bar)
    View mTitleBar;
    @BindView(R.id.tv_title)
    TextView mTitle;
    @BindView(R.id.tv_right)
    TextView tv_right;
    @BindView(R.id.iv_back)
    ImageView iv_back;
    @BindView(R.id.iv_right)
    ImageView iv_right;
    @BindView(R.id.fl_back)
    View mBack;
    /**
     * Shared by all three click handlers; while it is null, clicks on the back area, right text
     * and right image do nothing.
     */
    private OnClickTitleListener titleClickListener;

    public TopTitleView(Context context) {
        this(context, null);
    }

    public TopTitleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // attachToRoot true makes the inflated layout a child of this LinearLayout, so the binding
        // can find the required views by searching from this.
        LayoutInflater.from(context).inflate(R.layout.view_top_title, this, true);
        // Binding must follow inflation, because the binding looks up required views and fails if
        // any id is absent.
        ButterKnife.bind(this);
        // Initial state: status bar and back button hidden, title bar and title shown, right text
        // and right image hidden.
        setBarsVisibility(false, true, false, true);
    }
    @OnClick(R.id.tv_right)
    public void onClickTextRight(){
        if(titleClickListener!=null)
            titleClickListener.onRightTextClick();
    }
    @OnClick(R.id.fl_back)
    public void onClickBack(){
        if(titleClickListener!=null)
            titleClickListener.onBackClick();
    }
    @OnClick(R.id.iv_right)
    public void onClickPicRight(){
        if(titleClickListener!=null)
            titleClickListener.onRightPicClick();
    }
    public void setClickTitleListener(OnClickTitleListener listener){
        // Replaces any earlier listener; passing null turns off all three click callbacks.
        this.titleClickListener=listener;
    }
    /**
     * 设置状态栏颜色
     */
    public void setStatusBarColor(int color) {
        mStatusBar.setBackgroundColor(color);
    }

    /**
     * 设置标题
     */
    public void setTitle(int resId) {
        mTitle.setText(resId);
    }
    public void setTitle(String text) {
        mTitle.setText(text);
    }
    /**
     * 设置右侧标题
     */
    public void setRightTitle(int resId) {
        tv_right.setText(resId);
    }
    public void setRightTitle(String text) {
        tv_right.setText(text);
    }

    public void setRightPic(int resId) {
        iv_right.setImageResource(resId);
    }
    public void setLeftPic(int resId) {
        iv_back.setImageResource(resId);
    }
    /**
     * 设置是否显示状态栏，只在android4.4以上有作用
     */
    public void setStatusBarVisibility(boolean isVisible) {
        if (isVisible) {
            // Below KITKAT the status bar view stays GONE even when asked to show, so true takes
            // effect only from API 19.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                mStatusBar.setVisibility(VISIBLE);
            } else {
                mStatusBar.setVisibility(GONE);
            }
        } else {
            mStatusBar.setVisibility(GONE);
        }
    }

    /**
     * 设置是否显示标题栏（包括标题、返回键和右边菜单按钮）
     */
    public void setTitleBarVisibility(boolean isVisible) {
        mTitleBar.setVisibility(isVisible ? VISIBLE : GONE);
    }

    /**
     * 设置各栏的可见性，右侧文字和图片隐藏
     */
    public void setBarsVisibility(boolean statusBarVisibility,
                                  boolean titleBarVisibility,
                                  boolean backVisibility,
                                  boolean titleVisibility) {
        // The two trailing false arguments hide the right text and the right image on every
        // four-flag call.
        setAllVisibility(statusBarVisibility, titleBarVisibility, backVisibility,
                titleVisibility, false, false);
    }

    /**
     * 设置全部可见性
     */
    public void setAllVisibility(boolean statusBarVisibility,
                                 boolean titleBarVisibility,
                                 boolean backVisibility,
                                 boolean titleVisibility,
                                 boolean rightTextVisibility,
                                 boolean rightPicVisibility) {
        // The status bar goes through setStatusBarVisibility, so its API-level check applies here
        // too.
        setStatusBarVisibility(statusBarVisibility);
        setTitleBarVisibility(titleBarVisibility);
        mBack.setVisibility(backVisibility ? VISIBLE : GONE);
        mTitle.setVisibility(titleVisibility ? VISIBLE : GONE);
        tv_right.setVisibility(rightTextVisibility?VISIBLE : GONE);
        iv_right.setVisibility(rightPicVisibility?VISIBLE:GONE);
    }

    // Other names the screens use: four flags are setBarsVisibility, six are setAllVisibility.
    public void configure(boolean s, boolean t, boolean b, boolean ti) { setBarsVisibility(s, t, b, ti); }
    /**
     * Each four-flag alias behaves exactly like setBarsVisibility, so it also hides both
     * right-hand items.
     */
    public void setBarOptions(boolean s, boolean t, boolean b, boolean ti) { setBarsVisibility(s, t, b, ti); }
    public void setBaseItemVisible(boolean s, boolean t, boolean b, boolean ti) { setBarsVisibility(s, t, b, ti); }
    public void setDisplayOptions(boolean s, boolean t, boolean b, boolean ti) { setBarsVisibility(s, t, b, ti); }
    public void setMainButtonsVisible(boolean s, boolean t, boolean b, boolean ti) { setBarsVisibility(s, t, b, ti); }
    public void setViewsVisible(boolean s, boolean t, boolean b, boolean ti) { setBarsVisibility(s, t, b, ti); }
    public void showButtons(boolean s, boolean t, boolean b, boolean ti) { setBarsVisibility(s, t, b, ti); }
    public void setItemsVisible(boolean s, boolean t, boolean b, boolean ti) { setBarsVisibility(s, t, b, ti); }
    public void setVisibilities(boolean s, boolean t, boolean b, boolean ti) { setBarsVisibility(s, t, b, ti); }
    public void setButtonsVisible(boolean s, boolean t, boolean b, boolean ti) { setBarsVisibility(s, t, b, ti); }
    /**
     * Same-named methods that take six flags resolve by argument count to setAllVisibility, where
     * the last two flags control the right text and the right image.
     */
    public void setItemsVisible(boolean s, boolean t, boolean b, boolean ti, boolean rt, boolean rp) { setAllVisibility(s, t, b, ti, rt, rp); }
    public void setVisibilities(boolean s, boolean t, boolean b, boolean ti, boolean rt, boolean rp) { setAllVisibility(s, t, b, ti, rt, rp); }
    public void setButtonsVisible(boolean s, boolean t, boolean b, boolean ti, boolean rt, boolean rp) { setAllVisibility(s, t, b, ti, rt, rp); }
    public void setAllItemsVisible(boolean s, boolean t, boolean b, boolean ti, boolean rt, boolean rp) { setAllVisibility(s, t, b, ti, rt, rp); }
    public void setItemVisible(boolean s, boolean t, boolean b, boolean ti, boolean rt, boolean rp) { setAllVisibility(s, t, b, ti, rt, rp); }
    public void setItemsVisibleWithRight(boolean s, boolean t, boolean b, boolean ti, boolean rt, boolean rp) { setAllVisibility(s, t, b, ti, rt, rp); }
    public void showExtendedButtons(boolean s, boolean t, boolean b, boolean ti, boolean rt, boolean rp) { setAllVisibility(s, t, b, ti, rt, rp); }
    /**
     * Returns the right image view itself, so callers can work with it directly.
     */
    public View getRightPic(){
        return iv_right;
    }
    /**
     * Callback for the three click areas; an implementation must provide all three methods even
     * when a screen uses only one.
     */
    public interface OnClickTitleListener{
        void onBackClick();
        void onRightPicClick();
        void onRightTextClick();
    }
}
