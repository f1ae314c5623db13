/*
 * Renders three post lists as one continuous list: headlines first, then stickies, then
 * special-follow posts. The first row of each section shows that section's title label. setTopData
 * replaces the first two sections and redraws everything, while appendSpecialFollows loads the
 * third section page by page and inserts only the new range after page one. Binding maps a flat
 * position back to its section and index, shows or hides the avatar, VIP badge and divider, and
 * attaches a click listener carrying the post.
 */
package com.jalrodex.moku.Adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.jalrodex.moku.R;
import com.jalrodex.moku.Utils.ImageLoaderManager;
import com.jalrodex.moku.Utils.ScreenUtils;
import com.jalrodex.moku.bean.ChoicenessFirstBean;

import java.util.ArrayList;
import java.util.List;

public class ChoicenessAdapter extends RecyclerView.Adapter {
    Context context;
    /**
     * The adapter keeps its own three lists and copies elements into them only through setTopData
     * and appendSpecialFollows.
     */
    private List<ChoicenessFirstBean.PostingBean> headlines = new ArrayList();
    private List<ChoicenessFirstBean.PostingBean> specialFollows = new ArrayList();
    private List<ChoicenessFirstBean.PostingBean> stickies = new ArrayList();

    private class ChoicenessViewHolder extends RecyclerView.ViewHolder {
        TextView classifyTitle;
        TextView comment;
        TextView content;
        View divider;
        ImageView icon;
        View itemView;
        TextView nickName;
        TextView title;

        ChoicenessViewHolder(View itemView) {
            super(itemView);
            this.classifyTitle = itemView.findViewById(R.id.tv_classify_title);
            this.divider = itemView.findViewById(R.id.view_line);
            // This field hides RecyclerView.ViewHolder.itemView. It holds the rl_item child, which
            // receives the click listener.
            this.itemView = itemView.findViewById(R.id.rl_item);
            this.icon = itemView.findViewById(R.id.iv_icon);
            this.title = itemView.findViewById(R.id.tv_title);
            this.content = itemView.findViewById(R.id.tv_content);
            this.nickName = itemView.findViewById(R.id.tv_nick_name);
            this.comment = itemView.findViewById(R.id.tv_pinlun);
        }
    }

    public ChoicenessAdapter(Context context) {
        this.context = context;
    }

    public int getItemCount() {
        return this.headlines.size() + this.stickies.size() + this.specialFollows.size();
    }

    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ChoicenessViewHolder vh = (ChoicenessViewHolder) holder;
        ChoicenessFirstBean.PostingBean data;
        if (position < this.headlines.size()) {
            data = this.headlines.get(position);
            if (position == 0) {
                vh.classifyTitle.setVisibility(View.VISIBLE);
                vh.classifyTitle.setText("社区头条");
            } else {
                vh.classifyTitle.setVisibility(View.GONE);
            }
            // The divider shows only under the last headline, and only when more rows follow it.
            // Example: with 3 headlines and 5 rows, position 2 shows it; with 3 headlines and 3
            // rows it stays hidden.
            if (position != this.headlines.size() - 1 || position == getItemCount() - 1) {
                vh.divider.setVisibility(View.GONE);
            } else {
                vh.divider.setVisibility(View.VISIBLE);
            }
        } else if (position < this.headlines.size() + this.stickies.size()) {
            data = this.stickies.get(position - this.headlines.size());
            if (position == this.headlines.size()) {
                vh.classifyTitle.setVisibility(View.VISIBLE);
                vh.classifyTitle.setText("社区置顶");
            } else {
                vh.classifyTitle.setVisibility(View.GONE);
            }
            if (position == (this.headlines.size() + this.stickies.size()) - 1) {
                vh.divider.setVisibility(View.VISIBLE);
            } else {
                vh.divider.setVisibility(View.GONE);
            }
        } else {
            // Offsets past both earlier sections: with 2 headlines and 1 sticky, position 5 reads
            // specialFollows index 2.
            data = this.specialFollows.get((position - this.headlines.size()) - this.stickies.size());
            if (position == this.headlines.size() + this.stickies.size()) {
                vh.classifyTitle.setVisibility(View.VISIBLE);
                vh.classifyTitle.setText("特别关注");
            } else {
                vh.classifyTitle.setVisibility(View.GONE);
            }
            vh.divider.setVisibility(View.GONE);
        }
        if (data.headImg == null) {
            vh.icon.setVisibility(View.GONE);
        } else {
            vh.icon.setVisibility(View.VISIBLE);
            ImageLoaderManager.loadPlaceholder(this.context, "http://static.example/" + data.headImg, vh.icon, 0);
        }
        if (data.ifVip) {
            Drawable drawable = ContextCompat.getDrawable(this.context, R.drawable.huiyuan);
            // setCompoundDrawables draws with the drawable's current bounds, so they are set here
            // explicitly. Without them the badge would not appear.
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            vh.nickName.setCompoundDrawables(drawable, null, null, null);
            vh.nickName.setCompoundDrawablePadding(ScreenUtils.dpToPx(this.context, 5.0f));
        } else {
            // Holders are recycled, so the badge is cleared for non-VIP rows; otherwise a previous
            // VIP row's badge would remain.
            vh.nickName.setCompoundDrawables(null, null, null, null);
        }
        vh.nickName.setText(data.nickName);
        vh.nickName.setTextColor(ContextCompat.getColor(this.context, data.ifVip ? R.color.moku_color_yellow : R.color.text_color_8F));
        vh.title.setText(data.title);
        vh.content.setText(data.postdesc);
        vh.comment.setText(data.comment + "评论");
        vh.itemView.setOnClickListener(new ChoicenessItemClickListener(this, data));
    }

    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ChoicenessViewHolder(View.inflate(this.context, R.layout.item_choiceness_layout, null));
    }

    public void setTopData(List<ChoicenessFirstBean.PostingBean> headlines, List<ChoicenessFirstBean.PostingBean> stickies) {
        this.headlines.clear();
        this.stickies.clear();
        this.headlines.addAll(headlines);
        this.stickies.addAll(stickies);
        notifyDataSetChanged();
    }

    public void appendSpecialFollows(List<ChoicenessFirstBean.PostingBean> specialFollows, int nextPage) {
        // Page 1 means a fresh load: old follows are dropped and the whole list is redrawn.
        if (nextPage == 1) {
            this.specialFollows.clear();
        }
        int oldCount = this.specialFollows.size();
        if (specialFollows != null) {
            this.specialFollows.addAll(specialFollows);
        }
        if (nextPage == 1) {
            notifyDataSetChanged();
        } else {
            // Only the new rows are announced. Example: 2 headlines, 1 sticky, 10 old follows and
            // 10 new ones give an insert of 10 items at position 13. A null page inserts zero
            // items.
            notifyItemRangeInserted(this.headlines.size() + this.stickies.size() + oldCount,
                    this.specialFollows.size() - oldCount);
        }
    }
}
