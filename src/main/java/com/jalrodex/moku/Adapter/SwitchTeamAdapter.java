/*
 * Lists teams to switch between, showing each team's logo, name, updates not yet seen, activity
 * score and a push on/off icon. Push state lives in pushStates keyed by team id: setTeams marks
 * each listed team off, loadPushStates turns on the ids stored in UserTags, and savePushStates
 * writes the enabled ids back as one tag string. Taps on the push icon go to
 * SwitchTeamClickListener and taps on the content area go to SwitchTeamConfirmListener, both built
 * with this adapter.
 */
package com.jalrodex.moku.Adapter;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.jalrodex.moku.R;
import com.jalrodex.moku.Utils.GuideViewHelper;
import com.jalrodex.moku.Utils.ImageLoaderManager;
import com.jalrodex.moku.Utils.ScreenUtils;
import com.jalrodex.moku.Utils.SharedPrefsUtils;
import com.jalrodex.moku.Utils.TeamUpdateCountHelper;
import com.jalrodex.moku.Utils.UserTags;
import com.jalrodex.moku.bean.SwitchTeamBean;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class SwitchTeamAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private List<SwitchTeamBean> teams = new ArrayList<>();
    Context context;
    private DecimalFormat formatter;
    /**
     * Team id to push-on flag; a bound team's id must have an entry, since updatePushIcon unboxes
     * the value and null would throw.
     */
    Map<String, Boolean> pushStates = new HashMap<>();
    private int guideShowCount;

    public SwitchTeamAdapter(Context context) {
        this.context = context;
        // Two fixed decimals, e.g. 3.14159 shows as 3.14 and 2 as 2.00.
        formatter = new DecimalFormat("0.00");
    }

    /**
     * Stored ids are set true even when they are not in the current team list, so they are written
     * back by savePushStates.
     */
    private void loadPushStates() {
        List<String> list = UserTags.getGroupIds(context);
        for (String s : list) {
            pushStates.put(s,true);
        }
    }

    /**
     * Joins each enabled id as GROUP<id> followed by "-" and drops the last dash, e.g. ids 3 and 7
     * give "GROUP3-GROUP7"; with none enabled an empty string is saved. HashMap iteration decides
     * the order of ids in the string.
     */
    final void savePushStates() {
        Set<String> strings = pushStates.keySet();
        StringBuilder builder = new StringBuilder();
        for (String key : strings) {
            Boolean b = pushStates.get(key);
            if (b) {
                builder.append("GROUP" + key + "-");
            }
        }
        String string = builder.toString();
        if (!TextUtils.isEmpty(string)) {
            string = string.substring(0, string.length() - 1);
        }
        UserTags.setUserTag(context, UserTags.groupTag, string);
    }

    @Override
    public int getItemCount() {
        return teams.size();
    }

    @Override
    public void onBindViewHolder( RecyclerView.ViewHolder viewHolder, int position) {
        TeamViewHolder holder = (TeamViewHolder) viewHolder;
        SwitchTeamBean bean = teams.get(position);
        updatePushIcon(holder, bean);
        ImageLoaderManager.loadRoundedAvatar(context, holder.logo, "http://cdn.example/" + bean.imgURL, ScreenUtils.dp2px(context, 5.0F));
        holder.teamName.setText(bean.groupname);
        // The helper's count acts as the number already seen: a stored 0 shows 0, otherwise updNum
        // minus it, e.g. 12 with 9 stored shows +3, and a stored count at or above updNum shows 0.
        int updateCount = TeamUpdateCountHelper.getUpdateCount(bean.id);
        if (updateCount == 0) {
            holder.teamState.setText("更新:0");
        } else {
            int i1 = bean.updNum - updateCount;
            if (i1 <= 0) {
                holder.teamState.setText("更新:0");
            } else {
                holder.teamState.setText("更新:+" + i1);
            }
        }
        // Team id "1" hides the activity score; INVISIBLE keeps its space in the layout.
        if ("1".equals(bean.id)) {
            holder.teamVitality.setVisibility(View.INVISIBLE);
        } else {
            holder.teamVitality.setVisibility(View.VISIBLE);
            double active = bean.active;
            holder.teamVitality.setText("活跃度:"+ formatter.format(active));
        }
        // New listeners per bind, so each one holds the bean, holder and position currently bound.
        holder.pushToggle.setOnClickListener(new SwitchTeamClickListener(this, bean, holder, position));
        holder.contentLayout.setOnClickListener(new SwitchTeamConfirmListener(this, bean));

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder( ViewGroup parent, int viewType) {
        View view = View.inflate(context, R.layout.item_switch_team, null);
        return new TeamViewHolder(view);
    }

    class TeamViewHolder extends RecyclerView.ViewHolder{
        ImageView logo;
        ImageView pushToggle;
        TextView teamName;
        TextView teamState;
        TextView teamVitality;
        View contentLayout;
        View pushLayout;

        TeamViewHolder(View itemView) {
            super(itemView);
            logo = itemView.findViewById(R.id.iv_team_logo);
            pushToggle = itemView.findViewById(R.id.iv_close_push);
            teamName = itemView.findViewById(R.id.tv_team_name);
            teamState = itemView.findViewById(R.id.tv_team_state);
            teamVitality = itemView.findViewById(R.id.tv_team_vitality);
            contentLayout = itemView.findViewById(R.id.ll_team_content);
            pushLayout = itemView.findViewById(R.id.ll_push);
        }
    }

    /**
     * Resetting every listed team to false before loadPushStates lets the stored tag decide which
     * are on; ids from earlier lists stay in the map.
     */
    public void setTeams(List<SwitchTeamBean> list) {
        teams.clear();
        teams.addAll(list);
        for (int i = 0; i < teams.size(); i++) {
            pushStates.put(teams.get(i).id,false);
        }
        loadPushStates();
        notifyDataSetChanged();
    }

    final void updatePushIcon(TeamViewHolder holder, SwitchTeamBean bean) {
        Boolean aBoolean = pushStates.get(bean.id);
        if (aBoolean) {
            holder.pushToggle.setImageResource(R.drawable.icon_push_open);
        } else {
            holder.pushToggle.setImageResource(R.drawable.icon_push_close);
        }
    }

    /**
     * Counts each call before checking the "is_first_show_switch_team_guide" flag and returns if
     * it is set; otherwise pairs each guide caption with its anchor view and height for
     * GuideViewHelper. The context must be an Activity.
     */
    private void showPushGuide(View pushLayout, int landScapeHeight, View contentLayout, int portHeight) {
        guideShowCount++;

        boolean isShow = SharedPrefsUtils.getBoolean2(context, "cloud_show_guide", "is_first_show_switch_team_guide", false);
        if (isShow) {
            return;
        }
        Map<String, Map<View, Integer>> map = new HashMap<>();

        Map<View, Integer> pushGuideMap = new HashMap<>();
        pushGuideMap.put(pushLayout, landScapeHeight);
        map.put("团队素材更新量", pushGuideMap);

        Map<View, Integer> contentGuideMap = new HashMap<>();
        contentGuideMap.put(contentLayout, portHeight);
        map.put("点击可以开启或\n关闭该团队的推送消息", contentGuideMap);

        GuideViewHelper helper = new GuideViewHelper();
        helper.attachAnchors(map, (Activity) context);
        helper.showTeamMaterialCountGuide();
    }

}
