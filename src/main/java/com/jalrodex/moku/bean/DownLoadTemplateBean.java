/*
 * Bundles an EditTemplateBean, three Android views and strings for an id, a JSON text and a
 * download URL. Because it holds view references, each instance keeps those views reachable while
 * it lives.
 */
package com.jalrodex.moku.bean;

import android.widget.ImageView;

import com.jalrodex.moku.view.PieProgress;

/**
 * Function: 下载模板
 */

public class DownLoadTemplateBean {
    public EditTemplateBean editTemplateBean;
    public android.view.View templateCover;
    public PieProgress templateProgress;
    public ImageView templateLoadingIcon;
    public String templateID;
    public String templateJson;

    public String downLoadUrl;

    public int hasModule;//0表示是模板，1表示可拼接模板
}
