/*
 * A centered dialog with a transparent style that shows an indeterminate progress bar and a tip
 * line inside a content panel. getLayoutId, initView and applyWidth override hooks of
 * CenterDialog, and the public setters change the spinner drawable, the panel background and the
 * tip text.
 */
package com.jalrodex.moku.view.dialog;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.jalrodex.moku.R;
import com.jalrodex.moku.base.CenterDialog;

public class LoadingDialog extends CenterDialog {

    private ProgressBar progressBar;
    private LinearLayout contentLayout;
    private TextView tipText;

    public LoadingDialog(Context context) {
        super(context, R.style.TransparentDialog);
        setBackCancelable(true);
    }

    @Override
    protected void initView(View v) {
        // The setters below use the fields assigned here, so calling them before initView finds
        // those fields still null.
        progressBar = v.findViewById(R.id.progress_bar);
        progressBar.setVisibility(View.VISIBLE);

        tipText = v.findViewById(R.id.tv_tip);
        contentLayout = v.findViewById(R.id.ll_content);
        // The default tip comes from a string resource; setTip or setMessage replace it.
        tipText.setText(R.string.tip_loading_more);
    }

    public void setLoadingDrawable(Drawable drawable){
        progressBar.setIndeterminateDrawable(drawable);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_show_layout;
    }

    @Override
    protected void applyWidth() {
        // Returns early while context is null; otherwise both window dimensions wrap the content,
        // so the window is only as large as the spinner and tip.
        if (context == null) return;
        WindowManager.LayoutParams params = getWindow().getAttributes();
        params.width = WindowManager.LayoutParams.WRAP_CONTENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        getWindow().setAttributes(params );
    }

    public void setContentBackground(Drawable drawable){
        contentLayout.setBackgroundDrawable(drawable);
    }

    public void setTip(String tip){
        tipText.setText(tip);
    }

    public void setMessage(String message) { setTip(message); }
}
