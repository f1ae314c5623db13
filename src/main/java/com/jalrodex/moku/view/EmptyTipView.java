/*
 * Empty-state panel: a LinearLayout that inflates view_empty_tip into itself and binds its icon,
 * message and two hidden buttons with ButterKnife. Callers set the icon, text and colour, and
 * choose to show the build or login button with their click listeners.
 */
package com.jalrodex.moku.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jalrodex.moku.R;

public class EmptyTipView extends LinearLayout {

    @BindView(R.id.iv_tip)
    ImageView mImageTip;
    @BindView(R.id.tv_tip)
    TextView mTextTip;
    @BindView(R.id.tv_build)
    TextView tvBuild;
    @BindView(R.id.tv_login)
    TextView tvLogin;
    final Context context;

    public EmptyTipView(Context context) {
        this(context, null);
    }

    public EmptyTipView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        LayoutInflater.from(context).inflate(R.layout.view_empty_tip, this, true);
        // Must run after inflate so the ids can be found among the children.
        ButterKnife.bind(this);
    }

    public void showBuildButton(){
        tvBuild.setVisibility(VISIBLE);
    }

    /**
     * 显示登录按钮
     */
    public void showLoginButton() {
        tvLogin.setVisibility(VISIBLE);
        // A new listener is attached on every call.
        tvLogin.setOnClickListener(new LoginClickListener(this));
    }

    public void setHeaderScroll(int scroll) {
        // Scrolls the content only while the view is not GONE.
        if (getVisibility() != GONE) scrollTo(0, scroll);
    }

    public void setTextColor(int color) {
        mTextTip.setTextColor(color);
    }

    public void setTipIcon(int id) {
        mImageTip.setImageResource(id);
    }

    public void setTipText(int id) {
        mTextTip.setText(id);
        // This overload also hides the login button; the String overload does not.
        tvLogin.setVisibility(GONE);
    }

    public void setBuildListener() {
        tvBuild.setOnClickListener(new EmptyTipClickListener(this));
    }

    public void setTipText(String text) {
        mTextTip.setText(text);
    }
}
