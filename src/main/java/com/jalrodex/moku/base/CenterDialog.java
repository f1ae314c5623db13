/*
 * Dialog centred in the window whose content comes from a subclass's getLayoutId and initView. Its
 * width comes from a screen ratio and its cancel behaviour from two flags. All settings are read
 * in onCreate, so setOutsideCancelable, setBackCancelable and setWidthRatio take effect only if
 * called before the dialog is first created.
 */
package com.jalrodex.moku.base;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;

import com.jalrodex.moku.Utils.ScreenUtils;

public abstract class CenterDialog extends Dialog {

    private View contentView;
    protected Context context;
    /**
     * Defaults to 0.76 and is passed to ScreenUtils.getWidthByRatio in applyWidth; only the width
     * is set there.
     */
    private double widthRatio = 0.76;
    private boolean outsideCancelable = false;
    private boolean backCancelable = false;

    public CenterDialog(Context context, int themeResId) {
        super(context, themeResId);
        this.context = context;
    }

    //是否能通过点击外侧关闭dialog
    public void setOutsideCancelable(boolean outsideCancelable) {
        this.outsideCancelable = outsideCancelable;
    }

    //是否能通过返回键关闭dialog
    public void setBackCancelable(boolean backCancelable) {
        this.backCancelable = backCancelable;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setGravity(Gravity.CENTER);
        contentView = LayoutInflater.from(context).inflate(getLayoutId(), null);
        // initView gets the inflated view before setContentView, so subclasses can find and wire
        // child views first.
        initView(contentView);
        setContentView(contentView);
        setCanceledOnTouchOutside(outsideCancelable);
        setCancelable(backCancelable);
        applyWidth();
    }

    protected abstract void initView(View contentView);
    protected abstract int getLayoutId();

    public void setWidthRatio(double widthRatio) {
        this.widthRatio = widthRatio;
    }

    protected void applyWidth() {
        if (context == null)
            return;
        final WindowManager.LayoutParams attributes = getWindow().getAttributes();
        attributes.width = ScreenUtils.getWidthByRatio(context.getResources(),widthRatio);
        getWindow().setAttributes(attributes);
    }

}
