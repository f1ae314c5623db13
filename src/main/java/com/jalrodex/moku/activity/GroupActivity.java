/*
 * Screen for naming a new material category within a group. The title bar's right action reads the
 * typed name, signs the request with a token built from the user id and the screen's creation
 * time, and posts it as JSON under a single data key; GroupCreateResultListener handles the reply.
 * The group id comes from the launching intent's groupid extra.
 */
package com.jalrodex.moku.activity;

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

public class GroupActivity extends BaseActivity {
    private String groupId;
    /**
     * Seconds since the epoch, fixed when the screen is created, so every submit from this screen
     * sends the same times value and token.
     */
    private long createTime = System.currentTimeMillis() / 1000;
    private EditText etContent;

    @Override
    public void onRightTextClick() {
        String content = etContent.getText().toString().trim();
        // The text is trimmed first, so a name of only spaces is rejected with a toast and nothing
        // is sent.
        if (TextUtils.isEmpty(content)) {
            MessageUtils.showToast("请输入分组名称");
            return;
        }
        int userId = AppConfig.userInfo.getUserid();
        String token = "VERIFY_SALT_PLACEHOLDER_" + userId + createTime;
        String verifyToken = TokenUtils.createVerifyToken(token);
        Map<String, String> params = new HashMap();
        params.put("userid", "" + userId);
        params.put("name", content);
        params.put("token", verifyToken);
        params.put("times", "" + createTime);
        params.put("groupid", groupId);
        String paramData = new Gson().toJson(params);
        Map<String, String> requestParams = new HashMap();
        requestParams.put("data", paramData);
        NetWorkUtils netWorkUtils =
                new NetWorkUtils("https://api.example/group_user_api/create_category_new.json", requestParams, this,
                        new GroupCreateResultListener(this));
        netWorkUtils.doPostNetWorkRequest();

    }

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
        initViews();
    }

    private void initViews() {
        etContent = findViewById(R.id.et_content);
        groupId = getIntent().getStringExtra("groupid");
    }
}
