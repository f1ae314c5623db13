/*
 * Handles the reply to a message-list request for HomeFragment and shows the fragment's message
 * badge only when the newest message's time differs from the time stored under MESSAGE_LAST_TIME.
 * A failed request leaves the badge as it is.
 */
package com.jalrodex.moku.fragment;

import android.view.View;

import com.jalrodex.moku.Utils.SharedPrefsUtils;
import com.jalrodex.moku.bean.MessageBean;
import com.jalrodex.moku.network.NetWorkUtils;
import com.jalrodex.moku.network.ResponseMessage;

import java.util.ArrayList;

class HomeMessageListener implements NetWorkUtils.OnResponseListener {
    final HomeFragment fragment;

    HomeMessageListener(final HomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onFailure(final Exception e, final int statusCode) {
    }

    @Override
    public void onSuccess(final ResponseMessage responseMessage, final int statusCode) {
        ArrayList<MessageBean> messages = (ArrayList<MessageBean>) responseMessage.getListData(MessageBean.class);
        String lastMessageTime = SharedPrefsUtils.getDefaultString(fragment.getActivity(), "MESSAGE_LAST_TIME", "");
        if (messages.size() != 0) {
            // The last list element is taken as the newest message. The badge hides only when its
            // time string equals the stored value exactly, and an empty list also hides it.
            MessageBean lastMessage = messages.get(messages.size() - 1);
            if (lastMessage.time.equals(lastMessageTime)) {
                fragment.msgBadge.setVisibility(View.GONE);
            } else {
                fragment.msgBadge.setVisibility(View.VISIBLE);
            }
        } else {
            fragment.msgBadge.setVisibility(View.GONE);
        }
    }
}
