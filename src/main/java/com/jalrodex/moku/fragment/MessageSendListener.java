/*
 * Receives the text entered for a reply. Null or empty input only shows a toast and sends nothing,
 * while any other text goes with the original message to MessageFragement.sendReply, through the
 * fragment held by the item click listener.
 */
package com.jalrodex.moku.fragment;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.jalrodex.moku.Utils.MessageUtils;
import com.jalrodex.moku.bean.NewMessage;
import com.xiaopo.flying.sticker.tools.h;

class MessageSendListener implements h.a_2 {
    final MessageItemClickListener itemClickListener;
    final NewMessage message;

    MessageSendListener(MessageItemClickListener itemClickListener, NewMessage newMessage) {
        this.itemClickListener = itemClickListener;
        this.message = newMessage;
    }

    @Override
    public void a(View view, String inputStr) {
        TextView tv=(TextView) view;
        if (TextUtils.isEmpty(inputStr)){
            MessageUtils.showToast("不能发送空消息");
        }else {
            MessageFragement.sendReply(itemClickListener.fragment, message, inputStr);
        }
    }
}
