/*
 * Binds a list of posts to RecyclerView rows, each showing a title, a description, comment and
 * praise counts, a creation time and an optional image. The adapter keeps the list reference
 * passed to its constructor, so rebound rows read that same list. Posts from today show their
 * creation time as relative minutes or hours, and older posts show a formatted date. Each row's
 * click goes to a PersonalPostClickListener, which receives this adapter and the row's position.
 */
package com.jalrodex.moku.Adapter;

import android.content.Context;
import android.text.format.DateUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.jalrodex.moku.R;
import com.jalrodex.moku.Utils.DateFormatUtils;
import com.jalrodex.moku.Utils.ImageLoaderManager;
import com.jalrodex.moku.bean.PersonlCenterBean;

import java.util.List;

public class OtherPersonalCenterDetailAdapter  extends RecyclerView.Adapter {
    final Context context;
    final List<PersonlCenterBean.PostListBean> postList;
    public OtherPersonalCenterDetailAdapter(Context context, List<PersonlCenterBean.PostListBean> postList) {
        this.context = context;
        this.postList = postList;
    }
    @Override
    public int getItemCount() {
        // A null list yields zero rows instead of failing in size().
        if (postList == null)
            return 0;
        return postList.size();
    }
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.personal_center_details, null);
        return new DetailHolder(view);
    }
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder1, final int position) {
        final DetailHolder holder = (DetailHolder) holder1;
        holder.titleView.setText(postList.get(position).title);
        holder.contentView.setText(postList.get(position).postdesc);
        holder.replyView.setText(String.valueOf(postList.get(position).comment));
        holder.praiseView.setText(String.valueOf(postList.get(position).praise));
        // gmtCreate is in milliseconds. mtime is the same instant in seconds, which is the form
        // passed to the date formatter below.
        long gmtCreate = postList.get(position).gmtCreate;
        long mtime = gmtCreate / 1000;
        long now = System.currentTimeMillis();
        if (DateUtils.isToday(gmtCreate)) {// 判断是否发表于今天
            // Elapsed whole minutes, truncated. A post from 125 minutes ago gives 125, which is
            // not under 60, so the row shows 125 / 60 = 2 hours. A post from 40 seconds ago gives
            // 0 and shows the just-now text.
            long time = (now - gmtCreate) / 1000 / 60;
            if (time < 60) {
                if (time < 1) {
                    holder.timeView.setText("刚刚");
                } else {
                    holder.timeView.setText(time + "分钟前");
                }
            } else {
                holder.timeView.setText(time / 60 + "小时前");
            }
        } else {
            String time = DateFormatUtils.formatTimestampDate(String.valueOf(mtime));
            holder.timeView.setText(time);
        }
        // Visibility is set in both branches, so a reused holder never keeps the previous row's
        // icon state.
        if (postList.get(position).headImg == null) {
            holder.iconView.setVisibility(View.GONE);
        } else {
            holder.iconView.setVisibility(View.VISIBLE);
            ImageLoaderManager.loadRoundedImage(context, holder.iconView, "http://images.example/" + postList.get(position).headImg, 3);
        }
        // A new listener is made on every bind so that it carries this row's position.
        holder.itemLayout.setOnClickListener(new PersonalPostClickListener(this, position));
    }
    private class DetailHolder extends RecyclerView.ViewHolder {
        TextView titleView;
        TextView contentView;
        TextView timeView;
        TextView praiseView;
        TextView replyView;
        ImageView iconView;
        LinearLayout itemLayout;
        DetailHolder(View view) {
            super(view);
            titleView = view.findViewById(R.id.tv_title);
            contentView = view.findViewById(R.id.tv_content);
            timeView  = view.findViewById(R.id.tv_time);
            praiseView = view.findViewById(R.id.tv_zan);
            replyView = view.findViewById(R.id.tv_replay);
            iconView = view.findViewById(R.id.iv_icon);
            itemLayout = view.findViewById(R.id.ll);
        }
    }
}
