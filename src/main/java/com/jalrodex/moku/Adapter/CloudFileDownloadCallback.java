/*
 * Downloads one image of a cloud item and chains to the next: each success drops the list's last
 * entry, adds the file to adapter.imageFiles and calls adapter.downloadImage again with the
 * shorter list. A failure only dismisses the loading dialog, so the rest of the list is not
 * fetched.
 */
package com.jalrodex.moku.Adapter;

import com.jalrodex.moku.Utils.LoadingDialogUtils;
import com.jalrodex.moku.bean.CloudSecondBean;
import com.zhy.http.okhttp.callback.FileCallBack;

import java.io.File;
import java.util.LinkedList;

import okhttp3.Call;

class CloudFileDownloadCallback extends FileCallBack {
    final CloudItemAdapter adapter;
    final LinkedList list;
    final CloudSecondBean bean;
    final String description;

    CloudFileDownloadCallback(CloudItemAdapter adapter, String destFileDir, String destFileName, LinkedList list, CloudSecondBean bean, String description) {
        super(destFileDir, destFileName);
        this.adapter = adapter;
        this.list = list;
        this.bean = bean;
        this.description = description;
    }

    @Override
    public void onResponse(File response, int id) {
        // removeLast throws on an empty list, so the list must still hold the entry this download
        // was for.
        list.removeLast();
        final File absoluteFile = response.getAbsoluteFile();
        adapter.imageFiles.add(absoluteFile);
        com.xiaopo.flying.sticker.tools.c.a(adapter.context, response);
        adapter.downloadImage(list, bean, description);
    }

    @Override
    public void onError(Call call, Exception e, int id) {
        LoadingDialogUtils.dismiss();
    }
}
