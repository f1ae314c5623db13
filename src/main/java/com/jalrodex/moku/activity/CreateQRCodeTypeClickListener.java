/*
 * Handles a tap on one QR code style option. The tapped view's tag, which must hold an Integer
 * drawable resource id, becomes the qrcodeBg background, then only the tapped child of typeLinear
 * is marked selected. For example, with three children and the second one tapped, the second is
 * selected and the other two are cleared.
 */
package com.jalrodex.moku.activity;

import android.view.View;

class CreateQRCodeTypeClickListener implements View.OnClickListener {
    final CreateQRCodeActivity activity;

    CreateQRCodeTypeClickListener(CreateQRCodeActivity createQRCodeActivity) {
        this.activity = createQRCodeActivity;
    }

    @Override
    public void onClick(View view) {
        this.activity.qrcodeBg.setBackgroundResource(((Integer) view.getTag()).intValue());
        for (int i = 0; i < this.activity.typeLinear.getChildCount(); i++) {
            if (view == this.activity.typeLinear.getChildAt(i)) {
                view.setSelected(true);
            } else {
                this.activity.typeLinear.getChildAt(i).setSelected(false);
            }
        }
    }
}
