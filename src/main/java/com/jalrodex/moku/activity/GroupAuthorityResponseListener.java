/*
 * Loads a group's permission settings into GroupAuthorityActivity. On success it parses a
 * GroupAuthorityBean, copies four of its values into the activity's flag fields, and passes each
 * flag with its label view to updateAuthorityView. On failure it only dismisses the loading
 * dialog.
 */
package com.jalrodex.moku.activity;

import com.jalrodex.moku.bean.GroupAuthorityBean;
import com.jalrodex.moku.network.NetWorkUtils;
import com.jalrodex.moku.network.ResponseMessage;

class GroupAuthorityResponseListener implements NetWorkUtils.OnResponseListener {
    final GroupAuthorityActivity groupAuthorityActivity;

    GroupAuthorityResponseListener(GroupAuthorityActivity activity) {
        this.groupAuthorityActivity = activity;
    }

    @Override
    public void onSuccess(ResponseMessage responseMessage, int operateType) {
        // The dialog is dismissed before parsing, so it is already closed whatever happens while
        // the bean is read.
        this.groupAuthorityActivity.dismissLoadingDialog();
        GroupAuthorityBean authorityBean = responseMessage.getSimpleData(GroupAuthorityBean.class);
        // Each value is stored on the activity before its view update, so the activity's fields
        // hold the loaded settings.
        this.groupAuthorityActivity.memberListFlag = authorityBean.memberList;
        GroupAuthorityActivity groupAuthorityActivity = this.groupAuthorityActivity;
        // The second argument is 0 for the member list and group award rows, and 1 for the two
        // admin rows below.
        groupAuthorityActivity.updateAuthorityView(groupAuthorityActivity.memberListFlag, 0, this.groupAuthorityActivity.tvMemberList);
        this.groupAuthorityActivity.groupAwardFlag = authorityBean.groupAward;
        GroupAuthorityActivity groupAuthorityActivity2 = this.groupAuthorityActivity;
        groupAuthorityActivity2.updateAuthorityView(groupAuthorityActivity2.groupAwardFlag, 0, this.groupAuthorityActivity.tvGroupAward);
        this.groupAuthorityActivity.uploadMaterialFlag = authorityBean.adminUploadMaterial;
        GroupAuthorityActivity groupAuthorityActivity3 = this.groupAuthorityActivity;
        groupAuthorityActivity3.updateAuthorityView(groupAuthorityActivity3.uploadMaterialFlag, 1, this.groupAuthorityActivity.tvAdminUploadMaterial);
        this.groupAuthorityActivity.kickoutFlag = authorityBean.adminKickoutPeople;
        GroupAuthorityActivity groupAuthorityActivity4 = this.groupAuthorityActivity;
        groupAuthorityActivity4.updateAuthorityView(groupAuthorityActivity4.kickoutFlag, 1, this.groupAuthorityActivity.tvAdminKickoutPeople);
    }

    @Override
    public void onFailure(Exception e, int operateType) {
        this.groupAuthorityActivity.dismissLoadingDialog();
    }
}
