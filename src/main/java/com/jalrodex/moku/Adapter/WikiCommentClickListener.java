/*
 * Submit handler for a wiki comment box. It reads the text from the CommentHolder's tvEditContent,
 * rejects empty input with a toast and sends logged-out users to LoginActivity. Otherwise it hands
 * the text and the field to postComment.
 */
package com.jalrodex.moku.Adapter;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.jalrodex.moku.Utils.MessageUtils;
import com.jalrodex.moku.Utils.UserSession;
import com.jalrodex.moku.activity.LoginActivity;

class WikiCommentClickListener implements View.OnClickListener {
    final WikiItemDetailAdapter adapter;
    final RecyclerView.ViewHolder holder;

    WikiCommentClickListener(WikiItemDetailAdapter adapter, RecyclerView.ViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        // The holder must be a CommentHolder; any other holder type throws ClassCastException
        // here.
        String comment = ((WikiItemDetailAdapter.CommentHolder) holder).tvEditContent.getText().toString();
        // isEmpty does not trim, so text of only spaces passes this check.
        if (TextUtils.isEmpty(comment)) {
            MessageUtils.showToast("请输入评论内容");
            return;
        }
        // The empty check runs first, so a logged-out user with an empty box gets the toast rather
        // than the login screen.
        if (!UserSession.isLoggedIn()) {
            adapter.context.startActivity(new Intent(adapter.context, LoginActivity.class));
            return;
        }
        // The field is passed on so that WikiCommentResponseListener can clear it after a
        // successful post.
        adapter.postComment(comment, ((WikiItemDetailAdapter.CommentHolder) holder).tvEditContent);
    }
}
