/*
 * Shows a team's award tasks as RecyclerView rows with a description, progress text and bar, a
 * claim button and an overlay. Each row takes one of three looks: not activated, activated but
 * unclaimed, or already claimed. Only an activated, unclaimed row whose Schedule has reached quota
 * gets an AwardClickListener on its button, built with the award and its position. The award list
 * is copied at construction. showGuide anchors a first-time guide to a row's progress bar and
 * claim button, guarded by a flag read from shared preferences.
 */
package com.jalrodex.moku.Adapter;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.jalrodex.moku.R;
import com.jalrodex.moku.Utils.GuideViewHelper;
import com.jalrodex.moku.Utils.SharedPrefsUtils;
import com.jalrodex.moku.bean.TeamAwardBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

class TeamAwardAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private List<TeamAwardBean> awards = new ArrayList<>();
    private Context context;
    private boolean isDetail;

    private final boolean isFirstShowGuide;// 是否第一次展示引导图

    private int clickCount;
    OnAwardClickListener listener;

    TeamAwardAdapter(Context context, List<TeamAwardBean> awards, boolean isDetail) {
        this.context = context;
        // Copies the awards into the adapter's own list, so later edits to the caller's list do
        // not reach this adapter.
        this.awards.clear();
        this.awards.addAll(awards);
        this.isDetail = isDetail;
        // Read once here; when nothing is stored under that key, the default false applies and the
        // guide is not skipped.
        isFirstShowGuide = SharedPrefsUtils.getBoolean(context, "cloud_show_guide", "is_first_show_award_guide", false);
    }

    @Override
    public int getItemCount() {
        return awards.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        AwardViewHolder awardViewHolder = (AwardViewHolder) holder;
        TeamAwardBean teamAward = awards.get(position);
        awardViewHolder.tvCondition.setText(teamAward.taskdesc);
        // Schedule is truncated to a whole number before it is shown against quota.
        awardViewHolder.tvProgress.setText((int) teamAward.Schedule + "/" + teamAward.quota);
        // Clearing the listener first stops a recycled holder from keeping a claim action that
        // belonged to another row.
        awardViewHolder.btnGet.setOnClickListener(null);
        // Avtivation 1 marks an active task; any other value gets the not-activated look in the
        // else branch.
        if (teamAward.Avtivation == 1) {
            if (teamAward.CarryOut == 1) {// 奖励已经获取
                awardViewHolder.rlCover.setVisibility(View.VISIBLE);
                awardViewHolder.ivCover.setVisibility(View.VISIBLE);
                awardViewHolder.viewCover.setVisibility(View.VISIBLE);
                awardViewHolder.ivCover.setImageResource(R.drawable.icon_award_get);// 已获取
                awardViewHolder.btnGet.setBackground(ContextCompat.getDrawable(context, R.drawable.shape_award_get_blue));// 蓝色背景
                awardViewHolder.tvProgress.setTextColor(ContextCompat.getColor(context, R.color.white));
                awardViewHolder.pbProgress.setProgress(100);
            } else {// 奖励未获取
                awardViewHolder.rlCover.setVisibility(View.GONE);
                awardViewHolder.ivCover.setVisibility(View.GONE);// 不显示覆盖标签
                awardViewHolder.viewCover.setVisibility(View.GONE);
                awardViewHolder.btnGet.setText("确认领取");
                awardViewHolder.tvProgress.setTextColor(ContextCompat.getColor(context, R.color.text_gray_color));
                // Below quota, the button stays gray with no listener and the bar shows the
                // completed share of quota. At or above quota, the bar is full and the button
                // becomes claimable.
                if (teamAward.Schedule < teamAward.quota) {// 未达到条件
                    awardViewHolder.btnGet.setBackground(ContextCompat.getDrawable(context, R.drawable.shape_award_get_gray));// 灰色背景
                    awardViewHolder.pbProgress.setProgress((int) (teamAward.Schedule / teamAward.quota * 100));
                } else {
                    awardViewHolder.pbProgress.setProgress(100);
                    awardViewHolder.btnGet.setOnClickListener(new AwardClickListener(this, teamAward, position));
                }
            }
        } else {
            // Inactive rows show the overlay with the not-activated icon and an empty bar, and
            // never get a click listener.
            awardViewHolder.rlCover.setVisibility(View.VISIBLE);
            awardViewHolder.ivCover.setVisibility(View.VISIBLE);
            awardViewHolder.viewCover.setVisibility(View.VISIBLE);
            awardViewHolder.ivCover.setImageResource(R.drawable.icon_award_nonactivated);// 未激活
            awardViewHolder.btnGet.setText("未达到条件");
            awardViewHolder.btnGet.setBackground(ContextCompat.getDrawable(context, R.drawable.shape_award_get_blue));
            awardViewHolder.tvProgress.setTextColor(ContextCompat.getColor(context, R.color.text_gray_color));
            awardViewHolder.pbProgress.setProgress(0);
        }

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Every row uses the same detail layout, and viewType is not consulted.
        View view = LayoutInflater.from(context).inflate(R.layout.item_team_award_detail, parent, false);
        return new AwardViewHolder(view);
    }

    public void setListener(OnAwardClickListener listener) {
        this.listener = listener;
    }

    private class AwardViewHolder extends RecyclerView.ViewHolder {
        TextView tvCondition;
        ProgressBar pbProgress;
        TextView tvProgress;
        View rlCover;// 覆盖区域布局
        ImageView ivCover;// 覆盖区域图标
        TextView btnGet;
        View viewCover;
        AwardViewHolder(View itemView) {
            super(itemView);
            tvCondition = itemView.findViewById(R.id.tv_award_condition);
            pbProgress = itemView.findViewById(R.id.pb_award_progress);
            tvProgress = itemView.findViewById(R.id.tv_progress);
            rlCover = itemView.findViewById(R.id.rl_cover);
            ivCover = itemView.findViewById(R.id.iv_cover_pic);
            btnGet = itemView.findViewById(R.id.btn_get);
            viewCover = itemView.findViewById(R.id.view_cover);
        }
    }

    interface OnAwardClickListener {
        void onAwardClick(TeamAwardBean award, int position);
    }

    private void showGuide(ProgressBar pbProgress, TextView btnGet) {
        // clickCount grows on every call, even when the guide is skipped because isFirstShowGuide
        // is true.
        clickCount++;
        if (isFirstShowGuide) {
            return;
        }
        // Each guide caption maps to its anchor view and that view's id; the context must be an
        // Activity for the cast below to succeed.
        Map<String, Map<View, Integer>> mGuideMessage = new HashMap<>();
        Map<View, Integer> progressPosition = new HashMap<>();
        progressPosition.put(pbProgress, R.id.pb_award_progress);
        mGuideMessage.put("此处为任务完成进度", progressPosition);
        Map<View, Integer> getPosition = new HashMap<>();
        getPosition.put(btnGet, R.id.btn_get);
        mGuideMessage.put("任务完成可点击确认领取", getPosition);
        GuideViewHelper guideViewHelper = new GuideViewHelper();
        guideViewHelper.attachAnchors(mGuideMessage, (Activity) context);
        guideViewHelper.showTaskProgressGuide();
    }
}
