/*
 * Handles the server reply to a follow request made from the fans list and updates the tapped
 * TextView in place. The TextView is the one given at construction, so each request needs its own
 * listener for the right row to change. The requestCode argument is ignored in both callbacks.
 */
package com.jalrodex.moku.Adapter;

import android.widget.TextView;

import com.jalrodex.moku.R;
import com.jalrodex.moku.Utils.MessageUtils;
import com.jalrodex.moku.network.NetWorkUtils;
import com.jalrodex.moku.network.ResponseMessage;

class FollowFansResponseListener implements NetWorkUtils.OnResponseListener {
    final  FansAdapter adapter;
    final  TextView view;

    FollowFansResponseListener(FansAdapter adapter, TextView view) {
        this.adapter = adapter;
        this.view = view;
    }

    @Override
    public void onFailure(Exception e, int requestCode) {
        // Any failure only shows the exception message as a toast; the view keeps its old text and
        // stays clickable, so the user can try again.
        MessageUtils.showToast(e.getMessage());
    }

    @Override
    public void onSuccess(ResponseMessage message, int requestCode) {
        // Success is judged by a substring test on the raw response; any reply without "success"
        // leaves the view untouched.
        if (message.getResponse().contains("success")) {
            this.view.setText("已关注");
            // Disabling clicks stops a second follow request for a user already followed.
            this.view.setClickable(false);
            this.view.setBackgroundResource(R.drawable.tv_guanzhu);
        }

    }
}
