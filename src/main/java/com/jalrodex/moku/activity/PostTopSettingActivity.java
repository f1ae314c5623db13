/*
 * Lets the user pick a four-hour slot in which to pin a forum post, then pay for it. initData2
 * reads the post id from the intent, attaches a TimeSlotAdapter to each of two grids and calls
 * loadTopBatch. That response is handled by showSettingData, which fills the post preview and the
 * pay button and splits the returned batch strings by date between the two grids. Tapping pay
 * checks login, and then submitSelectedTime reads the checked cell and posts it for checking.
 * firstBatchList and secondBatchList must stay in step with the adapters, because checked grid
 * positions are used as indexes into these lists.
 */
package com.jalrodex.moku.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.jalrodex.moku.R;
import com.jalrodex.moku.Utils.ActivityStack;
import com.jalrodex.moku.Utils.AppConfig;
import com.jalrodex.moku.Utils.ImageLoaderManager;
import com.jalrodex.moku.Utils.MessageUtils;
import com.jalrodex.moku.Utils.TokenUtils;
import com.jalrodex.moku.base.BaseActivity;
import com.jalrodex.moku.bean.PostTopSettingBean;
import com.jalrodex.moku.network.NetWorkUtils;
import com.jalrodex.moku.view.StateButton;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PostTopSettingActivity extends BaseActivity {

    @BindView(R.id.tv_post_title)
    TextView tvPostTitle;//标题
    @BindView(R.id.tv_post_content)
    TextView tvPostContent;//内容
    @BindView(R.id.tv_post_author)
    TextView tvPostAuthor;//作者
    @BindView(R.id.tv_post_comment)
    TextView tvPostComment;//评论
    @BindView(R.id.iv_post_pic)
    ImageView ivPostPic;//图片
    @BindView(R.id.tv_first_date)
    TextView tvFirstDate;//日期

    @BindView(R.id.gv_first_time)
    GridView mFirstGridView;

    @BindView(R.id.tv_second_date)
    TextView tvSecondDate;//第二个日期

    @BindView(R.id.gv_second_time)
    GridView mSecondGridView;
    @BindView(R.id.ll_second_part)
    LinearLayout llSecondPart;

    @BindView(R.id.tv_rule)
    TextView tvRule;
    @BindView(R.id.tv_pay)
    StateButton tvPay;

    private String postId;
    private TimeSlotAdapter firstAdapter;
    private TimeSlotAdapter secondAdapter;
    //支持的批次
    private List<String> firstBatchList = new ArrayList<>();
    /**
     * Each batch string is an eight-digit date, a two-digit slot number, an underscore and a
     * one-character status. Entries that share the first entry's date go to firstBatchList and all
     * others go here.
     */
    private List<String> secondBatchList = new ArrayList<>();
    /**
     * Price text from the latest batch response, shown on the pay button and passed on as the
     * "name" extra by startPayActivity.
     */
    private String price;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_post_top_setting_layout;
    }

    @Override
    protected void initData2() {
        ActivityStack.getInstance().pushActivity(this);
        titleBar.setBarOptions(true, true, true, true);
        titleBar.setTitle("论坛置顶");

        // getStringExtra gives null when the extra is absent; the value is sent as post_id in
        // every request below.
        postId = getIntent().getStringExtra("POSTID");

        firstAdapter = new TimeSlotAdapter();
        mFirstGridView.setAdapter(firstAdapter);

        secondAdapter = new TimeSlotAdapter();
        mSecondGridView.setAdapter(secondAdapter);

        mFirstGridView.setOnItemClickListener(new PostTopItemClickListener(this));
        mSecondGridView.setOnItemClickListener(new PostTopGridItemClickListener(this));

        // Both grids stay empty until this request's response reaches showSettingData.
        loadTopBatch();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key clears the whole ActivityStack, which this activity joined in initData2.
        // Returning false leaves the event unconsumed, so default back handling still runs.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            ActivityStack.getInstance().finishAllActivities();
        }
        return false;
    }

    @OnClick({R.id.tv_rule, R.id.tv_pay})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_rule:
                Intent intent = new Intent(activity, WebViewActivity.class);
                intent.putExtra("webView", "http://m.forum-host.example/match/postrole/index.html");
                intent.putExtra("ISSHOWSHARE", false);
                startActivity(intent);
                break;
            case R.id.tv_pay:
                // A user who is not logged in is sent to LoginActivity and nothing is submitted.
                if (AppConfig.isLoggedIn()) {
                    //支付
                    submitSelectedTime();
                } else {
                    startActivity(new Intent(activity, LoginActivity.class));
                }
                break;
            default:
        }
    }

    @Override
    public void onBackClick() {
        // The title bar's back button clears the stack in the same way as the back key.
        ActivityStack.getInstance().finishAllActivities();
    }


    /* -----------------------------------访问网络请求------------------------------ */
    /**
     * 提交选择的时间段请求
     */
    private void submitSelectedTime() {
        // getCheckedItemPosition returns -1 when no cell in that grid is checked.
        int firstPosition = mFirstGridView.getCheckedItemPosition();
        int secondPosition = mSecondGridView.getCheckedItemPosition();
        if (firstPosition == -1 && secondPosition == -1) {
            MessageUtils.showToast("请选择置顶时间段");
            return;
        }

        String topBatch = "";
        // If both grids have a checked cell, the first grid's choice is used.
        if (firstPosition != -1) {
            topBatch = firstBatchList.get(firstPosition);
        } else {
            topBatch = secondBatchList.get(secondPosition);
        }

        //topBatch时间和状态
        topBatch = topBatch.split("_")[0];
        // topBatch now holds only the part before "_", the date and slot digits. That value is
        // what checkPostTop receives and what is handed on to the pay listener.
        showLoadingDialog();
        Map<String, String> stringStringMap = new HashMap<>();
        stringStringMap.put("topbatch", topBatch);
        stringStringMap.put("user_id", String.valueOf(AppConfig.userInfo.getUserid()));
        stringStringMap.put("post_id", postId);

        Map<String, String> paramsMap = new HashMap<>();
        // Each request wraps its fields as one JSON string under a single "data" parameter.
        paramsMap.put("data", new Gson().toJson(stringStringMap));
        new NetWorkUtils("https://api.forum-host.example/forum/forum_post_api/checkPostTop.json", paramsMap, this,
                new PostTopSettingPayListener(this,topBatch)).doPostNetWorkRequest();
    }


    /**
     * 拉取置顶时间段
     */
    private void loadTopBatch() {
        showLoadingDialog();
        String user_id = String.valueOf(AppConfig.userInfo.getUserid());// 用户ID
        String times = String.valueOf(System.currentTimeMillis());// 时间
        // The token is built from a fixed prefix, the user id and the same millisecond timestamp
        // that is sent as times, so both values must come from this one call.
        String token = TokenUtils.createToken("VERIFY_SALT_PLACEHOLDER_" + user_id + times);
        Map<String, String> stringStringMap = new HashMap<>();
        stringStringMap.put("user_id", user_id);
        stringStringMap.put("token", token);
        stringStringMap.put("times", times);
        stringStringMap.put("post_id", postId);

        Map<String, String> paramsMap = new HashMap<>();
        paramsMap.put("data", new Gson().toJson(stringStringMap));
        new NetWorkUtils("https://api.forum-host.example/forum/forum_post_api/getTopBatch.json", paramsMap, this,
                new PostTopSettingResponseListener(this)).doPostNetWorkRequest();
    }

    /**
     * 请求接口支付置顶
     */
    final void submitTopBatch(String topBatch) {
        String user_id = String.valueOf(AppConfig.userInfo.getUserid());// 用户ID
        String times = String.valueOf(System.currentTimeMillis());// 时间
        String token = TokenUtils.createToken("VERIFY_SALT_PLACEHOLDER_" + user_id + times);
        Map<String, String> stringStringMap = new HashMap<>();
        stringStringMap.put("user_id", user_id);
        stringStringMap.put("token", token);
        stringStringMap.put("times", times);
        stringStringMap.put("topbatch", topBatch);
        stringStringMap.put("post_id", postId);

        Map<String, String> paramsMap = new HashMap<>();
        paramsMap.put("data", new Gson().toJson(stringStringMap));
        new NetWorkUtils("https://api.forum-host.example/forum/forum_post_api/topPost.json", paramsMap, this,
                new com.jalrodex.moku.activity.PostTopSettingPinResponseListener(this)).doPostNetWorkRequest();
    }


    /* -----------------------------一下是具体实现----------------------------- */

    /**
     * 展示请求到的置顶时间段数据
     *
     * @param bean
     */
    void showSettingData(PostTopSettingBean bean) {
        // Clearing first means a repeated response replaces the slots instead of appending to
        // them.
        firstBatchList.clear();
        secondBatchList.clear();
        int freeTime = bean.freeTime;//会员剩余免费条数
        price = bean.price;

        // When freeTime is 0 only the price is shown. With price "5" and freeTime 2, the text
        // reads 5 yuan followed by a member note with 2 free posts left.
        if (freeTime == 0) {
            tvPay.setText("确认支付".concat(price).concat("元"));
        } else {
            tvPay.setText("确认支付".concat(price).concat("元").concat("(会员免费，剩余").concat(String.valueOf(freeTime)).concat("条)"));
        }

        PostTopSettingBean.ForumPostBean forumPost = bean.forumPost;
        if (forumPost != null) {
            // An empty or null headImg hides the picture; otherwise it is loaded center-cropped
            // from the image host.
            if (TextUtils.isEmpty(forumPost.headImg)) {
                ivPostPic.setVisibility(View.GONE);
            } else {
                ivPostPic.setVisibility(View.VISIBLE);
                ImageLoaderManager.loadScaled(activity, "http://images.photo-host.example/" + forumPost.headImg, ivPostPic, ImageLoaderManager.ScaleType.CENTERCROP);
            }
            tvPostTitle.setText(forumPost.title);
            tvPostContent.setText(forumPost.postdesc);
            // The author line shows the logged-in user's nickname, not a field of forumPost.
            tvPostAuthor.setText(AppConfig.userInfo.getNickname());
            tvPostComment.setText(forumPost.comment.concat("评论"));
        }

        List<String> poolCount = bean.poolCount;
        boolean isSelectSecond = true;
        for (int i = 0; i < poolCount.size(); i++) {
            //此处处理日期问题
            String time = poolCount.get(i);
            // Dropping the last four characters (slot digits, underscore, status) leaves the
            // eight-digit yyyyMMdd date.
            String timeStr = time.substring(0, time.length() - 4);
            if (i == 0) {//第一个日期直接存入
                // 注意:输入的日期字符串的格式要和SimpleDateFormat指定的日期格式相同,否则不能正确输出响应的日期
                SimpleDateFormat format = new SimpleDateFormat("yyyyMMdd");
                try {
                    Date parse = format.parse(timeStr);// 将字符串转换成 Date格式
                    String getTime = new SimpleDateFormat("MM月dd日").format(parse);
                    tvFirstDate.setText(getTime);
                } catch (ParseException e) {
                    e.printStackTrace();
                }
                firstBatchList.add(time);
            } else {//第二个时间如果等于第一个时间，则放在第一个表中，否则存放在第二个表中，并展示第二个表的数据
                // The comparison is against the first entry's date. Entries need not be sorted,
                // and every entry with any other date goes to the second list.
                String firstDate = firstBatchList.get(0).substring(0, poolCount.get(0).length() - 4);//获取第一个时间
                if (firstDate.equals(timeStr)) {
                    firstBatchList.add(time);
                } else {
                    secondBatchList.add(time);
                    // Only the first entry with a different date sets the second label, even when
                    // later entries carry yet another date.
                    if (isSelectSecond) {
                        // 注意:输入的日期字符串的格式要和SimpleDateFormat指定的日期格式相同,否则不能正确输出响应的日期
                        SimpleDateFormat format = new SimpleDateFormat("yyyyMMdd");
                        try {
                            Date parse = format.parse(timeStr);// 将字符串转换成 Date格式
                            String getTime = new SimpleDateFormat("MM月dd日").format(parse);
                            tvSecondDate.setText(getTime);
                        } catch (ParseException e) {
                            e.printStackTrace();
                        }
                        isSelectSecond = false;
                    }
                }
            }
        }

        firstAdapter.setData(firstBatchList);
        // The second section is made visible only when at least one entry has a different date.
        if (secondBatchList.size() > 0) {
            llSecondPart.setVisibility(View.VISIBLE);
            secondAdapter.setData(secondBatchList);
        }
    }


    /**
     * 跳转到支付页面进行支付业务处理
     *
     * @param topBatch
     */
    void startPayActivity(String topBatch) {
        // Opens the pay screen with the post id, price and stripped batch. It is package-visible
        // and not called within this class.
        Intent intent = new Intent(activity, PayActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("buyType", "POSTTOP");
        bundle.putString("name", price);
        bundle.putString("toolfeedsid", postId);
        bundle.putString("topbatch", topBatch);
        intent.putExtras(bundle);
        startActivity(intent);
    }

    //内部类TimeSlotAdapter-----------------------------------------------------------------------------------------------
    class TimeSlotAdapter extends BaseAdapter {
        private List<String> items = new ArrayList<>();
        SimpleDateFormat dateFormat;

        public TimeSlotAdapter() {
            dateFormat = new SimpleDateFormat("HH:mm");
        }

        /**
         * Copies into the adapter's own list, so later changes to the caller's list do not reach
         * the grid until setData runs again.
         */
        public void setData(List<String> items) {
            this.items.clear();
            this.items.addAll(items);
            notifyDataSetChanged();
        }

        @Override
        public int getCount() {
            return items.size();
        }

        @Override
        public Object getItem(int position) {
            return items.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder holder;
            if (convertView == null) {
                holder = new ViewHolder();
                convertView = View.inflate(activity, R.layout.item_post_top_time_layout, null);
                holder.timeText = convertView.findViewById(R.id.tv_top_time_quantum);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }

            // 批次末两位n表示当天第n个4小时时间段
            String[] split = items.get(position).split("_");
            // Status "0" marks a free slot; any other value gets the grey background and is
            // disabled by isEnabled.
            if ("0".equals(split[1])) {
                //可以选择
                holder.timeText.setBackground(getDrawable(R.drawable.select_top_time_item_bg));
            } else {
                holder.timeText.setBackground(getDrawable(R.drawable.shape_gray_noradius_bg));
            }
            // The last two digits before "_" give slot n, which covers hours (n-1)*4 to n*4. Slot
            // 02 shows 04:00-08:00. Slot 06 sets HOUR_OF_DAY to 24, which a lenient Calendar rolls
            // to the next midnight, so it shows 20:00-00:00.
            int parseInt = Integer.parseInt(split[0].substring(split[0].length() - 2, split[0].length()));
            Calendar startTime = Calendar.getInstance();
            Calendar endTime = Calendar.getInstance();

            startTime.set(Calendar.HOUR_OF_DAY, (parseInt - 1) * 4);
            startTime.set(Calendar.MINUTE, 0);
            endTime.set(Calendar.HOUR_OF_DAY, parseInt * 4);
            endTime.set(Calendar.MINUTE, 0);
            holder.timeText.setText(dateFormat.format(startTime.getTime()) + "-" + dateFormat.format(endTime.getTime()));
            return convertView;
        }

        @Override
        public boolean isEnabled(int position) {
            // Returning false makes the grid ignore taps on taken slots, so they can never become
            // the checked position.
            if ("0".equals(items.get(position).split("_")[1])) {
                return super.isEnabled(position);
            } else {
                return false;
            }
        }

        /**
         * Caches the cell's text view so that recycled cells skip findViewById.
         */
        class ViewHolder {
            TextView timeText;
        }
    }
}
