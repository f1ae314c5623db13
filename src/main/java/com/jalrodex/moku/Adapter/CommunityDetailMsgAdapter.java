/*
 * Lists the replies to a post as rows with avatar, name, content, relative time and an optional
 * "more replies" button. The list is supplied once, in the constructor, and is the copy that
 * CommunityDetailAdapter builds for its footer. Each bind creates listeners that receive this
 * adapter and the row position.
 */
package com.jalrodex.moku.Adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.format.DateUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.jalrodex.moku.R;
import com.jalrodex.moku.Utils.DateFormatUtils;
import com.jalrodex.moku.Utils.ImageLoaderManager;
import com.jalrodex.moku.bean.PostCommunityBean;

import java.util.List;

public class CommunityDetailMsgAdapter extends RecyclerView.Adapter {

    Context context;

    /**
     * Held by reference and package-visible, so listeners given this adapter can look up the reply
     * at their position.
     */
    final List<PostCommunityBean.ContentBean> replies;
    /**
     * Key string passed in by CommunityDetailAdapter and kept alongside the replies in a
     * package-visible field.
     */
    final String replyKey;

    public CommunityDetailMsgAdapter(Context context, List<PostCommunityBean.ContentBean> replies, String replyKey) {
        this.context = context;
        this.replies = replies;
        this.replyKey = replyKey;
    }

    @Override
    public int getItemCount() {
        return replies.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ReplyViewHolder replyHolder = (ReplyViewHolder) holder;
        // The button text "查看更多回复" (view more replies) is set on every bind; only its visibility
        // varies by reply.
        replyHolder.replyButton.setText("查看更多回复");
        replyHolder.replyIcon.setOnClickListener(new ReplyClickListener(this, position));

        // The divider is hidden on the last row so the list does not end with a separator.
        if (position == replies.size() - 1) {
            replyHolder.divider.setVisibility(View.GONE);
        } else {
            replyHolder.divider.setVisibility(View.VISIBLE);
        }

        // The listeners capture the bind-time position, which stays correct because this adapter's
        // list is never changed here.
        replyHolder.replyButton.setOnClickListener(new ReplyMoreClickListener(this, position));
        ImageLoaderManager.loadCircle(context, replyHolder.avatar, "http://images.example/" + replies.get(position).getUserheadImg());
        replyHolder.avatar.setOnClickListener(new CommunityUserClickListener(this, position));

        replyHolder.contentText.setText(replies.get(position).getContent());
        replyHolder.nameText.setText(replies.get(position).getNickName());
        // The more-replies button shows only when the reply reports a nonzero getSecondReply
        // value.
        if (replies.get(position).getSecondReply() == 0) {
            replyHolder.replyButton.setVisibility(View.GONE);
        } else {
            replyHolder.replyButton.setVisibility(View.VISIBLE);
        }

        // Both branches set visibility and colour, so a recycled row never keeps a previous
        // reply's VIP styling.
        if (replies.get(position).getIsVip() != 1) {
            replyHolder.vipIcon.setVisibility(View.GONE);
            replyHolder.nameText.setTextColor(Color.parseColor("#555555"));
        } else {
            replyHolder.vipIcon.setVisibility(View.VISIBLE);
            replyHolder.nameText.setTextColor(Color.parseColor("#FDD000"));
        }

        long timestamp = replies.get(position).getGmtCreate();
        setTimeText(replyHolder.timeText, timestamp);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = View.inflate(context, R.layout.community_msg_item, null);
        return new ReplyViewHolder(itemView);
    }

    /**
     * Uses the same rule as the detail header: "just now" under a minute, minutes under an hour,
     * hours for the rest of today, and a formatted date from seconds otherwise.
     */
    private void setTimeText(TextView textView, long timestamp) {
        if (DateUtils.isToday(timestamp)) {
            long minutesAgo = (System.currentTimeMillis() - timestamp) / 1000L / 60L;
            if (minutesAgo < 60) {
                if (minutesAgo < 1) {
                    textView.setText("刚刚");
                } else {
                    textView.setText(minutesAgo + "分钟前");
                }
            } else {
                textView.setText((minutesAgo / 60) + "小时前");
            }
        } else {
            textView.setText(DateFormatUtils.formatTimestampDate(String.valueOf(timestamp / 1000)));
        }
    }

    private class ReplyViewHolder extends RecyclerView.ViewHolder {

        TextView replyButton;
        ImageView replyIcon;
        ImageView avatar;
        TextView contentText;
        TextView nameText;
        TextView timeText;
        ImageView vipIcon;
        View divider;


        public ReplyViewHolder(View view) {
            super(view);
            replyButton = view.findViewById(R.id.tv_replay);
            replyIcon = view.findViewById(R.id.iv_replay);
            avatar = view.findViewById(R.id.img_avatar);
            contentText = view.findViewById(R.id.tv_content);
            nameText = view.findViewById(R.id.tv_name);
            timeText = view.findViewById(R.id.tv_time);
            vipIcon = view.findViewById(R.id.iv_vip);
            divider = view.findViewById(R.id.view);
        }
    }
}
