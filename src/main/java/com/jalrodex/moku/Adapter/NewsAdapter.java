/*
 * Lists ComNewestBean posts in a RecyclerView, one newest_item row per post. setNews copies the
 * given items into the adapter's own list. Binding reads that list by position to fill the avatar,
 * VIP styling, title, description, author and comment count, and attaches a NewsItemClickListener
 * built from this adapter and the row position.
 */
package com.jalrodex.moku.Adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.jalrodex.moku.R;
import com.jalrodex.moku.Utils.ImageLoaderManager;
import com.jalrodex.moku.bean.ComNewestBean;

import java.util.ArrayList;
import java.util.List;

public class NewsAdapter extends RecyclerView.Adapter {
    /**
     * Owned by the adapter: setNews clears and refills this same list object rather than keeping
     * the caller's list.
     */
    List<ComNewestBean> newsList =new ArrayList<>();
    final Context context;
    private OnItemClickListener itemClickListener;

    public NewsAdapter(Context context) {
        this.context = context;
    }

    @Override
    public int getItemCount() {
        if (newsList == null) {
            return 0;
        } else {
            return newsList.size();
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        NewsViewHolder newsViewHolder = (NewsViewHolder) holder;
        // The listener keeps the position from bind time, so it refers to whatever item was at
        // that index when the row was last bound.
        newsViewHolder.container.setOnClickListener(new NewsItemClickListener(this,position));
        // A null head image hides the avatar. Any other value, an empty string included, is
        // appended to the media prefix and loaded.
        if (newsList.get(position).getHeadImg()==null){
            newsViewHolder.avatarView.setVisibility(View.GONE);
        }else {
            newsViewHolder.avatarView.setVisibility(View.VISIBLE);
            String url="http://media.example/"+newsList.get(position).getHeadImg();
            ImageLoaderManager.loadPlaceholder(context, url,newsViewHolder.avatarView,0);
        }
        // VIP posts show the badge and switch the name colour, and non-VIP posts reset both. Both
        // branches are needed because rows are recycled between posts.
        if (newsList.get(position).isIfVip()){
            newsViewHolder.vipIcon.setVisibility(View.VISIBLE);
            newsViewHolder.nameView.setTextColor(Color.parseColor("#FDD000"));
        }else {
            newsViewHolder.vipIcon.setVisibility(View.GONE);
            newsViewHolder.nameView.setTextColor(Color.parseColor("#8A8A8A"));
        }
        newsViewHolder.titleView.setText(newsList.get(position).getTitle());
        newsViewHolder.contentView.setText(newsList.get(position).getPostdesc());
        newsViewHolder.nameView.setText(newsList.get(position).nickName);
        newsViewHolder.commentView.setText(newsList.get(position).getComment()+"评论");
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflated without a parent, so the root layout params from the XML are not applied.
        View view = View.inflate(context, R.layout.newest_item, null);
        return new NewsViewHolder(view);
    }

    /**
     * Does not notify, so the caller has to refresh the RecyclerView before the new items appear.
     * A null data list throws from addAll.
     */
    public void setNews(List<ComNewestBean> data) {
        this.newsList.clear();
        this.newsList.addAll(data);
    }
    private class NewsViewHolder extends RecyclerView.ViewHolder {
        LinearLayout container;
        ImageView avatarView;
        ImageView vipIcon;
        TextView titleView;
        TextView contentView;
        TextView nameView;
        TextView commentView;

        public NewsViewHolder(@NonNull View itemView) {
            super(itemView);
            container = itemView.findViewById(R.id.ll);
            avatarView = itemView.findViewById(R.id.iv_icon);
            titleView = itemView.findViewById(R.id.tv_title);
            contentView = itemView.findViewById(R.id.tv_content);
            nameView = itemView.findViewById(R.id.tv_name);
            commentView = itemView.findViewById(R.id.tv_pinlun);
            vipIcon = itemView.findViewById(R.id.iv_vip);
        }
    }
    /**
     * Callback type for row clicks; setOnItemClickListener stores one instance in
     * itemClickListener.
     */
    public interface OnItemClickListener{
        void onItemClick(int position);
    }
    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        itemClickListener = onItemClickListener;
    }

}
