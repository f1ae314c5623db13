/*
 * Holds wiki comments for a RecyclerView and binds each one to a row showing an avatar, a VIP
 * border and badge, a nickname, a relative or formatted time, and the text. updateComments is the
 * only way data enters; type 1 replaces the list and redraws everything, while any other type
 * appends a page and signals only the inserted range. onCreateViewHolder always builds a
 * CommentViewHolder, which onBindViewHolder depends on when it casts. Times from today are shown
 * as minutes or hours ago, and older times as a formatted date.
 */
package com.jalrodex.moku.Adapter;

import android.content.Context;
import android.text.format.DateUtils;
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
import com.jalrodex.moku.Utils.ScreenUtils;
import com.jalrodex.moku.bean.WikiItemCommentBean;

import java.util.ArrayList;
import java.util.List;

public class WikiItemCommentAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context context;
    /**
     * The adapter owns this list; updateComments copies the incoming items into it instead of
     * keeping the caller's list.
     */
    private List<WikiItemCommentBean> comments = new ArrayList<>();

    public WikiItemCommentAdapter(Context context) {
        this.context = context;
    }

    public void updateComments(List<WikiItemCommentBean> comments, int type) {
        // The size is taken before appending so the insert notice starts at the old end, e.g. 20
        // comments plus a page of 10 reports 10 items inserted at position 20.
        int itemCount = this.comments.size();
        // type 1 replaces the list, anything else appends a page
        if (type == 1){
            this.comments.clear();
            this.comments.addAll(comments);
            notifyDataSetChanged();
        }else {
            this.comments.addAll(comments);
            notifyItemRangeInserted(itemCount,comments.size());
        }
    }

    @Override
    public int getItemCount() {
        return comments.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        WikiItemCommentBean commentBean = comments.get(position);
        // The cast holds because onCreateViewHolder returns a CommentViewHolder for every
        // viewType.
        CommentViewHolder commentHolder = (CommentViewHolder) holder;
        // Both branches set visibility because a recycled holder keeps the VIP state of the
        // comment it last showed.
        if (commentBean.isvip){
            commentHolder.iconBorder.setVisibility(View.VISIBLE);
            commentHolder.membersIcon.setVisibility(View.VISIBLE);
        }else {
            commentHolder.iconBorder.setVisibility(View.GONE);
            commentHolder.membersIcon.setVisibility(View.GONE);
        }
        ImageLoaderManager.loadRoundedAvatar(context, commentHolder.icon, "http://cdn.example/"+ commentBean.headimg, ScreenUtils.dpToPx(context, 5.0F));
        commentHolder.nameView.setText(commentBean.nickname);
        // gmtCreate is treated as epoch milliseconds, which is what DateUtils.isToday expects.
        long dateTime = commentBean.gmtCreate;
        if (DateUtils.isToday(dateTime)) {
            long currentTimeMillis = System.currentTimeMillis();
            // Elapsed whole minutes, e.g. 150,000 ms gives 2 and the minutes label, while
            // 3,900,000 ms gives 65 minutes, shown as 65 / 60 = 1 hour.
            long time = (currentTimeMillis - dateTime)/1000/60;
            if (time < 60) {
                // Under one full minute the just-now label is shown instead of "0".
                if (time < 1) {
                    commentHolder.timeView.setText("刚刚");
                } else {
                    commentHolder.timeView.setText(String.valueOf(time).concat("分钟前"));
                }
            } else {
                commentHolder.timeView.setText(String.valueOf(time/60).concat("小时前"));
            }
        } else {
            // Comments from earlier days are shown as a date from DateFormatUtils.formatIsoDate
            // instead of a relative time.
            commentHolder.timeView.setText(String.valueOf(DateFormatUtils.formatIsoDate(dateTime)));
        }
        commentHolder.contentView.setText(commentBean.content);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View contentView = View.inflate(context, R.layout.item_wikiteam_detail_comment_content, null);
        CommentViewHolder holder = new CommentViewHolder(contentView);
        return holder;
    }

    /**
     * Looks up every view of the comment layout once per inflated row, so binding does not repeat
     * findViewById.
     */
    private class CommentViewHolder extends RecyclerView.ViewHolder {
        ImageView icon,iconBorder,membersIcon;
        TextView nameView,assentCountView,timeView,contentView;
        LinearLayout otherCommentLayout,firstCommentLayout,secondCommentLayout,thirdCommentLayout;
        TextView firstNameView,secondNameView,thirdNameView;
        TextView firstContentView,secondContentView,thirdContentView;
        TextView moreCommentView,loadingMoreView;

        CommentViewHolder(View view) {
            super(view);
            icon = view.findViewById(R.id.iv_comment_icon);
            iconBorder = view.findViewById(R.id.iv_comment_icon_border);
            membersIcon = view.findViewById(R.id.iv_comment_icon_members);
            nameView = view.findViewById(R.id.tv_comment_name);
            assentCountView = view.findViewById(R.id.tv_comment_assent_count);
            timeView = view.findViewById(R.id.tv_comment_time);
            contentView = view.findViewById(R.id.tv_comment_content);

            otherCommentLayout = view.findViewById(R.id.ll_other_comment);
            firstCommentLayout = view.findViewById(R.id.ll_comment_first);
            secondCommentLayout = view.findViewById(R.id.ll_comment_second);
            thirdCommentLayout = view.findViewById(R.id.ll_comment_third);

            firstNameView = view.findViewById(R.id.tv_first_name);
            secondNameView = view.findViewById(R.id.tv_second_name);
            thirdNameView = view.findViewById(R.id.tv_third_name);

            firstContentView = view.findViewById(R.id.tv_first_content);
            secondContentView = view.findViewById(R.id.tv_second_content);
            thirdContentView = view.findViewById(R.id.tv_third_content);

            moreCommentView = view.findViewById(R.id.tv_more_comment);
            loadingMoreView = view.findViewById(R.id.tv_loading_more);
        }
    }
}
