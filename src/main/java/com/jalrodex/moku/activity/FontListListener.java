/*
 * Refreshes ToolActivity's font list from the server reply. On success it hides the progress and
 * empty views, rebuilds the list as local fonts followed by server fonts, and redraws the adapter.
 * On failure it hides the progress and shows the empty tip only when the list holds nothing.
 */
package com.jalrodex.moku.activity;

import android.view.View;

import com.jalrodex.moku.MokuApplication;
import com.jalrodex.moku.bean.Font;
import com.jalrodex.moku.network.NetWorkUtils;
import com.jalrodex.moku.network.ResponseMessage;

import java.util.List;

/**
 * Fills the font list: the local fonts first, then the server's list (data: an array of fonts).
 * A font already loaded into MokuApplication.typefaces counts as downloaded.
 */
class FontListListener implements NetWorkUtils.OnResponseListener {
    final ToolActivity activity;

    FontListListener(ToolActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(ResponseMessage responseMessage, int code) {
        activity.progressBar.setVisibility(View.GONE);
        activity.emptyTipView3.setVisibility(View.GONE);
        // Clearing before buildLocalFonts stops a second reply from stacking another copy of every
        // font onto the list.
        activity.fonts.clear();
        activity.buildLocalFonts();
        List<Font> fonts = responseMessage.getListData(Font.class);
        for (Font font : fonts) {
            font.setDownloaded(MokuApplication.typefaces.containsKey(font.getRegularName()));
        }
        activity.fonts.addAll(fonts);
        activity.fontAdapter.notifyDataSetChanged();
    }

    @Override
    public void onFailure(Exception e, int code) {
        activity.progressBar.setVisibility(View.GONE);
        // Fonts left from an earlier reply stay on screen, so the empty tip appears only when
        // nothing was shown before.
        if (activity.fonts.isEmpty()) {
            activity.emptyTipView3.setVisibility(View.VISIBLE);
        }
    }
}
