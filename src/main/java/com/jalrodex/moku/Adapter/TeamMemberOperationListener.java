/*
 * Applies the server's answer to a member-management request. Both callbacks close the loading
 * dialog; a failure shows the exception message, and a success shows the server's message and,
 * when its code is 2, updates the adapter's member list. The member is found by user id, and the
 * operation numbers match the click listeners: 3 removes, 1 promotes, and any other value demotes.
 */
package com.jalrodex.moku.Adapter;

import android.text.TextUtils;

import com.jalrodex.moku.Utils.LoadingDialogUtils;
import com.jalrodex.moku.Utils.MessageUtils;
import com.jalrodex.moku.bean.TeamMemberBean;
import com.jalrodex.moku.network.NetWorkUtils;
import com.jalrodex.moku.network.ResponseMessage;

import org.json.JSONException;
import org.json.JSONObject;

class TeamMemberOperationListener implements NetWorkUtils.OnResponseListener {
    final TeamMemberAdapter adapter;
    final int operation;
    final String userId;

    TeamMemberOperationListener(TeamMemberAdapter adapter, String userId, int operation) {
        this.adapter = adapter;
        this.userId = userId;
        this.operation = operation;
    }

    @Override
    public void onFailure(Exception e, int requestId) {
        LoadingDialogUtils.dismiss();
        MessageUtils.showToast(e.getMessage());

    }

    /**
     * 请求成功回调
     *
     * @param response 服务器响应数据
     * @param requestId 请求标识
     */
    @Override
    public void onSuccess(ResponseMessage response, int requestId) {
        LoadingDialogUtils.dismiss();
        try {
            // Reads code and msg from the data object in the response text; a missing key or
            // malformed text throws JSONException, which is only printed, after the loading dialog
            // has already closed.
            JSONObject root = new JSONObject(response.toString()).getJSONObject("data");
            int code = root.getInt("code");
            MessageUtils.showToast(root.getString("msg"));
            // Any code other than 2 leaves the list untouched after the toast.
            if (code == 2){
                // The list may have changed since the request was made, so look up the
                // member's current position.
                int index = -1;
                for (int i = 0; i < adapter.members.size(); i++) {
                    if (TextUtils.equals(userId, adapter.members.get(i).userId)) {
                        index = i;
                        break;
                    }
                }
                // A member who is no longer in the list is skipped without an update.
                if (index < 0) {
                    return;
                }
                TeamMemberBean.TeamMember member = adapter.members.get(index);
                // 3: 踢出, 1: 设为管理员, 其他: 取消管理员
                if (operation == 3){

                    // notifyItemRemoved updates only that row, and the positions of all later rows
                    // drop by one.
                    adapter.members.remove(index);
                    adapter.notifyItemRemoved(index);

                }else{

                    if (operation == 1){
                        member.identity = 1;
                    }else{
                        member.identity = 0;
                    }

                    adapter.notifyItemChanged(index);
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
