package com.jalrodex.moku.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import com.jalrodex.moku.R;
import com.jalrodex.moku.Utils.MessageUtils;
import com.jalrodex.moku.Utils.OssClientFactory;
import com.jalrodex.moku.Utils.PictureHelper;
import com.jalrodex.moku.base.BaseActivity;

import java.util.HashMap;
import java.util.Map;

/**
 * 修改团队信息 of the team in extra "groupid": a new name, a new logo, or both. A new logo goes up
 * to OSS when picked and shows once the upload has succeeded.
 */
public class UpdataTeamActivity extends BaseActivity {
    ImageView avatarView;
    private EditText etName;
    private String groupId;
    /**
     * OSS key of the new logo, sent as headImgUrl; null keeps the old logo.
     */
    String avatarKey;
    /**
     * The new logo on the image host, shown after its upload.
     */
    String avatarUrl;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_updata_team;
    }

    @Override
    protected void initData2() {
        super.initData2();
        titleBar.setVisibilities(true, true, true, true, true, false);
        titleBar.setTitle("修改团队信息");
        titleBar.setRightTitle("完成");
        groupId = getIntent().getStringExtra("groupid");
        avatarView = findViewById(R.id.iv_team_logo);
        etName = findViewById(R.id.et_team_name);
        avatarView.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        PictureHelper.openCropPicker(this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        String path = TeamActivity.pickedPath(requestCode, resultCode, data);
        if (path == null) {
            return;
        }
        showLoadingDialog();
        avatarKey = OssClientFactory.newKey("team", path);
        avatarUrl = "http://img.teamcloud.example/" + avatarKey;
        OssClientFactory.upload(activity, avatarKey, path, new UpdataTeamUploadCallback(this));
    }

    @Override
    public void onRightTextClick() {
        String name = etName.getText().toString().trim();
        if (TextUtils.isEmpty(name) && avatarKey == null) {
            MessageUtils.showToast("请输入团队名称或上传新的logo");
            return;
        }
        Map<String, String> params = new HashMap<>();
        params.put("groupId", groupId);
        TeamActivity.postTeam(this, "https://api.teamcloud.example/cloud/group_Public_Api/updateGroup.json", params, name,
                avatarKey == null ? "" : avatarKey, new UpdateTeamResponseListener(this));
    }
}
