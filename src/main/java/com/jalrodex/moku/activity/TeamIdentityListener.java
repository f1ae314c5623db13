/*
 * Reads the current member's identity from a team response. The integer at data.identity is saved
 * on the activity and passed to the adapter as the role.
 */
package com.jalrodex.moku.activity;

import com.jalrodex.moku.network.NetWorkUtils;
import com.jalrodex.moku.network.ResponseMessage;

import org.json.JSONException;
import org.json.JSONObject;

class TeamIdentityListener implements NetWorkUtils.OnResponseListener {
    final TeamMemberActivity activity;

    TeamIdentityListener(TeamMemberActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(final ResponseMessage message,int code) {
        JSONObject data;
        try {
            // The message's toString is parsed as JSON. A missing data object or identity field
            // throws JSONException, which is only printed, so the earlier role stays.
            data=new JSONObject(message.toString()).getJSONObject("data");
            activity.memberIdentity=data.getInt("identity");
            activity.adapter.setRole(activity.memberIdentity);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onFailure(Exception e, int code) {
    }
}
