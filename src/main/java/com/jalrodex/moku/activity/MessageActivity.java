/*
 * Shows the message centre list and routes taps on messages to other screens. initData2 finds the
 * views and calls initData, which installs the adapter and item-click listener and then calls
 * loadMessages. Pull-to-refresh calls loadMessages alone, so the adapter stays the same.
 * loadMessages posts user and push-device details and hands the reply to
 * MessageListResponseListener. MessageListAdapter renders whatever is in messages, shows relative
 * times and records the first row's time. openWebView, openModule and openTool start the target
 * screen for a link or a type string.
 */
package com.jalrodex.moku.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.text.format.DateUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import cn.jpush.android.api.JPushInterface;

import com.google.gson.Gson;
import com.jalrodex.moku.R;
import com.jalrodex.moku.Utils.AppConfig;
import com.jalrodex.moku.Utils.DateFormatUtils;
import com.jalrodex.moku.Utils.ImageLoaderManager;
import com.jalrodex.moku.Utils.SharedPrefsUtils;
import com.jalrodex.moku.Utils.TokenUtils;
import com.jalrodex.moku.Utils.UserTags;
import com.jalrodex.moku.base.BaseActivity;
import com.jalrodex.moku.bean.MessageBean;
import com.jalrodex.moku.network.NetWorkUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MessageActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener {

    private ListView listView;
    View emptyView;
    SwipeRefreshLayout refreshLayout;

    MessageListAdapter adapter;

    /**
     * Backing list read by MessageListAdapter on every getCount and getView call.
     */
    List<MessageBean> messages = new ArrayList<>();

    @Override
    protected void initData2() {

        titleBar.setVisibilities(true, true, true, true);
        titleBar.setTitle("消息中心");
        listView = findViewById(R.id.lv_meg);
        emptyView = findViewById(R.id.ll_msg_none);
        refreshLayout = findViewById(R.id.id_swipe_ly);
        refreshLayout.setColorSchemeColors(ContextCompat.getColor(activity, R.color.colorBase));
        refreshLayout.setOnRefreshListener(this);

        initData();
    }

    private void initData() {

        adapter = new MessageListAdapter();
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new MessageItemClickListener(this));

        loadMessages();
    }

    private void loadMessages() {

        showLoadingDialog();

        // Logged-out users are sent as userid 0 and without a token.
        int userId;
        if (AppConfig.isLoggedIn()) {
            userId = AppConfig.userInfo.getUserid();
        } else {
            userId = 0;
        }
        // times is the current Unix time in seconds minus 604800; with the clock at 1,000,000 s it
        // is 395,200. The same string feeds both the token and the times field, so the two match.
        String times = String.valueOf(System.currentTimeMillis() / 1000 - 604800);


        String token = TokenUtils.createToken("LOGIN_SALT_PLACEHOLDER_" + times);
        Map<String, String> map = new HashMap<>();
        map.put("times", times);
        if (AppConfig.isLoggedIn()) {
            map.put("token", token);
        }
        map.put("userid", String.valueOf(userId));
        // Adds the JPush registration id and all user tags for this device alongside the user id.
        map.put("registrationid", JPushInterface.getRegistrationID(activity));
        map.put("usertag", UserTags.getAllTags(activity));
        map.put("operator", "android");


        // The map is serialised to JSON and sent as the single form field data.
        String data = new Gson().toJson(map);
        Map<String, String> params = new HashMap<>();
        params.put("data", data);
        NetWorkUtils netWorkUtils = new NetWorkUtils("https://api.app.example/message_api/jsonMessage.json", params, MessageActivity.this, new MessageListResponseListener(this));
        netWorkUtils.doPostNetWorkRequest();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_message;
    }

    @Override
    public void onRefresh() {
        loadMessages();
    }

    /**
     * These static forwarders let code that holds only an activity reference trigger openTool or
     * openModule.
     */
    static void access$7200(MessageActivity activity, String s) {
        activity.openTool(s);
    }

    static void access$7300(MessageActivity activity, String s, String s1) {
        activity.openModule(s, s1);
    }

     class MessageListAdapter extends BaseAdapter {

        private MessageListAdapter() {}

        @Override
        public int getCount() {
            return messages.size();
        }

        @Override
        public Object getItem(int i) {
            return messages.get(i);
        }

        @Override
        public long getItemId(int i) {
            return i;
        }

        @Override
        public View getView(int i, View view, ViewGroup viewGroup) {

            MessageViewHolder holder;

            if (view == null) {

                view = View.inflate(activity, R.layout.item_message, null);
                holder = new MessageViewHolder();
                holder.icon = view.findViewById(R.id.iv_msg_icon);
                holder.title = view.findViewById(R.id.tv_msg_title);
                holder.content = view.findViewById(R.id.tv_msg_content);
                holder.time = view.findViewById(R.id.tv_msg_time);

                view.setTag(holder);

            } else {
                holder = (MessageViewHolder) view.getTag();
            }

            // The icon field is appended to the image host prefix to form the full image address.
            String imageUrl = "http://img.app.example/" + messages.get(i).icon;

            ImageLoaderManager.loadImage(activity, holder.icon, imageUrl, 8);

            holder.title.setText(messages.get(i).title);
            holder.content.setText(messages.get(i).context);

            String time = messages.get(i).time;

            /**
             *  保存消息列表第一条消息发送时间
             */
            if (i == 0) {
                // Runs each time row 0 is rendered, so after every refresh or scroll back to the
                // top the stored value follows the current first row's time.
                SharedPrefsUtils.putString(activity, "MESSAGE_LAST_TIME", time);
            }

            // time must be a decimal millisecond string; Long.parseLong throws
            // NumberFormatException for null or non-numeric text.
            Long timeLong = Long.parseLong(time);

            if (DateUtils.isToday(timeLong)) {

                long timeInterval = System.currentTimeMillis() - timeLong;
                // Messages from today show their age: under 1 minute 刚刚, under 60 minutes N分钟前,
                // otherwise whole hours; e.g. 150 minutes gives 150/60 = 2, shown as 2小时前. Older
                // messages use DateFormatUtils instead.
                timeInterval = timeInterval / 1000 / 60;

                if (timeInterval < 60) {
                    if (timeInterval < 1) {
                        holder.time.setText("刚刚");
                    } else {
                        holder.time.setText(String.valueOf(timeInterval).concat("分钟前"));
                    }
                } else {
                    holder.time.setText(String.valueOf(timeInterval / 60).concat("小时前"));
                }
            } else {

                String dateString = DateFormatUtils.formatDate(timeLong);
                holder.time.setText(dateString);
            }


            return view;
        }
    }

    private class MessageViewHolder {
        ImageView icon;
        TextView title;
        TextView content;
        TextView time;
    }

    /**
     * Ignores null or empty urls; otherwise opens WebViewActivity with sharing turned off.
     */
    final void openWebView(String url) {

        if (TextUtils.isEmpty(url)) {
            return;
        }

        Intent intent = new Intent(this, WebViewActivity.class);
        intent.putExtra("webView", url);
        intent.putExtra("ISSHOWSHARE", false);
        startActivity(intent);
    }

    /**
     * TEMPLATE opens the template screen with linkID passed as categoryID, and CLOUD opens
     * MainActivity at position 3; any other type does nothing.
     */
    void openModule(String type, String linkID) {

        if ("TEMPLATE".equals(type)) {
            Intent intent = new Intent(this, TemplateActivity.class);
            intent.putExtra("categoryID", linkID);
            startActivity(intent);
        }

        if ("CLOUD".equals(type)) {
            Intent intent = new Intent(this, MainActivity.class);
            intent.putExtra("position", 3);
            startActivity(intent);
        }
    }

    /**
     * Each recognised type starts its own screen in a new task, and unmatched types are ignored.
     * The checks are independent ifs, but the strings differ, so at most one of them matches.
     */
    void openTool(String type) {

        if ("COPYLIBRARY".equals(type)) {
            Intent intent = new Intent(this, ArticalActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
        }
        if ("EXCLUSIVE".equals(type)) {
            Intent intent = new Intent(this, OrderTemplateActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
        }
        if ("WATERMARK".equals(type)) {
            Intent intent = new Intent(this, PersonalWaterMarketActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
        }
        if ("PASTER".equals(type)) {
            Intent intent = new Intent(this, PersonalStickerActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
        }
    }
}
