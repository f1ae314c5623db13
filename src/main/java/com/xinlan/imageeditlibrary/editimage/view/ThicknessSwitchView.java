/*
 * Radio group of three thickness buttons, inflated from a layout into the group, that maps the
 * checked button to a ThicknessMode. The small button is checked at construction. nextThickness
 * cycles small, mid, large and back to small, showing a toast at each step, while getThickMod only
 * reads the current choice.
 */
package com.xinlan.imageeditlibrary.editimage.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.jalrodex.moku.R;
import com.jalrodex.moku.util.MessageUtils;

public class ThicknessSwitchView extends RadioGroup {
    private RadioButton smallButton;
    private RadioButton midButton;
    private RadioButton largeButton;

    /**
     * The declaration order matters: ShapeStickerView uses the ordinal as the S/M/L column of its
     * drawable table.
     */
    public enum ThicknessMode {
        SMALL,
        MID,
        LARGE
    }

    public ThicknessSwitchView(Context context) {
        super(context);
        initViews();
    }

    public ThicknessSwitchView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    private void initViews() {
        // Inflating with this group as root attaches the buttons to it. That must happen before
        // the findViewById lookups below can find them.
        View.inflate(getContext(), R.layout.mk_thickness_widget, this);
        smallButton = findViewById(R.id.small);
        midButton = findViewById(R.id.mid);
        largeButton = findViewById(R.id.large);
        this.setOrientation(HORIZONTAL);
        // Checking a button here means the checked id starts as one of the three known ids.
        smallButton.setChecked(true);
    }

    public ThicknessMode getThickMod(){
        // When no button is checked, or the id is unknown, SMALL is reported.
        switch (getCheckedRadioButtonId()){
            case R.id.small:
                return ThicknessMode.SMALL;
            case R.id.mid:
                return ThicknessMode.MID;
            case R.id.large:
                return ThicknessMode.LARGE;
            default:
                return ThicknessMode.SMALL;
        }
    }

    public ThicknessMode nextThickness() {
        // Each call checks the next button and returns its mode. Example: with mid checked, large
        // becomes checked and LARGE is returned. An unknown id falls back to small.
        switch (getCheckedRadioButtonId()) {
            case R.id.small:
                midButton.setChecked(true);
                MessageUtils.showToast("笔触中");
                return ThicknessMode.MID;
            case R.id.mid:
                largeButton.setChecked(true);
                MessageUtils.showToast("笔触粗");
                return ThicknessMode.LARGE;
            case R.id.large:
                smallButton.setChecked(true);
                MessageUtils.showToast("笔触细");
                return ThicknessMode.SMALL;
            default:
                smallButton.setChecked(true);
                MessageUtils.showToast("笔触细");
                return ThicknessMode.SMALL;
        }
    }

}
