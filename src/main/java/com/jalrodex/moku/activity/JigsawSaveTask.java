/*
 * Saves the finished jigsaw. It captures a bitmap from the fragment that matches the current
 * style, records a save event and writes the bitmap to a file. It then opens the saved-photo
 * screen with that path, closes the jigsaw activity, shows a toast and dismisses the loading
 * dialog.
 */
package com.jalrodex.moku.activity;

import android.content.Intent;
import android.graphics.Bitmap;

import com.jalrodex.moku.Utils.CustomEventUtils;
import com.jalrodex.moku.Utils.LoadingDialogUtils;
import com.jalrodex.moku.Utils.MessageUtils;

import java.io.File;
import java.util.ArrayList;

class JigsawSaveTask implements Runnable {
    final JigsawActivity activity;

    JigsawSaveTask(JigsawActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        String para="TEMPLATE";
        String templateId=null;
        Bitmap bitmap=null;
        // Each style sets the event label. Free gives FREE and splice gives SPLICE. Template keeps
        // TEMPLATE and adds an id. Any other style leaves the label null and the bitmap null.
        if ("FREE_STYLE".equals(activity.styleName)) {
            bitmap = activity.freeFragment.captureBitmap();
            para="FREE";
        } else if ("SPLICE_STYLE".equals(activity.styleName)) {
            bitmap = activity.spliceFragment.captureBitmap();
            para="SPLICE";
        } else if ("TEMPLATE_STYLE".equals(activity.styleName)) {
            bitmap = activity.templateFragment.captureBitmap();
            // For an id such as "t_12", the piece after the first underscore, "12", is recorded. A
            // null id leaves templateId null.
            if (activity.currentTemplateId != null) templateId = activity.currentTemplateId.split("_")[1];
        } else {
            para=null;
        }
        CustomEventUtils.recordSave("fileurl=\""+para+"\"","puzzle",para,templateId);
        String filename = com.xiaopo.flying.sticker.tools.a.c.a(bitmap, activity);
        ArrayList<String> list = new ArrayList<>();
        list.add(filename);
        com.xiaopo.flying.sticker.tools.c.a(activity, new File(filename));
        Intent intent = new Intent(activity, ConservedPhoneActivity.class);
        intent.putExtra("FLAG", "JIGSAWACTIVITY");
        // The path is sent as a one-item ArrayList, so the receiving screen reads a list even for
        // a single file.
        intent.putExtra("FILEPATH", list);
        activity.startActivity(intent);
        activity.finish();
        MessageUtils.showToast("已保存到相册");
        LoadingDialogUtils.dismiss();
    }
}
