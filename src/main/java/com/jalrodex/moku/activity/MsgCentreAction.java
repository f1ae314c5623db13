/*
 * Shows the message-centre list, backed by locally stored MsgDataBase rows, and fetches newer
 * notices from a server. On create it records a first-run timestamp in the "app_config"
 * preferences and picks a request time, either that stored value or a time taken from stored rows.
 * It then starts a MsgAsyncTask with this activity as its OnSuccessListener, whose getJson
 * callback passes the reply to saveToDataBase. That method turns the JSON into rows, rebuilds the
 * shared models list and refreshes the adapter. Unread counts are posted on the default EventBus
 * as plain integers; taps open an item's target and long presses delete a row after confirmation.
 */
package com.jalrodex.moku.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import androidx.annotation.Nullable;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.activeandroid.b.a_2;
import com.activeandroid.b.d;
import com.activeandroid.b.g;
import com.google.gson.Gson;
import com.jalrodex.moku.MokuApplication;
import com.jalrodex.moku.R;
import com.jalrodex.moku.adapter.MsgPullToRefreshListViewAdapter;
import com.jalrodex.moku.base.MokuBaseActivity;
import com.jalrodex.moku.callback.OnSuccessListener;
import com.jalrodex.moku.fragment.MokuHomeFragment;
import com.jalrodex.moku.model.MsgCentreResult;
import com.jalrodex.moku.model.MsgDataBase;
import com.jalrodex.moku.model.MsgModle;
import com.jalrodex.moku.rest.LoginSessionClient;
import com.jalrodex.moku.rest.model.SchemaItem;
import com.jalrodex.moku.util.MsgAsyncTask;
import com.jalrodex.moku.util.SafeAsyncTask;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 消息中心
 */
public class MsgCentreAction extends MokuBaseActivity implements OnSuccessListener {

    @BindView(R.id.msg_list)
    ListView msgRefreshListView;
    @BindView(R.id.msg_update_tips)
    TextView tipText;
    @BindView(R.id.empty)
    RelativeLayout relativeLayout;
    /**
     * Built over the models list itself, so changes to models appear after notifyDataSetChanged.
     */
    MsgPullToRefreshListViewAdapter adapter;

    /**
     * Backing list for the adapter; the click and delete handlers index into it by list position.
     */
    List<MsgDataBase> models;
    private SafeAsyncTask<MsgCentreResult> msgcentreGet;
    private String msgUrl;
    private List<MsgDataBase> temp;
    private SharedPreferences sharedPreferences;
    private SharedPreferences.Editor editor;
    /**
     * First-run timestamp in whole seconds, also written to preferences under "time".
     */
    private long time;


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        showActionBar(R.string.msg_centre);
        setContentView(R.layout.moku_msgcenter_main);
        ButterKnife.bind(this);
        initData();
        setData();
        setListener();
    }


    private void initData() {
        temp = new ArrayList<>();
        models = new ArrayList<>();
        // The "first" and "time" keys persist across launches; "time" holds the time value sent
        // with the notice request.
        sharedPreferences = getSharedPreferences("app_config", MODE_PRIVATE);
        editor = sharedPreferences.edit();

        // Records the current time on first run only, after which "first" is stored as "2".
        if (sharedPreferences.getString("first", "1") == "1") {
            // Formatting and re-parsing at second precision drops the milliseconds; for example
            // 12:00:00.750 becomes 12:00:00.000, and dividing by 1000 then gives whole Unix
            // seconds. If parsing fails, date keeps the unrounded current time.
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            Date date = new Date();
            try {
                date = sdf.parse(sdf.format(date));
            } catch (ParseException e) {
                e.printStackTrace();
            }
            time = date.getTime() / 1000;
            Log.e("msg_centre", "现在时间对应的时间戳：" + time);
            // commit writes synchronously, so the values are stored before the request below
            // starts.
            editor.putLong("time", time);
            editor.putString("first", "2");
            editor.commit();
        }


        d select = new d();
        List<MsgDataBase> msgList = select.a(MsgDataBase.class).d();
        // When this list is empty, the request uses the saved first-run time, or -1 if "time" was
        // never written.
        if (msgList.size() == 0) {
            // The uid and the time are inlined into a JSON query parameter in which %22 is an
            // encoded double quote.
            msgUrl = "http://dev.notices.example/notice/getNoticeByTime?data={%22uid%22:" + LoginSessionClient.getInstance().getLoginUid() + ",%22time%22:" + sharedPreferences.getLong("time", -1) + "}";
            new MsgAsyncTask(this).execute(msgUrl);
        } else {
            // time of the newest stored message
            long timestamp = ((MsgDataBase) select.a(MsgDataBase.class).g("mid DESC").d().get(0)).getTime();
            // The chosen time is saved under "time" before the request is sent.
            editor.putLong("time", timestamp);
            editor.commit();
            msgUrl = "http://dev.notices.example/notice/getNoticeByTime?data={%22uid%22:" + LoginSessionClient.getInstance().getLoginUid() + ",%22time%22:" + timestamp + "}";
            new MsgAsyncTask(this).execute(msgUrl);
        }


        //查询未读消息
        int count = select.a(MsgDataBase.class).a("flag=?", "false").d().size();
        // The count is posted only when it is positive, so no zero is published from this path.
        if (count > 0)
            EventBus.getDefault().post(count);
        List<MsgDataBase> msgList1 = select.a(MsgDataBase.class).g("mid DESC").d();
        models.addAll(msgList1);

        // Created only after models is filled, so the first draw already shows the stored rows.
        adapter = new MsgPullToRefreshListViewAdapter(this, models);
        adapter.notifyDataSetChanged();

    }

    private void setData() {
        // The empty layout shows whenever the adapter has no rows.
        msgRefreshListView.setEmptyView(relativeLayout);
        msgRefreshListView.setAdapter(adapter);
    }

    private void setListener() {

        msgRefreshListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // "modelList" and "webView" rows go through a SchemaItem copied from the row, and
                // "cloud" returns to MainActivity; any other type only gets the flag update below.
                if (models.get(position).getType().equals("modelList") || models.get(position).getType().equals("webView")) {
                    SchemaItem schemaItem = new SchemaItem();
                    schemaItem.setType(models.get(position).getType());
                    schemaItem.setTitle(models.get(position).getTitle());
                    schemaItem.setUrl(models.get(position).getUrl());
                    schemaItem.setShareText(models.get(position).getShareText());
                    schemaItem.setShareTitle(models.get(position).getShareTitle());
                    schemaItem.setShareUrl(models.get(position).getShareUrl());
                    schemaItem.setName(models.get(position).getName());
                    // A fresh MokuHomeFragment is created only to call its jump method with this
                    // activity.
                    MokuHomeFragment mokuHomeFragment = new MokuHomeFragment();
                    mokuHomeFragment.jump(MsgCentreAction.this, schemaItem);
                } else if (models.get(position).getType().equals("cloud")) {
                    // CLEAR_TOP removes the activities above an existing MainActivity in the task
                    // instead of stacking a new one on top.
                    MokuApplication.flag1 = true;
                    Intent intent = new Intent(MsgCentreAction.this, MainActivity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(intent);
                    finish();
                }
                // Runs on every tap whatever the type, after the navigation above; the unread
                // count is recomputed and posted here even when it is zero.
                new g(MsgDataBase.class).a("flag=?", true).a("mid=?", models.get(position).getMid()).b();
                int count1 = new d().a(MsgDataBase.class).a("flag=?", "false").d().size();
                EventBus.getDefault().post(count1);

                // models is not reloaded here, so the adapter redraws the rows it already holds.
                adapter.notifyDataSetChanged();
            }
        });
        msgRefreshListView.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(AdapterView<?> parent, View view, final int position, long id) {

                Log.e("msg_centre", "选择删除第" + position + "个item");
                AlertDialog.Builder builder = new AlertDialog.Builder(MsgCentreAction.this);
                builder.setMessage("确定删除？");
                builder.setTitle("提示");
                // The positive button carries the cancel label and only dismisses the dialog; the
                // delete is on the negative button below.
                builder.setPositiveButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });
                builder.setNegativeButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Removes the row with this mid from storage, then from models at the
                        // captured position; the unread count is not republished after a delete.
                        a_2 delect = new a_2();
                        delect.a(MsgDataBase.class).a("mid=?", models.get(position).getMid()).d();
                        models.remove(position);
                        adapter.notifyDataSetChanged();

                    }
                });
                builder.create().show();
                // Returning true consumes the long press, so no item click follows it.
                return true;
            }
        });


    }

    @Override
    public void getJson(String json) {

        // Receives the reply from MsgAsyncTask and hands it straight to saveToDataBase.
        saveToDataBase(json);
    }

    private void saveToDataBase(String json) {
        Gson gson = new Gson();
        MsgModle modle = gson.fromJson(json, MsgModle.class);
        // If parsing yields null or no data array, storage, the list and the count are all left
        // untouched.
        if (modle != null && modle.getData() != null) {
            List<MsgModle.DataBean> data = modle.getData();
            for (int i = 0; i < data.size(); i++) {
                Log.e("msg_centre", "新增：" + data.size());
                MsgDataBase msgDataBase = new MsgDataBase();
                msgDataBase.setMid(data.get(i).getId());
                msgDataBase.setIcon(data.get(i).getIcon());
                msgDataBase.setMessage(data.get(i).getMessage());
                msgDataBase.setTime(data.get(i).getTime());
                // getJump() is read for every item, and each new row starts unread with flag
                // "false", the same string the unread queries match.
                msgDataBase.setType(data.get(i).getJump().getType());
                msgDataBase.setFlag("false");
                // Link and share fields are copied only when the jump has a title; the name is
                // copied under its own separate check.
                if (data.get(i).getJump().getTitle() != null) {
                    msgDataBase.setTitle(data.get(i).getJump().getTitle());
                    msgDataBase.setUrl(data.get(i).getJump().getUrl());
                    msgDataBase.setShareUrl(data.get(i).getJump().getShareUrl());
                    msgDataBase.setShareTitle(data.get(i).getJump().getShareTitle());
                    msgDataBase.setShareText(data.get(i).getJump().getShareText());
                }
                if (data.get(i).getJump().getName() != null) {
                    msgDataBase.setName(data.get(i).getJump().getName());
                }
                msgDataBase.save();
            }
            // After saving, models is rebuilt from storage so that it matches what the click and
            // delete handlers index.
            List<MsgDataBase> msgList = new d().a(MsgDataBase.class).g("mid DESC").d();
            models.clear();
            models.addAll(msgList);
            adapter.notifyDataSetChanged();
            int count = new d().a(MsgDataBase.class).a("flag=?", "false").d().size();
            if (count > 0)
                EventBus.getDefault().post(count);
        }
    }

}
