/*
 * Shows award categories as a vertical list in which each row holds a category title and a nested
 * horizontal list of that category's awards. setData fills two parallel lists, the titles and the
 * award groups. onBindViewHolder pairs the title and group at the same index and builds a fresh
 * TeamAwardAdapter for each row, passing true only for the first row. Every nested list gets a
 * DividerDecoration when its holder is created; the decoration pads each award and draws short
 * colored lines in the gaps on either side. A TeamAwardItemListener built with this adapter and
 * the row position is set on each nested adapter.
 */
package com.jalrodex.moku.Adapter;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jalrodex.moku.R;
import com.jalrodex.moku.Utils.ScreenUtils;
import com.jalrodex.moku.bean.TeamAwardBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 奖项/荣誉 列表
 */
public class TeamAwardListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context context;
    /**
     * Parallel to classifyTitles: index i holds the awards of the category titled
     * classifyTitles[i].
     */
    private List<List<TeamAwardBean>> awardGroups = new ArrayList<>();
    private List<String> classifyTitles = new ArrayList<>();
    /**
     * Package-visible, and null until setOnAwardClickListener is called.
     */
    OnAwardClickListener listener;

    public interface OnAwardClickListener {
        void onAwardClick(TeamAwardBean team, int section, int position);
    }

    public TeamAwardListAdapter(Context mContext) {
        this.context = mContext;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View classifyItem = LayoutInflater.from(context).inflate(R.layout.item_team_award_list, parent, false);
        AwardClassifyViewHolder viewHolder = new AwardClassifyViewHolder(classifyItem);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        AwardClassifyViewHolder classifyViewHolder = (AwardClassifyViewHolder) holder;
        // The row count comes from classifyTitles, so awardGroups needs at least as many entries
        // or this get throws.
        List<TeamAwardBean> awards = awardGroups.get(position);
        classifyViewHolder.classifyView.setText(classifyTitles.get(position));
        TeamAwardAdapter awardAdapter;
        // Only the first category row passes true to its nested adapter.
        if (position == 0) {
            awardAdapter = new TeamAwardAdapter(context, awards, true);
        } else {
            awardAdapter = new TeamAwardAdapter(context, awards, false);
        }
        // A new nested adapter is built on every bind, so a recycled row never keeps the awards of
        // the row it showed before.
        classifyViewHolder.awardList.setAdapter(awardAdapter);
        awardAdapter.setListener(new TeamAwardItemListener(this, position));
    }


    @Override
    public int getItemCount() {
        return classifyTitles.size();
    }

    /**
     * 奖项 分类 ViewHolder
     */
    private class AwardClassifyViewHolder extends RecyclerView.ViewHolder {
        TextView classifyView;
        RecyclerView awardList;

        public AwardClassifyViewHolder(View itemView) {
            super(itemView);
            classifyView = itemView.findViewById(R.id.tv_award_classify);
            awardList = itemView.findViewById(R.id.rl_award_list);
            LinearLayoutManager layoutManager = new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false);
            awardList.setLayoutManager(layoutManager);
            // The decoration is added once per holder rather than on each bind, so rebinding a
            // recycled row does not stack more decorations.
            awardList.addItemDecoration(new DividerDecoration(ScreenUtils.dp2px(context, 10)));
        }
    }

    /**
     * 更新 数据
     */
    public void setData(List<String> classifies, List<List<TeamAwardBean>> awards) {
        // Both lists are cleared and refilled rather than replaced, so later changes to the
        // caller's lists do not reach the adapter until setData is called again.
        classifyTitles.clear();
        awardGroups.clear();
        classifyTitles.addAll(classifies);
        awardGroups.addAll(awards);
        notifyDataSetChanged();
    }

    /**
     * recyclerview 奖项 分割线
     */
    private class DividerDecoration extends RecyclerView.ItemDecoration {
        /**
         * Pixel gap, 10dp as passed by the holder, put on the left, right and bottom of each award
         * and also used as the length of each drawn line.
         */
        private int spacing;
        private Paint paint;

        DividerDecoration(int spacing) {
            this.spacing = spacing;
            paint = new Paint();
            paint.setColor(ContextCompat.getColor(context, R.color.tv_vip_color));
            paint.setStrokeWidth(ScreenUtils.dp2px(context, 3));
        }

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            super.getItemOffsets(outRect, view, parent, state);
            // No top offset is set, so awards get space only on the left, right and bottom.
            outRect.left = spacing;
            outRect.right = spacing;
            outRect.bottom = spacing;
        }

        @Override
        public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
            super.onDraw(c, parent, state);
            int childCount = parent.getChildCount();
            for (int i = 0; i < childCount; i++) {
                View view = parent.getChildAt(i);
                float left = view.getLeft();
                float top = view.getTop();
                float right = view.getRight();
                // Extending the bottom by the gap puts y at the middle of the item plus its bottom
                // gap: with top 0, bottom 100 and spacing 30, bottom becomes 130 and y is 130 - 65
                // = 65.
                float bottom = view.getBottom() + spacing;
                float y = bottom - (bottom - top) / 2;
                // Two horizontal segments, each spacing long: one in the gap left of the item and
                // one in the gap right of it.
                c.drawLine(left - spacing, y, left, y, paint);
                c.drawLine(right, y, right + spacing, y, paint);
            }
        }
    }

    public void setOnAwardClickListener(OnAwardClickListener listener) {
        this.listener = listener;
    }
}
