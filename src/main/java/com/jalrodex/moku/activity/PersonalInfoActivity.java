/*
 * Profile screen that shows the avatar and whether WeChat and QQ are bound, with entries for
 * account management, password reset, binding and logout. Tapping an unbound platform removes its
 * authorization through deleteOauth and OauthListener; tapping a bound one first asks whether to
 * rebind. The authListener field, a BindAuthListener, turns a completed authorization into
 * thirdPartyUid and thirdPartyUnionId and calls bindThirdParty. bindThirdParty posts to the bind
 * endpoint with PersonalInfoBindListener. Logout posts a token-signed request handled by
 * LogoutListener.
 */
package com.jalrodex.moku.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.OnClick;

import com.google.gson.Gson;
import com.jalrodex.moku.R;
import com.jalrodex.moku.Utils.AppConfig;
import com.jalrodex.moku.Utils.ImageLoaderManager;
import com.jalrodex.moku.Utils.ScreenUtils;
import com.jalrodex.moku.Utils.TokenUtils;
import com.jalrodex.moku.base.BaseActivity;
import com.jalrodex.moku.event.AccountChangeEvent;
import com.jalrodex.moku.network.NetWorkUtils;
import com.jalrodex.moku.view.MokuAlertDialog;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 个人信息
 */

public class PersonalInfoActivity extends BaseActivity {
  /**
   * 微信绑定状态
   */
  TextView tvWeichat;
  /**
   * QQ绑定状态
   */
  TextView tvGender;
  /**
   * 用户头像
   */
  private ImageView ivIcon;
  /**
   * Set in initData2, which must run before dropToEdit uses it.
   */
  UMShareAPI shareApi = null;

  /**
   * Bound WeChat union id and QQ id, read from the user info in initViews; an empty value means
   * that platform is shown as not bound.
   */
  String unionId;
  String qqId;
  private String openId;

  @Override
  protected int getLayoutId () {
    return R.layout.activity_personal_info;
  }

  /**
   * Authorization callback that turns a completed third-party authorization into a bind request on
   * this activity.
   */
  UMAuthListener authListener = new BindAuthListener(this);

  /*初始化视图*/
  private void initViews () {
    ivIcon = (ImageView) findViewById (R.id.iv_personalactivity_icon);
    tvWeichat = (TextView) findViewById (R.id.tv_personalactivity_weichatnumber);
    tvGender = (TextView) findViewById (R.id.tv_personalactivity_gender);
    String userheadimgurl = AppConfig.userInfo.getUserheadimgurl();
    // The avatar path from the user info is appended to the image host; the corner radius is 4 dp
    // converted to pixels.
    ImageLoaderManager.loadRoundedAvatar (activity, ivIcon, "http://img.example/" + userheadimgurl, ScreenUtils.dp2px(activity, 4.0F));
    unionId = AppConfig.userInfo.getUnionid ();
    qqId = AppConfig.userInfo.getQqid ();
    tvWeichat.setText (TextUtils.isEmpty (unionId) ? "未绑定" : "已绑定");
    tvGender.setText (TextUtils.isEmpty (qqId) ? "未绑定" : "已绑定");
  }

  /**
   * Click handler for the profile rows; a null view is ignored.
   */
  public void dropToEdit (View view) {
    if (null != view) {
      switch (view.getId ()) {
        case R.id.rela_personalactivity_icon:
          Intent intent = new Intent (activity, AccountManageActivity.class);
          startActivity (intent);
          break;
        // The nickname row opens RegistActivity in password-reset mode with the user's phone
        // number.
        case R.id.rela_personalactivity_nickname:
          Intent intent1 = new Intent (activity, RegistActivity.class);
          intent1.putExtra ("flag", "reset_pw");
          intent1.putExtra ("reset_flag", "1");
          intent1.putExtra ("phone_number", AppConfig.userInfo.getMoblie ());
          startActivity (intent1);
          break;
        case R.id.rela_personalactivity_weichatnumber:
          // The WeChat and QQ rows do nothing when that platform's app is not installed. An
          // unbound platform goes to deleteOauth; a bound one asks to rebind first.
          boolean wxAvilible = shareApi.isInstall (activity, SHARE_MEDIA.WEIXIN);
          if (wxAvilible) {
            if (TextUtils.isEmpty (unionId)) {
              deleteOauth (SHARE_MEDIA.WEIXIN);
            } else {
              confirmRebind (SHARE_MEDIA.WEIXIN);
            }
          }
          break;

        case R.id.rela_personalactivity_gender:
          boolean qqAvilible = shareApi.isInstall (activity, SHARE_MEDIA.QQ);
          if (qqAvilible) {
            if (TextUtils.isEmpty (qqId)) {
              deleteOauth (SHARE_MEDIA.QQ);
            } else {
              confirmRebind (SHARE_MEDIA.QQ);
            }
          }
          break;
        default:
      }
    }
  }

  @Override
  protected void initData2 () {
    shareApi = UMShareAPI.get (this);
    initViews ();
    titleBar.setItemsVisible (true, true, true, true);
    titleBar.setTitle ("个人资料");
  }

  @OnClick (R.id.tv_personalactivity_exit)
  public void onClick () {
    logout ();
  }

  @Override
  protected void onDestroy () {
    // Posts an AccountChangeEvent as this screen is destroyed, before the base class's teardown.
    EventBus.getDefault ().post (new AccountChangeEvent ());
    super.onDestroy ();
  }

  /**
   * 账号发生变化时刷新头像
   *
   * @param event
   */
  @Subscribe (threadMode = ThreadMode.MAIN)
  public void onEventAccountChange (AccountChangeEvent event) {
    // Reloads the avatar only when logged in, using the same host prefix and radius as initViews.
    if (AppConfig.isLoggedIn ()) {
            /*设置头像*/
      ImageLoaderManager.loadRoundedAvatar (activity, ivIcon, "http://img.example/" + AppConfig.userInfo.getUserheadimgurl (), ScreenUtils.dp2px (activity, 4.0F));
    }
  }

  /**
   * 重新绑定确认对话框
   *
   * @param medium
   */
  private void confirmRebind (final SHARE_MEDIA medium) {
    String tip = "";
    if (medium == SHARE_MEDIA.QQ) {
      tip = "是否重新绑定QQ？";
    } else {
      tip = "是否重新绑定微信？";
    }
    MokuAlertDialog dialog = new MokuAlertDialog (activity);
    // "取消" gets no listener; "确定" runs ShareLoginClickListener with the chosen platform.
    dialog.setTitle ("提示").setMessage (tip).insertButton ("取消", null).addButton (
            "确定", new ShareLoginClickListener (this, medium));
  }

  /**
   * 删除授权
   *
   * @param medium
   */
  void deleteOauth (SHARE_MEDIA medium) {
    shareApi.deleteOauth (PersonalInfoActivity.this, medium, new OauthListener (this, medium));
  }

  /**
   * json is the complete body and is wrapped under "data". thirdParty is the number chosen in
   * BindAuthListener (5 for QQ, 2 for WeChat) and is passed on to PersonalInfoBindListener.
   */
  void bindThirdParty (String json , final int thirdParty) {
    Map<String, String> params = new HashMap<> ();
    params.put ("data", json);
    new NetWorkUtils ("https://api.example/UserApi/bindWeiXinOrQq.json", params, this, new PersonalInfoBindListener(this,thirdParty))
            .doPostNetWorkRequest ();

  }

  /**
   * Written by BindAuthListener from the authorization data before it calls bindThirdParty; the
   * union id is set only for WeChat.
   */
  String thirdPartyUid;
  String thirdPartyUnionId;

  private void logout () {
    // Milliseconds here; the same value feeds both the token and the "times" field.
    final long times = System.currentTimeMillis ();
    int userid = AppConfig.userInfo.getUserid ();
    String token = TokenUtils.encrypt ("VERIFY_SALT_PLACEHOLDER_" + userid
            + times);
    Map<String, Object> param = new HashMap<> ();
    param.put ("token", token);
    // Values are stored as strings even though the map allows any object.
    param.put ("userid", String.valueOf (userid));
    param.put ("times", String.valueOf (times));
    Gson gson = new Gson ();
    String json = gson.toJson (param);

    Map<String, String> params = new HashMap<> ();
    params.put ("data", json);
    new NetWorkUtils ("https://api.example/user_api/newLogout.json", params, this, new LogoutListener(this))
            .doPostNetWorkRequest ();
  }

}
