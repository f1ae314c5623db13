/*
 * Handles the jigsaw template request. On success it resets the activity's path and mode lists,
 * loads the image paths from the launching intent and keeps only the modes whose image count
 * matches. It then loads the template ids and signals the activity's handler with message 0. On
 * failure it signals message 3.
 */
package com.jalrodex.moku.activity;

import com.jalrodex.moku.bean.JigsawModeBean;
import com.jalrodex.moku.network.NetWorkUtils;
import com.jalrodex.moku.network.ResponseMessage;

import java.util.ArrayList;
import java.util.List;

class JigsawResponseListener implements NetWorkUtils.OnResponseListener {
    final JigsawActivity activity;

    JigsawResponseListener(JigsawActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(final Exception e, final int id) {
        activity.handler.sendEmptyMessage(3);

    }

    @Override
    public void onSuccess(final ResponseMessage responseMessage, int id) {
        // Fresh lists replace any earlier ones, so a repeated response does not append to old
        // data, and the clear calls below act on empty lists.
        activity.imagePaths = new ArrayList<>();
        activity.backgroundPaths = new ArrayList<>();
        activity.unusedPaths = new ArrayList<>();
        activity.jigsawModes = new ArrayList<>();
        activity.imagePaths.clear();
        // The launching intent must carry an "images" string list; addAll with a null list throws
        // NullPointerException.
        activity.imagePaths.addAll(activity.getIntent().getStringArrayListExtra("images"));
        List<JigsawModeBean> jigsawModeBeans = responseMessage.getListData(JigsawModeBean.class);
        activity.jigsawModes.clear();
        for (int i = 0; i < jigsawModeBeans.size(); i++) {
            JigsawModeBean jigsawModeBean = jigsawModeBeans.get(i);
            // A mode is kept only if its originalUrl count equals the number of chosen images. For
            // example, with 3 images, modes of 2 or 4 slots are dropped.
            if (activity.imagePaths.size() == jigsawModeBean.originalUrl.size()) {
                activity.jigsawModes.add(jigsawModeBean);
            }
        }
        // Template ids are loaded before message 0 is sent, so the handler sees both the filtered
        // modes and the ids.
        activity.loadTemplateIds();
        activity.handler.sendEmptyMessage(0);
    }
}
