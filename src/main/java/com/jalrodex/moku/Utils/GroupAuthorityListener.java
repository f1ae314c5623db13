/*
 * Handles the group-permission reply. The body's data field must be exactly enable; then the
 * caller's callback runs, or, when there is no callback, the target activity opens with the group
 * id in the extra groupid.
 */
package com.jalrodex.moku.Utils;

import android.content.Context;
import android.content.Intent;

import com.jalrodex.moku.network.NetWorkUtils;
import com.jalrodex.moku.network.ResponseMessage;

import org.json.JSONException;
import org.json.JSONObject;

final class GroupAuthorityListener implements NetWorkUtils.OnResponseListener {
    final GroupAuthority.AuthorityCallback callback;
    final Context context;
    final String groupId;
    final Class targetClass;

    GroupAuthorityListener(GroupAuthority.AuthorityCallback callback, Context context, Class targetClass, String groupId) {

        this.callback = callback;
        this.context = context;
        this.targetClass = targetClass;
        this.groupId = groupId;
    }

    @Override
    public void onSuccess(ResponseMessage responseBody, int statusCode) {
        try {
            JSONObject jsonObject = new JSONObject(responseBody.toString());
            String data = jsonObject.getString("data");

            // Any other value, including a different case, gives the not-enough-permission toast.
            // A body without a data string ends in the JSONException branch with only a stack
            // trace.
            if ("enable".equals(data)) {
                if (callback != null) {
                    callback.onAuthorized();
                } else {
                    Intent intent = new Intent(context, targetClass);
                    intent.putExtra("groupid", groupId);
                    context.startActivity(intent);
                }
            } else {
                MessageUtils.showToast("权限不足");
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onFailure(Exception e, int statusCode) {

    }
}
