/*
 * Lists a community post's thread as floors: position 0 shows the original post and positions 1
 * onward show replies, so every reply is read at position minus one. setReplies and setData
 * replace the reply list without notifying the RecyclerView, so the caller has to refresh it
 * afterwards. Each bound row gets click listener objects built with this adapter and the position,
 * plus the reply bean on reply rows. Times render as relative minutes or hours for today and as a
 * formatted date otherwise.
 */
package com.jalrodex.moku.Adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.format.DateUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.jalrodex.moku.R;
import com.jalrodex.moku.Utils.DateFormatUtils;
import com.jalrodex.moku.Utils.ImageLoaderManager;
import com.jalrodex.moku.bean.PostCommunityBean;
import com.jalrodex.moku.bean.ReplyBean;

import java.util.ArrayList;
import java.util.List;

public class ReplyMessageAdapter extends RecyclerView.Adapter {
    List<ReplyBean> replies = new ArrayList<>();
    List<String> replyTimes = new ArrayList<>();
    /**
     * Stored by the setters below and not read anywhere else in this class.
     */
    OnReplyClickListener replyListener;
    OnUserClickListener userClickListener;
    Context context;
    /**
     * Holds, as a decimal string, the span end offset minus one for the reply row being bound; it
     * is overwritten on each reply bind and read only within that bind.
     */
    String replyNickNameLength;
    final PostCommunityBean.ContentBean post;
    public ReplyMessageAdapter(Context context, PostCommunityBean.ContentBean post) {
        this.context = context;
        this.post = post;
    }

    @Override
    public int getItemCount() {
        // The extra row is the post header at position 0, so an empty reply list still shows the
        // post.
        return replies.size() + 1;

    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int i) {
        ReplyViewHolder holder = (ReplyViewHolder) viewHolder;
        if (i == 0) {
            ImageLoaderManager.loadCircle(context, holder.avatar, "http://cdn.example/" + post.getUserheadImg());
            // The header clears these listeners because a recycled view may still carry a reply
            // row's listeners.
            holder.avatar.setOnClickListener(null);
            holder.nickName.setOnClickListener(null);
            if (post.getIsVip() == 0) {
                holder.vipIcon.setVisibility(View.GONE);
            } else {
                holder.vipIcon.setVisibility(View.VISIBLE);
            }
            holder.floorNumber.setText("楼主");
            // In the header, nickName carries the post's content and name carries its author,
            // while content and text are hidden.
            holder.nickName.setText(post.getContent());
            holder.content.setVisibility(View.GONE);
            holder.name.setText(post.getNickName());
            holder.text.setVisibility(View.GONE);
            long gmtCreate = post.getGmtCreate();
            setTimeText(holder.time, gmtCreate);
        } else {
            holder.content.setVisibility(View.GONE);
            holder.nickName.setVisibility(View.VISIBLE);
            holder.text.setVisibility(View.VISIBLE);
            ReplyBean bean = replies.get(i - 1);
            // The adapter position is the floor number, so the first reply shows as floor 1.
            holder.floorNumber.setText(i + "楼");
            holder.name.setText(replies.get(i - 1).getNickName());
            String content = replies.get(i - 1).getContent();
            String replyNickName = replies.get(i - 1).replyNickName;
            // A null replyNickName is concatenated as the text "null", which the else branch below
            // sizes its span for.
            String string = "回复@" + replyNickName + ":" + content;
            SpannableStringBuilder builder = new SpannableStringBuilder(string);
            if (replyNickName != null) {
                replyNickNameLength = String.valueOf(replyNickName.length() + 3);
            } else {
                replyNickNameLength = String.valueOf(7);
            }
            // The colored span runs from index 2, just after the two-character prefix, to name
            // length + 4 exclusive, covering "@", the name and the colon; e.g. "Tom" gives 3 + 3 +
            // 1 = 7, coloring "@Tom:", and null gives 7 + 1 = 8, coloring "@null:".
            builder.setSpan(new ForegroundColorSpan(Color.parseColor("#29BDFF")), Integer.parseInt("2"), Integer.parseInt(replyNickNameLength) + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            holder.nickName.setText(builder);
            // Rebuilt on every bind, so a recycled row never keeps an earlier reply's bean or
            // position.
            holder.nickName.setOnClickListener(new ReplyUserClickListener(this, i, bean));
            ImageLoaderManager.loadCircle(context, holder.avatar, "http://cdn.example/" + replies.get(i - 1).getUserheadImg());
            if (replies.get(i - 1).getIsVip() == 1) {
                holder.vipIcon.setVisibility(View.VISIBLE);
            } else {
                holder.vipIcon.setVisibility(View.GONE);
            }
            long gmtCreate = replies.get(i - 1).getGmtCreate();
            setTimeText(holder.time, gmtCreate);
            holder.avatar.setOnClickListener(new ReplyAuthorClickListener(this, i, bean));
        }
        // The header row at position 0 also gets a reply button listener.
        holder.replyButton.setOnClickListener(new ReplyItemClickListener(this, i));
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View inflate = View.inflate(context, R.layout.message_item_replay_adapter, null);
        return new ReplyViewHolder(inflate);
    }

    /**
     * For today's timestamps, minutes elapsed give "just now" below 1, minutes below 60, and whole
     * hours above, e.g. 90 minutes gives 90 / 60 = 1 hour. Older times go to DateFormatUtils as
     * seconds, the millisecond value divided by 1000.
     */
    private void setTimeText(TextView textView, long gmtCreate) {
        if (DateUtils.isToday(gmtCreate)) {
            long timeDiff = (System.currentTimeMillis() - gmtCreate) / 1000 / 60;
            if (timeDiff < 60) {
                //1分钟前
                if (timeDiff < 1) {
                    textView.setText("刚刚");
                } else {
                    textView.setText(timeDiff + "分钟前");
                }
            } else {
                //1小时前
                textView.setText(timeDiff / 60 + "小时前");
            }
        } else {
            String date = DateFormatUtils.formatTimestampDate(String.valueOf(gmtCreate / 1000));
            textView.setText(date);
        }
    }

    /**
     * Copies the items into the adapter's own list, so later changes to the caller's list are not
     * seen; a null argument throws from addAll.
     */
    public void setReplies(List<ReplyBean> replies) {
        this.replies.clear();
        this.replies.addAll(replies);
    }

    public void setData(List<ReplyBean> replies) { setReplies(replies); }

    public void setReplyListener(OnReplyClickListener onReplyClickListener) {
        replyListener = onReplyClickListener;
    }

    public void setUserClickListener(OnUserClickListener onUserClickListener) {
        userClickListener = onUserClickListener;
    }

    public interface OnReplyClickListener {
        void onReplyClick(ReplyBean replyBean);
    }

    public interface OnUserClickListener {
        void onUserClick(PostCommunityBean.ContentBean contentBean);
    }

    private class ReplyViewHolder extends RecyclerView.ViewHolder {
        TextView replyText;
        ImageView replyButton;
        ImageView avatar;
        TextView content;
        TextView name;
        TextView time;
        ImageView vipIcon;
        TextView floorNumber;
        TextView nickName;
        TextView text;
        LinearLayout container;

        public ReplyViewHolder(@NonNull View itemView) {
            super(itemView);
            replyText = itemView.findViewById(R.id.tv_replay);
            replyButton = itemView.findViewById(R.id.iv_replay);

            avatar = itemView.findViewById(R.id.img_avatar);
            content = itemView.findViewById(R.id.tv_content);
            name = itemView.findViewById(R.id.tv_name);
            time = itemView.findViewById(R.id.tv_time);
            vipIcon = itemView.findViewById(R.id.iv_vip);
            floorNumber = itemView.findViewById(R.id.tv_number);
            nickName = itemView.findViewById(R.id.tv_nick);
            text = itemView.findViewById(R.id.tv);
            container = itemView.findViewById(R.id.ll);
        }
    }
}
