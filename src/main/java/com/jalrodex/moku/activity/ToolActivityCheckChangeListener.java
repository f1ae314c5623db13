/*
 * Shows a toast each time the switch toggles: unchecked announces single-image operation and
 * checked announces multi-image operation. Nothing else changes here.
 */
package com.jalrodex.moku.activity;

import android.widget.CompoundButton;

import com.jalrodex.moku.Utils.MessageUtils;

class ToolActivityCheckChangeListener implements CompoundButton.OnCheckedChangeListener {
    final ToolActivity activity;

    ToolActivityCheckChangeListener(ToolActivity activity){

        this.activity=activity;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
if(!isChecked){
    MessageUtils.showToast("已切换至单张操作");
}else{
    MessageUtils.showToast("已切换至多张操作");

}
    }
}
