/*
 * Exit button while adding a watermark. It builds a MokuAlertDialog asking for confirmation to
 * leave, with a cancel button that has no listener and a confirm button wired to a
 * CloseButtonClickListener.
 */
package com.jalrodex.moku.activity;

import android.view.View;

import com.jalrodex.moku.view.MokuAlertDialog;

class ToolExitWatermarkListener implements View.OnClickListener {
    final ToolActivity activity;

    ToolExitWatermarkListener(ToolActivity toolActivity) {
        this.activity = toolActivity;
    }

    @Override
    public void onClick(View view) {
        new MokuAlertDialog(this.activity.activity).setTitle("提示").setMessage("是否确定退出添加水印?\n你所编辑的内容将可能丢失").insertButton("取消", null).addButton("确认", new CloseButtonClickListener(this));
    }
}
