/*
 * Handles a cloud item's share menu: entry 0 shares to WeChat, entry 1 to Weibo, and any other
 * index does nothing. For entry 0, shareToWeChat is called directly when isWeChatOutdated is true
 * or no images have been downloaded yet; otherwise the files in adapter.imageFiles go to
 * PreviewImageActivity with the text and group id.
 */
package com.jalrodex.moku.Adapter;

import android.content.Intent;

import com.jalrodex.moku.activity.PreviewImageActivity;
import com.jalrodex.moku.bean.CloudSecondBean;
import com.mylhyl.superdialog.SuperDialog;

import java.io.File;
import java.util.ArrayList;

class CloudItemMenuListener implements SuperDialog.d {
    final CloudItemAdapter adapter;
    final CloudSecondBean bean;
    final String desc;

    CloudItemMenuListener(CloudItemAdapter adapter, CloudSecondBean bean, String desc) {
        this.adapter = adapter;
        this.bean = bean;
        this.desc = desc;
    }

    @Override
    public void onItemClick(int posotion) {
        if (posotion == 0) {
                if (adapter.isWeChatOutdated()) {
                    adapter.shareToWeChat(bean, desc);
                } else {
                    if (adapter.imageFiles.size() == 0) {
                        adapter.shareToWeChat(bean, desc);
                    } else {
                        // Absolute paths are sent instead of File objects, in imageFiles order, so
                        // two downloaded files give a two-entry imgList.
                        ArrayList<String> imgList = new ArrayList<>();
                        for (File imageFile : adapter.imageFiles) {
                            imgList.add(imageFile.getAbsolutePath());
                        }

                        Intent intent1 = new Intent(adapter.context, PreviewImageActivity.class);
                        intent1.putExtra("imgList", imgList);
                        intent1.putExtra("desc", desc);
                        intent1.putExtra("GroupId", adapter.groupId);
                        adapter.context.startActivity(intent1);
                    }
                }
        }

        if (posotion == 1) {
            adapter.shareToWeibo(bean);
        }
    }
}
