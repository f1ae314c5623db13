/*
 * Opens ReplyMessageActivity's input dialog prefilled with an @-mention built from contentBean's
 * nickname, such as "@name:". A null nickname gives just "@:".
 */
package com.jalrodex.moku.activity;

import android.view.View;

class ReplyAtClickListener implements View.OnClickListener{
    final ReplyMessageActivity activity;

    ReplyAtClickListener(ReplyMessageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        String nickName = activity.contentBean.getNickName();
        if (nickName == null) {
            nickName = "";
        }
        activity.showInputDialog("@" + nickName + ":");

    }

;}
