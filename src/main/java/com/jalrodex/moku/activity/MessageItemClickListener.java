/*
 * Opens whatever a tapped message points to, choosing where to go from the message's jumpType.
 */
package com.jalrodex.moku.activity;

import android.view.View;
import android.widget.AdapterView;

import com.jalrodex.moku.bean.MessageBean;

class MessageItemClickListener implements AdapterView.OnItemClickListener {
    final MessageActivity activity;

    MessageItemClickListener(MessageActivity messageActivity) {
        this.activity = messageActivity;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long j) {
        // Taps are ignored until the activity has an adapter to read the tapped item from.
        if (this.activity.adapter != null) {
            MessageBean messageBean = (MessageBean) this.activity.adapter.getItem(i);
            // WEBVIEW opens jumpProp in a web view, and TEMPLATE or CLOUD opens a module with the
            // type and jumpMode. Any other type goes to openTool, including a null type, because
            // the constant-first equals calls never throw.
            if ("WEBVIEW".equals(messageBean.jumpType)) {
                this.activity.openWebView(messageBean.jumpProp);
            } else if ("TEMPLATE".equals(messageBean.jumpType)||"CLOUD".equals(messageBean.jumpType)) {
                this.activity.openModule(messageBean.jumpType,messageBean.jumpMode);
            } else {
                this.activity.openTool(messageBean.jumpType);
            }
        }
    }
}
