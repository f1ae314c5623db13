/*
 * Handles the yes button of the report confirmation dialog: it reaches the detail adapter through
 * the ReportClickListener that created it and opens the report dialog there.
 */
package com.jalrodex.moku.Adapter;

import android.view.View;

import com.jalrodex.moku.view.CommonAlertDialog;

/**
 * 确认弹窗确认按钮点击监听
 */
class DialogConfirmListener implements CommonAlertDialog.ButtonClickListener {
    final ReportClickListener outer;
    
    DialogConfirmListener(ReportClickListener outer) {
        this.outer = outer;
    }
    
    @Override
    public void onClick(View v) {
        outer.adapter.showReportDialog();
    }
}
