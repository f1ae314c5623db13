/*
 * When a message's reply action is tapped, this inflates text_item_message without a parent, takes
 * its TextView, and builds an h from the fragment's context and that view. The view is also passed
 * to a(...), a MessageSendListener carrying the tapped message is registered through a(...), and
 * show() is then called.
 */
package com.jalrodex.moku.fragment;

import android.view.View;
import android.widget.TextView;

import com.jalrodex.moku.Adapter.MessageAdapter;
import com.jalrodex.moku.R;
import com.jalrodex.moku.bean.NewMessage;
import com.xiaopo.flying.sticker.tools.h;

class MessageItemClickListener implements MessageAdapter.OnMessageReplyListener {
    final MessageFragement fragment;

    MessageItemClickListener(MessageFragement messageFragement) {
        this.fragment = messageFragement;
    }

    @Override
    //点击回复消息
    public void onReplyClicked(NewMessage message) {
        TextView tv=(TextView) View.inflate(this.fragment.context, R.layout.text_item_message, null).findViewById(R.id.tv);
        h messageInputDialog=new h(this.fragment.context,tv);
        messageInputDialog.a(tv);
        messageInputDialog.a(new MessageSendListener(this,message));
        messageInputDialog.show();
    }
}
