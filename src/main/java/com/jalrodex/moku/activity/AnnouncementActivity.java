/*
 * Shows a team's notice and lets a manager edit it. initData2 reads the group id and the current
 * text from the intent, then checkEditable asks the server whether this user manages the group;
 * AnnouncementResponseListener handles that reply. submitNotice sends the trimmed new text with
 * the same two ids, and AnnouncementSuccessListener handles that reply. Both requests serialize
 * their parameters to one JSON string and send it under the single form key "data".
 */
package com.jalrodex.moku.activity;

import android.text.TextUtils;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.Gson;
import com.jalrodex.moku.R;
import com.jalrodex.moku.Utils.AppConfig;
import com.jalrodex.moku.Utils.LoadingDialogUtils;
import com.jalrodex.moku.Utils.MessageUtils;
import com.jalrodex.moku.base.BaseActivity;
import com.jalrodex.moku.network.NetWorkUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * 团队公告 of the team in extra "groupid", whose text comes in extra "content". The server says
 * whether this user may edit it (AnnouncementResponseListener); an editor saves it with "确定".
 */
public class AnnouncementActivity extends BaseActivity {
    TextView tvContent;
    EditText etContent;
    TextView tvSure;
    /**
     * Text handed in by the caller. After initData2 it is never null, because a missing extra
     * becomes an empty string.
     */
    String originalContent;
    private String groupId;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_announcement;
    }

    @Override
    protected void initData2() {
        super.initData2();
        titleBar.setVisibilities(true, true, true, true);
        titleBar.setTitle("团队公告");
        tvContent = findViewById(R.id.tv_content);
        etContent = findViewById(R.id.et_content);
        tvSure = findViewById(R.id.tv_sure);
        tvSure.setOnClickListener(new AnnouncementClickListener(this));
        groupId = getIntent().getStringExtra("groupid");
        originalContent = getIntent().getStringExtra("content");
        if (originalContent == null) {
            originalContent = "";
        }
        // Runs last, so groupId has already been read from the intent when the request is built.
        checkEditable();
    }

    private void checkEditable() {
        // Nothing in this method closes the dialog it opens here.
        LoadingDialogUtils.show(activity);
        Map<String, String> params = new HashMap<>();
        params.put("group_id", groupId);
        params.put("user_id", String.valueOf(AppConfig.userInfo.getUserid()));
        Map<String, String> requestMap = new HashMap<>();
        // The parameters are nested: the map becomes JSON, e.g. {"group_id":"7","user_id":"12"} in
        // either key order, and that string is the value of "data".
        requestMap.put("data", new Gson().toJson(params));
        new NetWorkUtils("https://api.teamcloud.example/cloud/group_Public_Api/isGroupManager.json", requestMap, this,
                new AnnouncementResponseListener(this)).doPostNetWorkRequest();
    }

    final void submitNotice() {
        String notice = etContent.getText().toString().trim();
        // Input that is only whitespace is empty after trim, so no request is sent for it.
        if (TextUtils.isEmpty(notice)) {
            MessageUtils.showToast("请输入公告内容");
            return;
        }
        Map<String, String> params = new HashMap<>();
        params.put("group_id", groupId);
        params.put("user_id", String.valueOf(AppConfig.userInfo.getUserid()));
        params.put("notice", notice);
        Map<String, String> requestMap = new HashMap<>();
        requestMap.put("data", new Gson().toJson(params));
        new NetWorkUtils("https://api.teamcloud.example/cloud/group_Public_Api/updateNotice.json", requestMap, this,
                new AnnouncementSuccessListener(this)).doPostNetWorkRequest();
    }
}
