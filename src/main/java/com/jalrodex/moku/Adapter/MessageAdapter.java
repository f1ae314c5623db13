/*
 * Shows a list of reply notifications. Each row shows the sender's name, avatar and VIP mark, a
 * relative or formatted time, a line that names the post title in blue, the reply content, and
 * optionally the user's own earlier comment. onBindViewHolder reads every field from the
 * NewMessage at the row's position and attaches click listeners for the title and the reply button
 * that carry that position. The titleStart and titleEnd fields are shared by all binds and
 * rewritten on each one. setMessages and setData replace the list's contents without notifying the
 * RecyclerView.
 */
package com.jalrodex.moku.Adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.format.DateUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.jalrodex.moku.R;
import com.jalrodex.moku.Utils.DateFormatUtils;
import com.jalrodex.moku.Utils.ImageLoaderManager;
import com.jalrodex.moku.bean.NewMessage;
import com.jalrodex.moku.view.EmptyTipView;

import java.util.ArrayList;
import java.util.List;

public class MessageAdapter extends RecyclerView.Adapter {
    List<NewMessage> messages = new ArrayList<>();
    final Context context;
    /**
     * Holds the index of the opening title mark as a string and is reused between binds; it stays
     * "0" until a bind finds the mark.
     */
    String titleStart="0";
    String titleEnd="0";
    OnMessageReplyListener listener;

    public MessageAdapter(Context context) {
        this.context = context;
    }

    @Override
    public int getItemCount() {
        return messages.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        final MessageViewHolder hold = (MessageViewHolder) holder;
        // Channel 0 hides the reply button and label, but the last-message and isAnswered checks
        // below run later and set those views again.
        if (messages.get(position).getChannel() == 0){
            hold.replyButton.setVisibility(View.GONE);
            hold.replyLabel.setVisibility(View.GONE);
        }else{
            hold.replyButton.setVisibility(View.VISIBLE);
            hold.replyLabel.setVisibility(View.VISIBLE);
        }
        if (TextUtils.isEmpty(messages.get(position).getLastMessage())){
            hold.replyLabel.setVisibility(View.GONE);
        }else{
            hold.replyLabel.setVisibility(View.VISIBLE);
        }
        String nickname = messages.get(position).getNickname();
        hold.nameText.setText(nickname == null?"":nickname);
        ImageLoaderManager.loadCircle(context,hold.avatar,"http://assets.example/"+ messages.get(position).getUserHeadImgUrl());
        long gmtCreate = messages.get(position).getGmtCreate();
        // Same-day messages show elapsed time: 30 seconds gives 0 minutes and "刚刚", 45 minutes
        // gives "45分钟前", and 150 minutes gives 150/60 = 2, so "2小时前", because integer division
        // truncates.
        if (DateUtils.isToday(gmtCreate)){
            long minutes = (System.currentTimeMillis() - gmtCreate)/1000/60;
            if (minutes < 60){
                if (minutes < 1){
                    hold.timeText.setText("刚刚");
                }else{
                    hold.timeText.setText(minutes+"分钟前");
                }
            }else{
                hold.timeText.setText(((minutes/60)+"小时前"));
            }
        }else{
            // gmtCreate is in milliseconds, so it is divided by 1000 and passed as a string of
            // seconds.
            String date = DateFormatUtils.formatTimestampDate(gmtCreate/1000 + "");

            hold.timeText.setText(date);
        }
        if (messages.get(position).getVip() == 1){
            hold.vipIcon.setVisibility(View.VISIBLE);
        }else{
            hold.vipIcon.setVisibility(View.GONE);
        }

        // 设置高亮
        SpannableStringBuilder style = new SpannableStringBuilder("在《" + messages.get(position).getPostTitle() + "》中回复了你:");
        char[] text = style.toString().toCharArray();
//遍历
        for (int i = 0; i < text.length; i++) {
            char c = text[i];
            if (String.valueOf(c).equals("《")){
                titleStart = String.valueOf(i);
            }
            if (String.valueOf(c).equals("》")){
                titleEnd = String.valueOf(i);
            }
        }
        // The span end is exclusive, so one is added to include the closing mark: in the example
        // the span covers indices 1 to 4, which is 《ab》.
        style.setSpan(new ForegroundColorSpan(Color.parseColor("#29BDFF")), Integer.parseInt(titleStart), Integer.parseInt(titleEnd)+1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        hold.titleText.setText(style);

        // The listeners receive the position from bind time, not the message itself.
        hold.titleText.setOnClickListener(new MessageItemClickListener(MessageAdapter.this, position));

        String content = messages.get(position).getContent();
        String lastMessage = messages.get(position).getLastMessage();
        hold.contentText.setText( content);
        // Only null hides the comment block; an empty string still shows the dividers and an empty
        // comment, while the label stays hidden from the earlier emptiness check.
        if( lastMessage!=null  ){
            hold.replyLabel.setText( "我的评论:");
            hold.replyDivider.setVisibility(View.VISIBLE);
            hold.divider.setVisibility(View.VISIBLE);
            hold.replyContent.setText(messages.get(position).getLastMessage());
            hold.replyContent.setVisibility(View.VISIBLE);
        }else {
            hold.divider.setVisibility(View.GONE);
            hold.replyContent.setVisibility(View.GONE);
            hold.replyLabel.setVisibility(View.GONE);
            hold.replyDivider.setVisibility(View.GONE);
        }
        // This check sets the reply button's final visibility after the channel check: unanswered
        // messages show the button, and answered ones show the replied marker in a fixed color
        // instead.
        if (messages.get(position).getIsAnswered() == 0){
            hold.replyButton.setVisibility(View.VISIBLE);
            hold.repliedText.setVisibility(View.GONE);
        }else{
            hold.replyButton.setVisibility(View.GONE);
            hold.repliedText.setVisibility(View.VISIBLE);
            hold.repliedText.setTextColor(Color.parseColor("#FF5776"));
        }
        hold.replyButton.setOnClickListener(new MessageCallbackClickListener(MessageAdapter.this, position));
    }



    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflating without a parent means the RecyclerView's layout params are not applied at
        // creation.
        View inflate = View.inflate(context, R.layout.message_item, null);
        MessageViewHolder hold = new MessageViewHolder(inflate);
        return hold;
    }
    public void setMessages(List<NewMessage> messages){
        // Clears and refills the same list instance; callers must call notifyDataSetChanged
        // themselves for the rows to update.
        this.messages.clear();
        this.messages.addAll(messages);
    }
    /**
     * Alias for setMessages.
     */
    public void setData(List<NewMessage> messages){ setMessages(messages); }
    public void setOnMessageReplyListener(OnMessageReplyListener listener){
        this.listener = listener;
    }
    private class MessageViewHolder extends RecyclerView.ViewHolder{
        ImageView avatar;
        TextView nameText;
        TextView timeText;
        ImageView vipIcon;
        LinearLayout container;
        TextView titleText;
        TextView contentText,replyLabel,replyContent;
        TextView replyButton;
        View  replyDivider;
        View divider;
        TextView repliedText;
        public MessageViewHolder(@NonNull View itemView) {
            super(itemView);
            this.avatar = itemView.findViewById(R.id.img_avatar);
            this.nameText = itemView.findViewById(R.id.tv_name);
            this.timeText = itemView.findViewById(R.id.tv_time);
            this.vipIcon = itemView.findViewById(R.id.iv_vip);
            this.container = itemView.findViewById(R.id.ll);
            this.titleText = itemView.findViewById(R.id.tv);
            this.contentText = itemView.findViewById(R.id.tv_content);
            this.replyLabel = itemView.findViewById(R.id.tv_replays);
            this.replyContent = itemView.findViewById(R.id.tv_replays_content);
            this.replyButton = itemView.findViewById(R.id.tv_huifu);
            this.replyDivider = itemView.findViewById(R.id.view2);
            this.divider = itemView.findViewById(R.id.view1);
            this.repliedText = itemView.findViewById(R.id.tv_huifus);
            this.emptyView = itemView.findViewById(R.id.emptyTipView);
            this.rootLayout = itemView.findViewById(R.id.rls);
        }
        EmptyTipView emptyView;
        RelativeLayout rootLayout;
    }
    public interface OnMessageReplyListener{
        void onReplyClicked(NewMessage message);
    }
}
