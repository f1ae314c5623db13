package com.jalrodex.moku.activity;

import android.view.View;
import android.widget.TextView;

import com.jalrodex.moku.bean.LocalConfiguration;
import com.xiaopo.flying.sticker.tools.h;

/**
 * The text typed for one row: the row shows it, and when the row is on the watermark (the title,
 * or a checked contact) the watermark takes it and the preview is drawn again.
 */
class OptionTextListener implements h.a_2 {
    final EditWaterMarkerActivity activity;
    final LocalConfiguration option;

    OptionTextListener(EditWaterMarkerActivity activity, LocalConfiguration option) {
        this.activity = activity;
        this.option = option;
    }

    @Override
    public void a(View view, String text) {
        ((TextView) view).setText(text);
        option.setOptionInfo(text);
        if (option.getType().equals("title") || option.isChecked()) {
            activity.waterMarkConfig.updateConfig(option.getType(), text);
            activity.markerPreviewer.refresh(activity.waterMarkConfig);
        }
    }
}
