/*
 * Shows the category name in an edit box. On the title bar's right action, it posts the trimmed
 * name with the user id, category id, group id, a time and a token, all as one JSON string. The
 * reply goes to UpGroupResponseListener.
 */
package com.jalrodex.moku.activity;

import android.os.Bundle;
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

/**
 * Renames a material category. The extras (categoryid, name, groupid) come from
 * GroupEditClickListener; the request is signed like GroupActivity's create request.
 */
public class UpGroupActivity extends BaseActivity {
    private String groupId;
    private int categoryId;
    /**
     * Seconds since the epoch, taken once; the token and "times" both use it.
     */
    private long createTime = System.currentTimeMillis() / 1000;
    private EditText etContent;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_group;
    }

    @Override
    protected void initData2() {
        super.initData2();
        titleBar.setVisibilities(true, true, true, true, true, false);
        titleBar.setTitle("编辑分组信息");
        titleBar.setRightTitle("完成");
        etContent = findViewById(R.id.et_content);
        Bundle bundle = getIntent().getExtras();
        // getInt gives 0 when categoryid is absent, and getString gives null for a missing groupid
        // or name.
        categoryId = bundle.getInt("categoryid");
        groupId = bundle.getString("groupid");
        etContent.setText(bundle.getString("name"));
    }

    @Override
    public void onRightTextClick() {
        String content = etContent.getText().toString().trim();
        // Trimming comes first, so whitespace-only input counts as empty: it shows the toast and
        // sends no request.
        if (TextUtils.isEmpty(content)) {
            MessageUtils.showToast("请输入分组名称");
            return;
        }
        int userId = AppConfig.userInfo.getUserid();
        // The token input is the fixed prefix followed by the user id and createTime run together;
        // for example, user 42 and time 1000 append "421000". The same createTime is sent as
        // "times".
        String verifyToken = TokenUtils.createVerifyToken("VERIFY_SALT_PLACEHOLDER_" + userId + createTime);
        Map<String, String> params = new HashMap<>();
        params.put("userid", "" + userId);
        params.put("categoryid", "" + categoryId);
        params.put("name", content);
        params.put("token", verifyToken);
        params.put("times", "" + createTime);
        params.put("groupid", groupId);
        Map<String, String> requestParams = new HashMap<>();
        // The six fields travel as one JSON object in the single form value "data", not as
        // separate parameters.
        requestParams.put("data", new Gson().toJson(params));
        new NetWorkUtils("https://api.example/group_user_api/update_category_new.json", requestParams, this,
                new UpGroupResponseListener(this)).doPostNetWorkRequest();
    }
}
