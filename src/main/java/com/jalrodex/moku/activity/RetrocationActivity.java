/*
 * Feedback screen: the user writes up to 100 characters and taps the right-hand title text set in
 * initData2. That sends the text, the user id, a millisecond time and a token as one JSON value in
 * a GET query string. RetrocationFeedbackListener handles the reply.
 */
package com.jalrodex.moku.activity;

import android.net.Uri;
import android.text.InputFilter;
import android.text.TextUtils;
import android.widget.EditText;

import com.google.gson.Gson;
import com.jalrodex.moku.R;
import com.jalrodex.moku.Utils.AppConfig;
import com.jalrodex.moku.Utils.MessageUtils;
import com.jalrodex.moku.Utils.TokenUtils;
import com.jalrodex.moku.base.BaseActivity;
import com.jalrodex.moku.network.NetWorkUtils;

import java.util.HashMap;
import java.util.Map;

public class RetrocationActivity extends BaseActivity {

    private EditText etContent;//主要内容


    /**
     * 初始化输入框
     */
    private void initEditText() {
        etContent = findViewById(R.id.et);
        // Caps input at 100 characters, so submitFeedback does no separate length check.
        etContent.setFilters(new InputFilter[]{new InputFilter.LengthFilter(100)});
    }

    /**
     * titlebar点击
     */
    @Override
    public void onRightTextClick() {
        submitFeedback();
    }

    private void submitFeedback() {

        // Requires AppConfig.userInfo to be present. The id and the time are read before the
        // content check.
        int userId = AppConfig.userInfo.getUserid();
        long l = System.currentTimeMillis();

        // The token input joins a fixed prefix, the user id and the millisecond time; user 7 at
        // 123 ms gives the prefix followed by "7123".
        String mdKey = "YOUR_FEEDBACK_SALT_" + userId + l;
        String beforeRequestParam = TokenUtils.createToken(mdKey);

        String content = etContent.getText().toString().trim();

        if (TextUtils.isEmpty(content)) {
            MessageUtils.showToast("请输入您的意见");
            return;
        }

        Map<String, String> map = new HashMap<>();
        map.put("userid", userId + "");
        map.put("content", content);
        map.put("times", "" + l);
        map.put("token", beforeRequestParam);

        Gson gson = new Gson();
        String json = gson.toJson(map);
        // The JSON is percent-encoded and appended as the "data" query parameter. The request is a GET with no
        // body.
        String url = "https://app.example/user_api/add_view.json" + "?data=" + Uri.encode(json);

        // The body map is null for this GET call because all the data travels in the URL.
        NetWorkUtils netWorkUtils = new NetWorkUtils(url, null, this, new RetrocationFeedbackListener(this));
        netWorkUtils.doGetNetWorkRequest();
    }

    @Override
    protected void initData2() {
        titleBar.setItemsVisible(true,true,true,true,true,false);
        titleBar.setTitle("意见反馈");
        titleBar.setRightTitle("提交");
        initEditText();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_retrocation;
    }
}
