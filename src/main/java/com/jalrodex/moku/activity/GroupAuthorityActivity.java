/*
 * Team permission settings screen. On start it fetches the group's current permissions, each tap
 * on one of four rows flips that row's 0/1 flag and redraws it, and the submit button posts all
 * four flags together. Both requests wrap a Gson-encoded map under a single data key and hand the
 * reply to a listener built with this activity. The flags live only in this activity until
 * submitted, so leaving the screen without submitting sends none of the changes.
 */
package com.jalrodex.moku.activity;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.jalrodex.moku.R;
import com.jalrodex.moku.Utils.AppConfig;
import com.jalrodex.moku.Utils.ScreenUtils;
import com.jalrodex.moku.base.BaseActivity;
import com.jalrodex.moku.network.NetWorkUtils;
import com.jalrodex.moku.view.StateButton;

import java.util.HashMap;
import java.util.Map;

public class GroupAuthorityActivity extends BaseActivity {
    @BindView(R.id.tv_memberList)
    TextView tvMemberList;
    @BindView(R.id.tv_groupAward)
    TextView tvGroupAward;
    @BindView(R.id.tv_adminUploadMaterial)
    TextView tvAdminUploadMaterial;
    @BindView(R.id.tv_adminKickoutPeople)
    TextView tvAdminKickoutPeople;
    @BindView(R.id.tv_submit)
    StateButton tvSubmit;
    private String groupId;
    /**
     * Each flag holds 1 for on or 0 for off and starts at 0 until changed; submitAuthority sends
     * them as the strings "1" or "0".
     */
    int memberListFlag, groupAwardFlag, uploadMaterialFlag, kickoutFlag;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_group_authority_layout;
    }

    @Override
    protected void initData2() {
        titleBar.setVisibilities(true, true, true, true);
        titleBar.setTitle("团队权限设置");
        // Read before initData, which needs it for the group_id field of the fetch.
        groupId = getIntent().getStringExtra("groupid");
        initData();
    }

    private void initData() {
        // Shown before the request is queued; nothing in this method hides it.
        showLoadingDialog();
        Map<String, String> params = new HashMap();
        params.put("group_id", groupId);
        String paramData = new Gson().toJson(params);
        Map<String, String> requestParams = new HashMap();
        requestParams.put("data", paramData);
        NetWorkUtils netWorkUtils =
                new NetWorkUtils("https://api.example/cloud/group_Public_Api/getGroupAuthority.json", requestParams, this,
                        new GroupAuthorityResponseListener(this));
        netWorkUtils.doPostNetWorkRequest();
    }

    @OnClick({R.id.tv_memberList, R.id.tv_groupAward, R.id.tv_adminUploadMaterial, R.id.tv_adminKickoutPeople, R.id.tv_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_memberList:
                // Any value other than 0, not just 1, flips to 0. Member list and group award use
                // label set 0 (public or hidden), while the two admin rows below use set 1 (allow
                // or forbid).
                if(memberListFlag==0){
                    memberListFlag=1;
                }else {
                    memberListFlag=0;
                }
                updateAuthorityView(memberListFlag, 0, tvMemberList);
                break;
            case R.id.tv_groupAward:
                if(groupAwardFlag==0){
                    groupAwardFlag=1;
                }else {
                    groupAwardFlag=0;
                }
                updateAuthorityView(groupAwardFlag, 0, tvGroupAward);
                break;
            case R.id.tv_adminUploadMaterial:
                if (uploadMaterialFlag == 0) {
                    uploadMaterialFlag = 1;
                } else {
                    uploadMaterialFlag = 0;
                }
                updateAuthorityView(uploadMaterialFlag, 1, tvAdminUploadMaterial);
                break;
            case R.id.tv_adminKickoutPeople:
                if (kickoutFlag == 0) {
                    kickoutFlag = 1;
                } else {
                    kickoutFlag = 0;
                }
                updateAuthorityView(kickoutFlag, 1, tvAdminKickoutPeople);
                break;
            // Submit does not check whether anything changed, so tapping it with unchanged flags
            // still posts a request.
            case R.id.tv_submit:
                submitAuthority();
                break;
        }
    }

    private void submitAuthority() {
        showLoadingDialog();
        Map<String, String> params = new HashMap();
        // All four flags are sent on every submit, not just the ones that changed.
        params.put("group_id", groupId);
        params.put("userid", String.valueOf(AppConfig.userInfo.getUserid()));
        params.put("memberList", String.valueOf(memberListFlag));
        params.put("groupAward", String.valueOf(groupAwardFlag));
        params.put("adminUploadMaterial", String.valueOf(uploadMaterialFlag));
        params.put("adminKickoutPeople", String.valueOf(kickoutFlag));
        String paramData = new Gson().toJson(params);
        Map<String, String> requestParams = new HashMap();
        requestParams.put("data", paramData);
        NetWorkUtils netWorkUtils =
                new NetWorkUtils("https://api.example/cloud/group_Public_Api/updateGroupAuthority.json", requestParams, this,
                        new GroupAuthorityUpdateListener(this));
        netWorkUtils.doPostNetWorkRequest();

    }

    /**
     * Shows the on/off state of a setting; typeText 0 uses public/hidden labels, otherwise allow/forbid.
     */
    final void updateAuthorityView(int type, int typeText, TextView textView) {
        String str="";
        Drawable drawable;
        int color;
        // Only exactly 1 counts as on; 0 or any other value draws the closed icon in gray.
        if (type == 1) {
            drawable = ContextCompat.getDrawable(activity, R.drawable.icon_push_open);
            // setCompoundDrawables uses the drawable's existing bounds, so they are set to its
            // minimum size first or the icon would not show.
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            color = ContextCompat.getColor(activity, R.color.moku_color_yellow);
            if (typeText == 0) {
                str = "公开";
            } else {
                str = "允许";
            }
        } else {
            drawable = ContextCompat.getDrawable(activity, R.drawable.icon_push_close);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            color = ContextCompat.getColor(activity, R.color.text_color_9B);
            if (typeText == 0) {
                str = "隐藏";
            } else {
                str = "禁止";
            }
        }
        // The icon goes in the right slot, after the text, with a 10 dp gap converted to pixels
        // for the current screen.
        textView.setCompoundDrawables(null, null, drawable, null);
        textView.setCompoundDrawablePadding(ScreenUtils.dipToPx(activity, 10.0F));
        textView.setText(str);
        textView.setTextColor(color);
    }
}
