/*
 * Callback for the sticker library's h.a_2 interface that writes the given string as the text of
 * the given view; the view must be a TextView or the cast throws ClassCastException.
 */
package com.jalrodex.moku.activity;

import android.view.View;
import android.widget.TextView;

import com.xiaopo.flying.sticker.tools.h;

class CreateQRCodeTextFiller implements h.a_2 {
    final CreateQRCodeActivity activity;

    CreateQRCodeTextFiller(CreateQRCodeActivity createQRCodeActivity) {
        this.activity = createQRCodeActivity;
    }

    @Override
    public void a(View view, String str) {
        ((TextView) view).setText(str);
    }
}
