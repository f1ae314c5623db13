/*
 * Fills the membership page's entry list from the server reply and drops the first entry whose
 * jumpType is "baike". It then refreshes the entry adapter and closes the loading dialog. On
 * failure it only closes the dialog.
 */
package com.jalrodex.moku.fragment;

import com.jalrodex.moku.Utils.LoadingDialogUtils;
import com.jalrodex.moku.bean.VipEntryBean;
import com.jalrodex.moku.network.NetWorkUtils;
import com.jalrodex.moku.network.ResponseMessage;

class MembershipDataListener implements NetWorkUtils.OnResponseListener {
    final MembershipBenefitsFragment fragment;

    MembershipDataListener(MembershipBenefitsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onFailure(Exception e, int requestId) {
        LoadingDialogUtils.dismiss();
    }

    @Override
    public void onSuccess(ResponseMessage response, int requestId) {
        fragment.vipEntries = response.getListData(VipEntryBean.class);
        for (VipEntryBean bean : fragment.vipEntries) {
            if (bean.jumpType.equals("baike")) {
                // The loop breaks right after remove, so the for-each iterator is not used again
                // after the list changes and no ConcurrentModificationException is thrown.
                fragment.vipEntries.remove(bean);
                break;
            }
        }
        fragment.entryAdapter.notifyDataSetChanged();
        LoadingDialogUtils.dismiss();
    }
}
