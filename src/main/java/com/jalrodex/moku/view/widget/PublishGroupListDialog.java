/*
 * Shows a modal list of the user's groups with one checkbox per row and hands the checked ones to
 * an OnSelectedListener. show() opens a progress indicator, asks FeedsBusiness for group info with
 * this object as the Retrofit callback, and opens the dialog. On success it starts a JsonTask and
 * stores a callback in the static field; each callback invocation adds a row per group. Checkbox
 * changes keep a running count that enables the confirm button, and confirm walks the rows to
 * collect the checked ones.
 */
package com.jalrodex.moku.view.widget;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.JsonObject;
import com.google.gson.JsonArray;
import com.jalrodex.moku.R;
import com.jalrodex.moku.activity.CreateTopicActivity;
import com.jalrodex.moku.base.MokuBaseActivity;
import com.jalrodex.moku.rest.FeedsBusiness;
import com.jalrodex.moku.rest.LoginSessionClient;
import com.jalrodex.moku.util.JsonTask;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

public class PublishGroupListDialog implements CompoundButton.OnCheckedChangeListener,Callback<JsonObject>{

    @BindView(R.id.team_list)
    LinearLayout mTeamListView;

    @BindView(R.id.confirm_button)
    Button confirmButton;

    JsonObject mChecked;
    JsonArray mTeamArray;
    MokuBaseActivity activity;
    View mContent;
    Dialog mDialog;
    OnSelectedListener mListener;
    /**
     * Running number of checked boxes, kept by onCheckedChanged; e.g. check two rows then uncheck
     * one gives 1, so confirm stays enabled.
     */
    int checkedCount = 0;
    /**
     * Counts rows added by the JSON callback; it is never reset, so it keeps growing across
     * repeated loads.
     */
    int teamNum = 0;
    public interface OnSelectedListener{
        void onSelected(List<TeamInfo> team);
    }


    public static class TeamInfo {
        public String id;
        public String name;
    }

    /**
     * The context must be a MokuBaseActivity, since the cast throws otherwise and the progress
     * calls need that type.
     */
    public PublishGroupListDialog(Context context,OnSelectedListener listener) {
        activity = (MokuBaseActivity) context;
        mContent = LayoutInflater.from(context).inflate(R.layout.dialog_select_team,null);
        ButterKnife.bind(this, mContent);
        mListener = listener;
        // Not cancelable, so back or outside taps do not close it; only the cancel and confirm
        // buttons dismiss it.
        mDialog = new AlertDialog.Builder(context).setCancelable(false).setTitle("请选择团队").setView(mContent).create();
    }

    public void show() {
        activity.showProgressDialog("");
        FeedsBusiness.getGroupInfo(this);
        mDialog.show();
    }

    static class TeamViewHolder {
        @BindView(R.id.text)TextView text;
        @BindView(R.id.checkbox)CheckBox checkBox;

        String id;
    }

    /**
     * Besides dismissing, reports to the static CreateTopicActivity.activity through
     * getstate(true).
     */
    @OnClick(R.id.cancel_button)
    public void onCancelClick(View view) {
        if (mDialog != null) {
            mDialog.dismiss();
            CreateTopicActivity.activity.getstate(true);
        }
    }

    /**
     * Rows are read in layout order, each through the holder stored in its tag, so the result
     * keeps the displayed order.
     */
    @OnClick(R.id.confirm_button)
    public void onConfirmClick(View view) {
        if (mDialog != null) {
            if (mListener != null) {
                int count = mTeamListView.getChildCount();
                List<TeamInfo> team = new ArrayList<>();
                for (int i = 0; i < count; i++) {
                    View item = mTeamListView.getChildAt(i);
                    TeamViewHolder tag = (TeamViewHolder) item.getTag();
                    if (tag.checkBox.isChecked()) {
                        TeamInfo info = new TeamInfo();
                        info.id = tag.id;
                        info.name = tag.text.getText().toString();
                        team.add(info);
                    }
                }
                // The listener is only called when at least one row is checked, yet the dialog is
                // dismissed either way.
                if (!team.isEmpty()) {
                    mListener.onSelected(team);
                }
            }
            mDialog.dismiss();
        }
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (isChecked) {
            checkedCount ++;
        } else if (checkedCount > 0) {
            checkedCount --;
        }
        confirmButton.setEnabled(checkedCount > 0);
    }

    /**
     * A tap anywhere on a row toggles its checkbox, which in turn fires onCheckedChanged and
     * updates the count.
     */
    View.OnClickListener mTeamCheckedListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            Object tag = v.getTag();
            if (tag instanceof TeamViewHolder) {
                TeamViewHolder vh = (TeamViewHolder) tag;
                vh.checkBox.toggle();
            }
        }
    };

    @Override
    public void success(JsonObject team, Response response) {
        activity.hideProgressDialog();
        com.jalrodex.moku.rest.LoginSession mClient = LoginSessionClient.getInstance();
        String uid = mClient.getLoginUid();
        String getJson = "http://dev.app.example/group/getgroupinfo?data={%22uid%22:"+ uid +"}";
        new JsonTask().execute(getJson);
        // Clears old rows so a repeated load does not duplicate entries.
        mTeamListView.removeAllViews();
        // Expects a body with data.groupList, an array of objects holding id and name; any
        // JSONException stops the loop, leaving the rows added so far.
        callback = new MokuCallback() {
            @Override
            public void getString(String s){
                try {
                    JSONObject json = new JSONObject(s);
                    JSONObject data = json.getJSONObject("data");
                    JSONArray  group_array = data.getJSONArray("groupList");
                    for (int i = 0; i < group_array.length(); i++) {
                        JSONObject jsonobject = group_array.getJSONObject(i);
                        String id = jsonobject.getString("id");
                        String name = jsonobject.getString("name");
                        // Groups whose name equals this literal get no row.
                        if (!"示例团队".equals(name)){
                            View item = LayoutInflater.from(mContent.getContext()).inflate(R.layout.item_select_team, mTeamListView, false);
                            TeamViewHolder teamViewHolder = new TeamViewHolder();
                            ButterKnife.bind(teamViewHolder, item);
                            teamViewHolder.id = id;
                            teamViewHolder.text.setText(name);
                            // Every row's checkbox reports to this dialog, so the shared count
                            // covers all rows.
                            teamViewHolder.checkBox.setOnCheckedChangeListener(PublishGroupListDialog.this);
                            item.setTag(teamViewHolder);
                            item.setOnClickListener(mTeamCheckedListener);
                            mTeamListView.addView(item);
                            teamNum++;
                        }
                    }

                }catch (JSONException e) {
                    e.printStackTrace();
                } finally {
                    // Clears the static field only if it still holds this instance, so a callback
                    // set by a later success is not wiped.
                    if (callback == this) {
                        callback = null;
                    }
                }

            }
        };
        // Checked right after the callback is assigned, so it only sees rows counted before this
        // point.
        if (teamNum>0) {mDialog.show();}

    }
    public static MokuCallback callback;
    public interface MokuCallback {
        public void getString(String s);
    }

    /**
     * On failure the dialog reappears only if rows from an earlier load remain; otherwise a short
     * toast is shown.
     */
    @Override
    public void failure(RetrofitError error) {
        activity.hideProgressDialog();
        if (mTeamListView.getChildCount()>0) {
            mDialog.show();
        } else {
            Toast.makeText(mDialog.getContext(),"获取团队信息失败",Toast.LENGTH_SHORT).show();
        }

    }
}
