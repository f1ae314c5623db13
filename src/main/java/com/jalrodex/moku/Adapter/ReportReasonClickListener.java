/*
 * Turns the checked radio button of the report dialog into a reason text and passes it to the
 * adapter's reportPost.
 */
package com.jalrodex.moku.Adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.RadioGroup;

import com.jalrodex.moku.R;
import com.jalrodex.moku.Utils.MessageUtils;

class ReportReasonClickListener implements View.OnClickListener {
    final RadioGroup reasonGroup;
    final CommunityDetailAdapter adapter;

    ReportReasonClickListener(CommunityDetailAdapter adapter, RadioGroup reasonGroup) {
        this.adapter = adapter;
        this.reasonGroup = reasonGroup;
    }


    @Override
    public void onClick(View v) {
        // The dialog is closed before the selection is read, so submitting with nothing chosen
        // still closes it and shows only the toast.
        if(adapter.dialog !=null){
            adapter.dialog.dismiss();
        }
        String reason = null;
        // An id that matches none of the four cases, including the no-selection id, leaves reason
        // null.
        switch (reasonGroup.getCheckedRadioButtonId()){
            case R.id.rb_obscenity:
                reason = "淫秽色情";
                break;
            case R.id.rb_abuses:
                reason = "恶意攻击谩骂";
                break;
            case R.id.rb_infringe:
                reason = "违法信息";
                break;
            case R.id.rb_other:
                reason = "其他";
                break;
        }
        if (!TextUtils.isEmpty(reason)){
            adapter.reportPost(reason);
        }else{
            MessageUtils.showToast("请选择举报内容");
        }
    }
}
