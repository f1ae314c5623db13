/*
 * Watches the invitation code input. On every text change it resets the paste button's label and
 * background, and swaps the icon depending on whether the box is empty; the before and after
 * callbacks do nothing.
 */
package com.jalrodex.moku.activity;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;

import com.jalrodex.moku.R;

/**
 * 邀请码用户输入框
 */

class CodeActivityTextWatcher implements TextWatcher {
    final CodeActivity activity;

    CodeActivityTextWatcher(CodeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        activity.pasteView.setText("粘贴");
        activity.pasteView.setBackgroundResource(R.drawable.tv_paste_bg);
        // An empty box shows icon_invite, and any text, even spaces, shows icon_invite_default,
        // because the check does not trim.
        if (TextUtils.isEmpty(s.toString())) {
            activity.iconView.setImageResource(R.drawable.icon_invite);
        } else {
            activity.iconView.setImageResource(R.drawable.icon_invite_default);
        }
    }

    @Override
    public void afterTextChanged(Editable s) {

    }
}
