/*
 * Shows a team's task awards in a refreshable list and claims them. initData posts the group and
 * user as JSON under "data". TeamAwardTaskListResponseListener then ends both loading indicators
 * and passes the parsed list to showAwardList, which groups it into rows for TeamAwardListAdapter.
 * submitTask posts the same pair plus a task id to the claim endpoint, and showAwardResult
 * displays an outcome in a dialog.
 */
package com.jalrodex.moku.activity;

import android.app.AlertDialog;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.gson.Gson;
import com.jalrodex.moku.Adapter.TeamAwardListAdapter;
import com.jalrodex.moku.R;
import com.jalrodex.moku.Utils.AppConfig;
import com.jalrodex.moku.base.BaseActivity;
import com.jalrodex.moku.bean.TeamAwardBean;
import com.jalrodex.moku.network.NetWorkUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * 团队任务 of the team in extra "groupid": one row per task type, its levels side by side. Awards
 * are claimed only on page index 2 (extra "pageIndex"); elsewhere a tap shows the fail icon.
 */
public class TeamAwardActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener {
    /**
     * Package-private because TeamAwardTaskListResponseListener stops this spinner and toggles
     * tv_none directly.
     */
    SwipeRefreshLayout mRefresh;
    TextView tv_none;
    private TeamAwardListAdapter adapter;
    private String groupId;
    int pageIndex;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_team_award;
    }

    @Override
    protected void initData2() {
        super.initData2();
        titleBar.setVisibilities(true, true, true, true);
        titleBar.setTitle("团队任务");
        groupId = getIntent().getStringExtra("groupid");
        // Defaults to 0 when the extra is absent.
        pageIndex = getIntent().getIntExtra("pageIndex", 0);
        mRefresh = findViewById(R.id.srl_refresh);
        tv_none = findViewById(R.id.tv_none);
        RecyclerView recyclerView = findViewById(R.id.rv_award);
        mRefresh.setColorSchemeColors(ContextCompat.getColor(activity, R.color.colorBase));
        mRefresh.setOnRefreshListener(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        adapter = new TeamAwardListAdapter(activity);
        adapter.setOnAwardClickListener(new TeamAwardItemClickListener(this));
        recyclerView.setAdapter(adapter);
        // The first load runs here; a pull to refresh repeats the same request through onRefresh.
        initData();
    }

    @Override
    public void onRefresh() {
        initData();
    }

    final void initData() {
        // The task-list listener dismisses this dialog on both success and failure.
        showLoadingDialog();
        Map<String, String> params = new HashMap<>();
        params.put("group_id", groupId);
        params.put("user_id", String.valueOf(AppConfig.userInfo.getUserid()));
        Map<String, String> requestMap = new HashMap<>();
        requestMap.put("data", new Gson().toJson(params));
        new NetWorkUtils("https://api.teamcloud.example/cloud/group_Public_Api/getTeamTask.json", requestMap, this,
                new TeamAwardTaskListResponseListener(this)).doPostNetWorkRequest();
    }

    /**
     * Groups the tasks by type, in the order they came; each row is titled with its first task's
     * name.
     */
    final void showAwardList(List<TeamAwardBean> awards) {
        // LinkedHashMap keeps the order in which each type is first met: tasks a, b, c with types
        // 3, 1, 3 give rows [a, c] and [b], titled with a's and b's names.
        Map<Integer, List<TeamAwardBean>> groups = new LinkedHashMap<>();
        for (TeamAwardBean award : awards) {
            List<TeamAwardBean> group = groups.get(award.type);
            if (group == null) {
                group = new ArrayList<>();
                groups.put(award.type, group);
            }
            group.add(award);
        }
        List<String> titles = new ArrayList<>();
        for (List<TeamAwardBean> group : groups.values()) {
            // get(0) cannot fail, since every group is created together with its first task.
            titles.add(group.get(0).taskname);
        }
        // An empty list still reaches the adapter, which clears the old rows while the empty label
        // shows.
        tv_none.setVisibility(awards.isEmpty() ? View.VISIBLE : View.GONE);
        // Titles and groups both come from groups.values(), so title i belongs to group i.
        adapter.setData(titles, new ArrayList<>(groups.values()));
    }

    final void submitTask(TeamAwardBean award, int section, int position) {
        showLoadingDialog();
        Map<String, String> params = new HashMap<>();
        params.put("group_id", groupId);
        params.put("user_id", String.valueOf(AppConfig.userInfo.getUserid()));
        // The same group and user fields as the list load, plus the task being claimed; the reply
        // goes to TeamAwardResponseListener.
        params.put("task_id", String.valueOf(award.taskid));
        Map<String, String> requestMap = new HashMap<>();
        requestMap.put("data", new Gson().toJson(params));
        new NetWorkUtils("https://api.teamcloud.example/cloud/group_Public_Api/receiveTask.json", requestMap, this,
                new TeamAwardResponseListener(this)).doPostNetWorkRequest();
    }

    /**
     * A dialog with the given result icon; closing it reloads the list on page index 2.
     */
    final void showAwardResult(int iconRes) {
        View view = View.inflate(activity, R.layout.dialog_team_award, null);
        ((ImageView) view.findViewById(R.id.iv_award_result)).setImageResource(iconRes);
        AlertDialog dialog = new AlertDialog.Builder(activity).setView(view).create();
        // A new dialog is built for each result, and its close button gets both this activity and
        // that dialog.
        view.findViewById(R.id.tv_close).setOnClickListener(new TeamAwardDismissListener(this, dialog));
        dialog.show();
    }
}
