/*
 * Builds an Android PopupWindow from a content view or a layout id through the nested Builder. The
 * Builder stores every option in the outer object until create() turns them into a real window.
 * createPopupWindow may dim the host activity's window, picks the window size, applies the stored
 * options, and registers this object as the dismiss listener. dismiss() and onDismiss() work
 * together so that, however the popup closes, the caller's dismiss listener runs and the activity
 * window's alpha goes back to 1.0. The show methods only forward to the built PopupWindow.
 */
package com.jalrodex.moku.view;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.PopupWindow;

import androidx.annotation.RequiresApi;

/**
 * 自定义的PopupWindow,通过链式调用构建
 */

public class CustomPopWindow implements PopupWindow.OnDismissListener {

    private static final String TAG = "CustomPopWindow";
    private Context context;
    /**
     * Package-visible so PopupKeyListener can dismiss the window directly; it stays null until
     * Builder.create() runs.
     */
    PopupWindow popupWindow;
    /**
     * A 0 in either width or height means wrap content; after creation both fields hold the
     * measured size instead.
     */
    int width;
    int height;

    // 默认背景透明度值
    private static final float DEFAULT_DIM_ALPHA = 0.7f;


    //是否可以获得焦点，默认可以获得
    private boolean focusable = true;

    //是否可以触摸窗口以外的位置关闭PopupWindow
    private boolean outsideTouchable = true;

    //显示的布局
    private int layoutId = -1;
    private View contentView;

    //设置动画
    private int animationStyle = -1;

    // 是否裁剪到屏幕内
    private boolean clippingEnabled = true;

    // 忽略 遮挡问题
    private boolean ignoreCheekPress = false;

    // 默认输入法方式
    private int inputMethodMode = -1;

    //软键盘设置模式，默认，覆盖，调整大小
    private int softInputMode = -1;

    //是否响应 touch 事件
    private boolean touchable = true;

    //PopupWindow消失的监听器
    private PopupWindow.OnDismissListener dismissListener;

    //PopupWindow内部触摸的监听器
    private View.OnTouchListener touchListener;

    // 是否开始背景的 alpha 值
    private boolean dimBackground = false;

    // 背景的 alpha 值
    private float dimAmount = 0f;

    // popupWindow 页面里的window
    private Window activityWindow;

    /**
     * When false, createPopupWindow ignores focusable and outsideTouchable, and the popup closes
     * on the Back key through PopupKeyListener.
     */
    private boolean backgroundEnable = true;

    private CustomPopWindow(Context context) {
        this.context = context;
    }


    private PopupWindow createPopupWindow() {
        // A view given through setContentView wins; otherwise the layout id is inflated, so one of
        // the two must be set before create().
        if (contentView == null) {
            contentView = LayoutInflater.from(context).inflate(layoutId, null);
        }
        // The content view's context must be an Activity for this cast, because that activity's
        // window is the one that gets dimmed.
        Activity activity = (Activity) contentView.getContext();
        if (activity != null && dimBackground) {
            float alpha = DEFAULT_DIM_ALPHA;
            // Only values strictly between 0 and 1 are used: 0.4 dims to alpha 0.4, while the
            // default 0 or a value of 1 falls back to 0.7.
            if (dimAmount > 0 && dimAmount < 1) {
                alpha = dimAmount;
            }
            activityWindow = activity.getWindow();
            WindowManager.LayoutParams lp = activityWindow.getAttributes();
            lp.alpha = alpha;
            activityWindow.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
            activityWindow.setAttributes(lp);

        }
        //设置宽高
        if (width != 0 && height != 0) {
            // Both sizes must be nonzero to be used, so setSize(300, 0) still gives a wrap-content
            // window.
            popupWindow = new PopupWindow(contentView, width, height);
        } else {
            popupWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        //设置动画
        if (animationStyle != -1) {
            popupWindow.setAnimationStyle(animationStyle);
        }
        //其他设置
        applyOptions(popupWindow);
        // Measuring with UNSPECIFIED records the content's natural size, so getWidth and getHeight
        // return usable numbers for positioning even when no size was set.
        if (width == 0 || height == 0) {
            popupWindow.getContentView().measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
            this.width = popupWindow.getContentView().getMeasuredWidth();
            this.height = popupWindow.getContentView().getMeasuredHeight();
        }
        // Registering this object replaces any dismiss listener set in applyOptions; the caller's
        // listener is called from dismiss() instead.
        popupWindow.setOnDismissListener(this);
        if (!backgroundEnable) {
            // Focus is forced on so that the content view can receive the Back key through the key
            // listener below.
            popupWindow.setFocusable(true);
            popupWindow.setOutsideTouchable(false);
            popupWindow.setBackgroundDrawable(null);
            popupWindow.getContentView().setFocusable(true);
            popupWindow.getContentView().setFocusableInTouchMode(true);
            popupWindow.getContentView().setOnKeyListener(new PopupKeyListener(this));
            // This interceptor replaces any touch listener given through setTouchListener and
            // applied in applyOptions.
            popupWindow.setTouchInterceptor(new PopupTouchInterceptor(this));
        } else {
            //设置是否可获得焦点
            popupWindow.setFocusable(focusable);
            popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            //是否可点击外部取消弹窗
            popupWindow.setOutsideTouchable(outsideTouchable);
        }
        // update() pushes the focus, touch and background changes made after construction to the
        // window.
        popupWindow.update();

        return popupWindow;
    }

    /*获取PopupWindow 实例*/
    public PopupWindow getPopupWindow() {
        return popupWindow;
    }

    /*获取PopupWindow宽度*/
    public int getWidth() {
        return width;
    }

    /*获取PopupWindow高度*/
    public int getHeight() {
        return height;
    }

    /*显示PopupWindow*/
    public CustomPopWindow showAtLocation(View parent, int gravity, int x, int y) {
        // Each show method does nothing when no window has been built, and returns this for
        // chaining.
        if (popupWindow != null)
            popupWindow.showAtLocation(parent, gravity, x, y);
        return this;
    }

    /*相对某个控件的位置（正左下方），无偏移*/
    public CustomPopWindow showAsDropDown(View anchor) {
        if (popupWindow != null)
            popupWindow.showAsDropDown(anchor);
        return this;
    }

    /*相对某个控件的位置，有偏移;xOff表示x轴的偏移，正值表示向右，负值表示向左；yOff表示相对y轴的偏移，正值是向下，负值是向上；*/
    public CustomPopWindow showAsDropDown(View anchor, int xOff, int yOff) {
        if (popupWindow != null)
            popupWindow.showAsDropDown(anchor, xOff, yOff);
        return this;
    }

    /***
     * 相对某个控件的位置，有偏移;xOff表示x轴的偏移，正值表示向右，负值表示向左；yOff表示相对y轴的偏移，正值是向下，负值是向上；
     *              gravity:对齐方式
     * @return CustomPopWindow
     */
    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    public CustomPopWindow showAsDropDown(View anchor, int xOff, int yOff, int gravity) {
        if (popupWindow != null)
            popupWindow.showAsDropDown(anchor, xOff, yOff, gravity);
        return this;
    }

    /*设置其他一些属性*/
    private void applyOptions(PopupWindow popupWindow) {
        // Clipping and touchable are always applied; the other options are applied only when they
        // differ from their -1, false or null defaults.
        popupWindow.setClippingEnabled(clippingEnabled);
        if (ignoreCheekPress) {
            popupWindow.setIgnoreCheekPress();
        }
        if (inputMethodMode != -1) {
            popupWindow.setInputMethodMode(inputMethodMode);
        }
        if (softInputMode != -1) {
            popupWindow.setSoftInputMode(softInputMode);
        }
        if (dismissListener != null) {
            popupWindow.setOnDismissListener(dismissListener);
        }
        if (touchListener != null) {
            popupWindow.setTouchInterceptor(touchListener);
        }
        popupWindow.setTouchable(touchable);
    }

    /*监听消失*/
    @Override
    public void onDismiss() {
        // PopupWindow calls this after it closes, including a close from an outside touch or the
        // Back key, and it runs the cleanup in dismiss().
        dismiss();
    }

    /*
    * 手动消失
    * */
    public void dismiss() {
        if (popupWindow != null && popupWindow.isShowing()) {
            // popupWindow.dismiss() calls onDismiss, which comes back here to do the rest once.
            popupWindow.dismiss();
            return;
        }
        // Reached on the second pass, or when the popup was never showing; the caller's listener
        // runs before the dimmed window is restored.
        if (dismissListener != null) {
            dismissListener.onDismiss();
        }
        if (activityWindow != null) {
            WindowManager.LayoutParams lp = activityWindow.getAttributes();
            // Alpha 1.0 undoes the dimming from createPopupWindow; activityWindow is set only when
            // dimming was applied.
            lp.alpha = 1.0f;
            activityWindow.setAttributes(lp);
        }

        if (popupWindow != null && popupWindow.isShowing()) {
            popupWindow.dismiss();
        }
    }

    /**
     * CustomPopWindow构造器
     */
    public static class Builder {
        /**
         * Every setter writes straight into this one instance, and create() builds the window from
         * whatever those fields hold at that moment.
         */
        private CustomPopWindow popup;

        public Builder(Context context) {
            popup = new CustomPopWindow(context);
        }

        /**
         * 设置宽高
         */
        public Builder setSize(int width, int height) {
            // A 0 for either value selects wrap content for both dimensions in createPopupWindow.
            popup.width = width;
            popup.height = height;
            return this;
        }

        /**
         * 设置输入法模式
         *
         */
        public Builder setInputMethodMode(int mode) {
            popup.inputMethodMode = mode;
            return this;
        }

        /**
         * 设置是否裁剪到屏幕内,默认true
         *
         */
        public Builder setClippingEnabled(boolean enable) {
            popup.clippingEnabled = enable;
            return this;
        }

        /**
         * 是否获取焦点，默认为true
         *
         */
        public Builder setFocusable(boolean focusable) {
            popup.focusable = focusable;
            return this;
        }

        /**
         * 解决遮挡导致无法点击问题
         *
         */
        public Builder setIgnoreCheekPress(boolean ignoreCheekPress) {
            popup.ignoreCheekPress = ignoreCheekPress;
            return this;
        }

        /**
         * 非PopupWindow区域是否可触摸，默认外部是可以触摸
         *
         */
        public Builder setOutsideTouchable(boolean outsideTouchable) {
            popup.outsideTouchable = outsideTouchable;
            return this;
        }

        /**
         * 是否允许触摸
         *
         */
        public Builder setTouchable(boolean touchable) {
            popup.touchable = touchable;
            return this;
        }

        /**
         * 是否启用背景，为false时外部不可触摸，返回键关闭弹窗
         *
         */
        public Builder setBackgroundEnable(boolean touchable) {
            // The parameter named touchable sets backgroundEnable; false gives a focused popup
            // that closes on the Back key and ignores setFocusable and setOutsideTouchable.
            popup.backgroundEnable = touchable;
            return this;
        }

        /**
         * @param softInputMode 软键盘弹出的模式
         */
        public Builder setSoftInputMode(int softInputMode) {
            popup.softInputMode = softInputMode;
            return this;
        }

        /**
         * 设置显示的布局
         *
         */
        public Builder setLayoutId(int layoutSrc) {
            // Clears any content view, so between setLayoutId and setContentView the last call
            // wins.
            popup.layoutId = layoutSrc;
            popup.contentView = null;
            return this;
        }

        /**
         * 设置显示的View
         *
         */
        public Builder setContentView(View contentView) {
            popup.contentView = contentView;
            popup.layoutId = -1;
            return this;
        }

        /**
         * 设置弹出窗体的动画效果
         *
         */
        public Builder setAnimationStyle(int animationStyle) {
            popup.animationStyle = animationStyle;
            return this;
        }

        /*设置消失监听器*/
        public Builder setDismissListener(PopupWindow.OnDismissListener onDismissListener) {
            popup.dismissListener = onDismissListener;
            return this;
        }

        /*设置触摸监听*/
        public Builder setTouchListener(View.OnTouchListener onTouchListenerListener) {
            popup.touchListener = onTouchListenerListener;
            return this;
        }

        /*设置背景是否昏暗*/
        public Builder setDimBackground(boolean isdim) {
            popup.dimBackground = isdim;
            return this;
        }

        /*设置昏暗度*/
        public Builder setDimAmount(float amount) {
            // Used only when setDimBackground(true) was called and the value lies strictly between
            // 0 and 1.
            popup.dimAmount = amount;
            return this;
        }

        public CustomPopWindow create() {
            //构建PopUpWindow
            popup.createPopupWindow();
            return popup;
        }
    }
}
