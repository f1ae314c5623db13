package com.jalrodex.moku.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import com.google.gson.Gson;
import com.jalrodex.moku.R;
import com.jalrodex.moku.Utils.AppConfig;
import com.jalrodex.moku.Utils.ImageLoaderManager;
import com.jalrodex.moku.Utils.MessageUtils;
import com.jalrodex.moku.Utils.OssClientFactory;
import com.jalrodex.moku.Utils.PictureHelper;
import com.jalrodex.moku.Utils.ScreenUtils;
import com.jalrodex.moku.base.BaseActivity;
import com.jalrodex.moku.network.NetWorkUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 创建团队. The logo goes up to OSS as soon as it is picked; "完成" sends the name with the logo's
 * key. Only a VIP who has no team yet is sent here (CloudFragment, MembershipBenefitsFragment).
 */
public class TeamActivity extends BaseActivity {
    private ImageView logoView;
    private EditText etName;
    /**
     * OSS key of the picked logo, set when its upload starts; a failed upload sets it back to null.
     */
    String logoUrl;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_team;
    }

    @Override
    protected void initData2() {
        super.initData2();
        titleBar.setVisibilities(true, true, true, true, true, false);
        titleBar.setTitle("创建团队");
        titleBar.setRightTitle("完成");
        logoView = findViewById(R.id.iv_team_logo);
        etName = findViewById(R.id.et_team_name);
        logoView.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        PictureHelper.openCropPicker(this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        String path = pickedPath(requestCode, resultCode, data);
        if (path == null) {
            return;
        }
        ImageLoaderManager.loadRoundedAvatar(activity, logoView, path, ScreenUtils.dp2px(activity, 7));
        logoUrl = OssClientFactory.newKey("team", path);
        OssClientFactory.upload(activity, logoUrl, path, new TeamImageUploadCallback(this));
    }

    @Override
    public void onRightTextClick() {
        String name = etName.getText().toString().trim();
        if (TextUtils.isEmpty(name)) {
            MessageUtils.showToast("请输入团队名称");
            return;
        }
        if (TextUtils.isEmpty(logoUrl)) {
            MessageUtils.showToast("请上传团队logo");
            return;
        }
        postTeam(this, "https://api.teamcloud.example/cloud/group_Public_Api/createGroup.json", new HashMap<>(), name, logoUrl,
                new TeamCreateResponseListener(this));
    }

    /**
     * The first picture picked for this request, or null; shared with UpdataTeamActivity.
     */
    static String pickedPath(int requestCode, int resultCode, Intent data) {
        if (requestCode != PictureHelper.REQUEST_CODE || resultCode != RESULT_OK) {
            return null;
        }
        List<String> paths = PictureHelper.getPaths(data);
        return paths.isEmpty() ? null : paths.get(0);
    }

    /**
     * Adds userId, groupName and headImgUrl to params and posts them; shared with UpdataTeamActivity.
     */
    static void postTeam(BaseActivity activity, String url, Map<String, String> params, String name, String headImgUrl,
                         NetWorkUtils.OnResponseListener listener) {
        params.put("userId", String.valueOf(AppConfig.userInfo.getUserid()));
        params.put("groupName", name);
        params.put("headImgUrl", headImgUrl);
        Map<String, String> requestMap = new HashMap<>();
        requestMap.put("data", new Gson().toJson(params));
        new NetWorkUtils(url, requestMap, activity, listener).doPostNetWorkRequest();
    }
}
