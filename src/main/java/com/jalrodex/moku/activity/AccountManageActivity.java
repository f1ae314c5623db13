/*
 * Account-management screen that edits the signed-in user's profile. It copies nickname and gender
 * from AppConfig.userInfo into fields, and the pick results change only those fields and the
 * labels. An avatar upload sets avatarUrl. onRightTextClick then sends all the fields at once. A
 * phone change is the one edit that onActivityResult writes straight back into AppConfig.
 */
package com.jalrodex.moku.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.jalrodex.moku.R;
import com.jalrodex.moku.Utils.AppConfig;
import com.jalrodex.moku.Utils.ImageLoaderManager;
import com.jalrodex.moku.Utils.LoadingDialogUtils;
import com.jalrodex.moku.Utils.OssClientFactory;
import com.jalrodex.moku.Utils.PictureHelper;
import com.jalrodex.moku.Utils.ScreenUtils;
import com.jalrodex.moku.base.BaseActivity;
import com.jalrodex.moku.bean.UserInfo;
import com.jalrodex.moku.network.NetWorkUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 账号管理: avatar, nickname, gender and phone. The avatar goes up to OSS as soon as it is picked;
 * the title bar's "保存" sends the profile to update_user. The phone is changed on its own screen.
 */
public class AccountManageActivity extends BaseActivity {
    /**
     * The request codes only tell the answers apart in onActivityResult; the picture picker's
     * answer comes back as PictureHelper.REQUEST_CODE.
     */
    private static final int REQUEST_NICKNAME = 1;
    private static final int REQUEST_PHONE = 2;
    /** ChangePhoneNumeberActivity's result code once the server took the new number. */
    private static final int RESULT_PHONE_CHANGED = 400;

    ImageView ivIcon;
    TextView tvGender;
    private TextView tvNickname;
    private TextView tvPhone;
    /** Gender 1 is 男 and 2 is 女; the dialog's choice index is one less. */
    final String[] genders = {"男", "女"};
    int gender;
    /** OSS key of the newly uploaded avatar; null keeps the stored one. */
    String avatarUrl;
    private String nickname;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_account_manage;
    }

    @Override
    protected void initData2() {
        titleBar.setButtonsVisible(true, true, true, true, true, false);
        titleBar.setTitle("账号管理");
        titleBar.setRightTitle("保存");
        ivIcon = findViewById(R.id.iv_account_icon);
        tvNickname = findViewById(R.id.tv_account_nickname);
        tvGender = findViewById(R.id.tv_account_gender);
        tvPhone = findViewById(R.id.tv_account_phone);
        findViewById(R.id.rl_account_icon).setOnClickListener(this);
        findViewById(R.id.rl_account_nickname).setOnClickListener(this);
        findViewById(R.id.rl_account_gender).setOnClickListener(this);
        findViewById(R.id.rl_account_phone).setOnClickListener(this);

        UserInfo user = AppConfig.userInfo;
        // Local copies, so edits stay on this screen until 保存 sends them.
        nickname = user.getNickname();
        gender = user.getGender();
        ImageLoaderManager.loadRoundedAvatar(activity, ivIcon, "http://img.example/" + user.getUserheadimgurl(), ScreenUtils.dp2px(activity, 4.0f));
        tvNickname.setText(nickname);
        // A gender other than 1 or 2, such as 0 for unset, leaves the label empty instead of
        // indexing outside genders.
        tvGender.setText(gender == 1 || gender == 2 ? genders[gender - 1] : "");
        tvPhone.setText(user.getMoblie());
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_account_icon:
                PictureHelper.openImagePicker(activity, 1);
                break;
            case R.id.rl_account_nickname:
                Intent intent = new Intent(activity, EditNicknameActivity.class);
                intent.putExtra("name", nickname);
                startActivityForResult(intent, REQUEST_NICKNAME);
                break;
            case R.id.rl_account_gender:
                // With gender 0 the checked index is -1, which AlertDialog takes as no item
                // checked.
                new AlertDialog.Builder(activity).setTitle("性别")
                        .setSingleChoiceItems(genders, gender - 1, new AccountManageDialogClickListener(this))
                        .show();
                break;
            case R.id.rl_account_phone:
                startActivityForResult(new Intent(activity, ChangePhoneNumeberActivity.class), REQUEST_PHONE);
                break;
            default:
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == PictureHelper.REQUEST_CODE && resultCode == Activity.RESULT_OK) {
            List<String> paths = PictureHelper.getCompressedPaths(data);
            // An empty pick does nothing: no upload and no loading dialog.
            if (!paths.isEmpty()) {
                uploadAvatar(paths.get(0));
            }
        } else if (requestCode == REQUEST_NICKNAME && resultCode == Activity.RESULT_OK) {
            nickname = data.getStringExtra("name");
            tvNickname.setText(nickname);
        } else if (requestCode == REQUEST_PHONE && resultCode == RESULT_PHONE_CHANGED) {
            String phone = data.getStringExtra("phone");
            tvPhone.setText(phone);
            // The number is written into the shared record and stored again, so the phone change
            // is kept without pressing 保存.
            AppConfig.userInfo.setMoblie(phone);
            AppConfig.setUserInfo(AppConfig.userInfo);
        }
    }

    /**
     * Puts the picture into the avatar folder of bucket image-app; OssUploadCallback shows it or
     * clears avatarUrl again.
     */
    private void uploadAvatar(String path) {
        showLoadingDialog();
        // "/sdcard/a.png" gives ".png", and a path with no dot gives ".jpg".
        String extension = path.contains(".") ? path.substring(path.lastIndexOf('.')) : ".jpg";
        // The user id and the time make each key new, for example
        // "App/UserHead/avatar42_1700000000000.png", so a later pick does not write over an
        // earlier object.
        avatarUrl = "App/UserHead/avatar" + AppConfig.userInfo.getUserid() + "_" + System.currentTimeMillis() + extension;
        OssClientFactory.upload(this, avatarUrl, path, new OssUploadCallback(this));
    }

    /**
     * The update takes the whole profile, so location and Weixin number go out unchanged.
     */
    @Override
    public void onRightTextClick() {
        UserInfo user = AppConfig.userInfo;
        LoadingDialogUtils.show(activity);
        Map<String, String> params = new HashMap<>();
        params.put("nickname", nickname);
        // avatarUrl is null unless a picture was uploaded, and then the stored avatar path goes
        // out again.
        params.put("userheadimgurl", avatarUrl != null ? avatarUrl : user.getUserheadimgurl());
        params.put("gender", String.valueOf(gender));
        params.put("location", user.getLocation());
        params.put("weixinnumber", user.getWeixinnumber());
        Map<String, String> paramsData = new HashMap<>();
        // The fields are not sent one by one; AppConfig.buildSignedParams turns them into the
        // single "data" value.
        paramsData.put("data", AppConfig.buildSignedParams(params));
        new NetWorkUtils("https://api.example/user_api/update_user.json", paramsData, this,
                new AccountManageResponseListener(this)).doPostNetWorkRequest();
    }
}
