/*
 * Renders a page item as a TextView, applying its text, size, font, alignment and theme color.
 * createView has to run first, because measure, setPosition, applyColor and getText all use the
 * view it creates. The owning page measures the view and then calls setPosition, which places it
 * centered on the item's point. Tapping opens the text editor, and onActivityResult writes the
 * returned text into both the view and the item.
 */
package com.jalrodex.moku.template.pagestyle;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.TextPaint;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.jalrodex.moku.activity.TextEditActivity;
import com.jalrodex.moku.template.Config;
import com.jalrodex.moku.template.MatItemDetail;

public class MatTextElement extends MatElement implements View.OnClickListener {

    MatItemDetail mMatItem;
    TextView mTextView;
    /**
     * These typefaces are shared by every text element and loaded from the assets on first use.
     */
    static Typeface sTypefaceDefault;
    static Typeface sTypefaceFangzheng;
    DisplayMetrics dm = null;
    /**
     * A 3dip correction that lifts the view and makes it taller.
     */
    int mRevise = 0;

    MatTextElement(MatItemDetail matItem) {
        super(matItem);
        this.mMatItem = matItem;
    }

    @Override
    public void createView(Context mContext) {
        if (sTypefaceDefault == null) {
            sTypefaceDefault = Typeface.createFromAsset(mContext.getAssets(), "pingfang_light.ttf");
        }
        this.mContext = mContext;
        mTextView = new TextView(mContext);
        setView(mTextView);

        mTextView.setText(getMatItem().text);
        mTextView.setOnClickListener(this);
        if (getMatItem().size != null)
            mTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX,
                    scaledValue(getMatItem().size.floatValue()));
        if (getMatItem().font != null) {
            // Any font name containing Medium in these three casings is drawn with fake bold,
            // whatever typeface is chosen next.
            if (getMatItem().font.contains("Medium") || getMatItem().font.contains("medium") || getMatItem().font.contains("MEDIUM")) {
                TextPaint tp = mTextView.getPaint();
                tp.setFakeBoldText(true);
            }
            // Only fonts whose names start with this prefix get the second bundled typeface; every
            // other font, and a missing font, uses the default.
            if (getMatItem().font.startsWith("FZQKBYSJW")) {
                if (sTypefaceFangzheng == null) {
                    sTypefaceFangzheng = Typeface.createFromAsset(mContext.getAssets(), "fzqkbysj.ttf");
                }
                mTextView.setTypeface(sTypefaceFangzheng);
            } else {
                mTextView.setTypeface(sTypefaceDefault);
            }
        } else {
            mTextView.setTypeface(sTypefaceDefault);
        }
        String align = getMatItem().align;
        // Alignment values other than left, right or center leave the TextView's default gravity.
        if (!TextUtils.isEmpty(align)) {
            if ("left".equals(align)) {
                mTextView.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
            } else if ("right".equals(align)) {
                mTextView.setGravity(Gravity.RIGHT | Gravity.CENTER_VERTICAL);
            } else if ("center".equals(align)) {
                mTextView.setGravity(Gravity.CENTER);
            }
        }

        dm = mContext.getResources().getDisplayMetrics();
        // For example, at density 3 this gives 9 px.
        mRevise = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 3, dm);
    }

    @Override
    public void measure(int maxWidth, int maxHeight) {
        // The view is measured at once with AT_MOST bounds, so setPosition can read its measured
        // size before any layout pass.
        mTextView.requestLayout();
        mTextView.measure(View.MeasureSpec.makeMeasureSpec(maxWidth, View.MeasureSpec.AT_MOST),
                View.MeasureSpec.makeMeasureSpec(maxHeight, View.MeasureSpec.AT_MOST));
    }

    @Override
    public void setPosition(Float x, Float y, Float width, Float height) {
        // The measured size is used for centering unless both the width and the height are given,
        // in which case the scaled item size is used instead.
        int halfWidth = getView().getMeasuredWidth() / 2, halfHeight = getView().getMeasuredHeight() / 2;
        if (width != null && height != null) {
            halfWidth = scaledValue(width / 2f);
            halfHeight = scaledValue(height / 2f);

        }

        // The view's existing layout params are reused when it already has some; otherwise new
        // wrap-content params are made.
        mLayoutParams = (FrameLayout.LayoutParams) getView().getLayoutParams();
        if (mLayoutParams == null)
            mLayoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // x and y are the item's center: a scaled x of 200 with a half width of 60 gives a left
        // margin of 140.
        mLayoutParams.leftMargin = scaledValue(x) - halfWidth;
        mLayoutParams.topMargin = scaledValue(y) - halfHeight - mRevise;

        mLayoutParams.width = scaledValue(width);
        if (height == null) {
            mLayoutParams.height = scaledValue(height);
        } else {
            // With an explicit height, the extra mRevise matches the upward shift of the top
            // margin, so the bottom edge stays where it was.
            mLayoutParams.height = scaledValue(height) + mRevise;
        }

        getView().setLayoutParams(mLayoutParams);
    }

    @Override
    public void onActivityResult(Context activity, int requestCode, Intent data) {
        if (data != null) {
            String text = data.getStringExtra("_text_reslt");
            mTextView.setText(text);
            getMatItem().text = text;
        }
    }

    @Override
    public void onClick(View v) {
        // Only items of type "text" pass the configured text as an extra argument to the editor;
        // titles and other types open it with just the current text.
        if (TextUtils.equals("text", mMatItem.type)) {
            TextEditActivity.startForResult((Activity) getContext(), getCurrentRequestCode(), mTextView.getText().toString(), mConfig.getConfig().getText());
        } else {
            TextEditActivity.startForResult((Activity) getContext(), getCurrentRequestCode(), mTextView.getText().toString());
        }
        if (getContext() != null) {
            if (getContext() instanceof MatElement.ActingCallback) {
                ((MatElement.ActingCallback) getContext()).onActing(this);
            }
        }
    }

    public String getText() {
        return (String) mTextView.getText();
    }

    public void applyColor(Config.ThemeItem themeItem) {
        // The theme's color table is indexed by the item's colorId, and each entry holds r, g, b
        // and alpha as fractions from 0 to 1.
        float[] colors = themeItem.color[getMatItem().colorId.intValue()];
        // For example, {1, 0.5, 0, 1} becomes argb(255, 255, 127, 0), since each fraction is
        // scaled by 255 and truncated.
        int color = Color.argb((int) (colors[3] * 255), (int) (colors[0] * 255), (int) (colors[1] * 255),
                (int) (colors[2] * 255));
        mTextView.setTextColor(color);
    }
}
