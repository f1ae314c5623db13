/*
 * Builds the user tab: a login or profile header, VIP status, and entries that open other screens
 * depending on login and membership state. initListeners finds the views by hand and calls
 * refreshViewState, which picks the logged-out, non-member or member look from AppConfig. onResume
 * asks the server for the real-name opening status through OpenStatusResponseListener, and
 * AccountChangeEvent reruns refreshViewState and loadVipInfo. Tapping the money row when vipOpened
 * is true calls requestLogin. It posts once until a CloseEvent resets loginPending, and its
 * listener comes back through the static openWebPage bridge to open HCWebViewActivity.
 */
package com.jalrodex.moku.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;

import com.google.gson.Gson;
import com.jalrodex.moku.R;
import com.jalrodex.moku.Utils.AppConfig;
import com.jalrodex.moku.Utils.BuyFeedsRepository;
import com.jalrodex.moku.Utils.ImageLoaderManager;
import com.jalrodex.moku.Utils.ScreenUtils;
import com.jalrodex.moku.activity.CodeActivity;
import com.jalrodex.moku.activity.HCAgreementActivity;
import com.jalrodex.moku.activity.HCWebViewActivity;
import com.jalrodex.moku.activity.LoginActivity;
import com.jalrodex.moku.activity.MyAttentionWikiActivity;
import com.jalrodex.moku.activity.PersonalInfoActivity;
import com.jalrodex.moku.activity.AboutActivity;
import com.jalrodex.moku.activity.ShareAppActivity;
import com.jalrodex.moku.activity.WebDisplayActivity;
import com.jalrodex.moku.base.BaseFragment;
import com.jalrodex.moku.event.AccountChangeEvent;
import com.jalrodex.moku.event.CloseEvent;
import com.jalrodex.moku.network.NetWorkUtils;

import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MineFragment extends BaseFragment implements View.OnClickListener {
    private ImageView ivVipBadge, ivHead, ivGender, ivMembers;
    private TextView tvVipTitle, tvLogout, tvVipExpired;
    private RelativeLayout rlShareCode;
    private LinearLayout llVipInfo;
    private boolean vipFlag;
    @BindView(R.id.rl_money)
    RelativeLayout rlMoney;
    /**
     * Starts false and selects both the opened/not-opened label and the money row's action.
     * loadRealNameInfo resets it to false when logged out.
     */
    boolean vipOpened;
    @BindView(R.id.tv_kaitong)
    TextView textView;

    private long startTime = System.currentTimeMillis() / 1000;


    /**
     * Gates requestLogin to one request at a time. It is cleared when a request is sent and set
     * back only by a CloseEvent.
     */
    boolean loginPending = true;

    @Override
    protected int getLayoutId() {
        return R.layout.mines_layout;
    }

    // 供响应监听器调用私有的打开网页方法
    static void openWebPage(MineFragment fragment, String paramData, String content) {
        fragment.openWebPage(paramData, content);
    }

    /**
     * 获取实名开通状况
     */
    private void loadRealNameInfo() {
        // With no logged-in user the request is skipped and the status is treated as not opened.
        if (!AppConfig.isLoggedIn()) {
            vipOpened = false;
            return;
        }
        Map<String, String> mList = new HashMap<>();
        // This request sends the phone as a plain field, unlike requestLogin, which wraps its
        // parameters as JSON under "data".
        mList.put("phone", AppConfig.userInfo.getMoblie());
        NetWorkUtils netWorkUtils = new NetWorkUtils("https://www.partner.example/app/getRealNameInfo",
                mList, MineFragment.this, new OpenStatusResponseListener(MineFragment.this));
        netWorkUtils.doPostNetWorkRequest();
    }

    /**
     * 获取购买信息
     */
    private void loadVipInfo() {
        if (AppConfig.isLoggedIn()) {
            int userid = AppConfig.userInfo.getUserid();
            // Only logged-in users trigger the purchase-feed request, and its result goes to
            // MineBuyFeedsListener.
            BuyFeedsRepository.getInstance(context).requestBuyFeeds(userid, new MineBuyFeedsListener(MineFragment.this));
        }
    }

    private void initViews3() {
        tvLogout = rootView.findViewById(R.id.tv_logout);
        ivHead = rootView.findViewById(R.id.head_iv);
        ivMembers = rootView.findViewById(R.id.iv_icon_members);
        ivVipBadge = rootView.findViewById(R.id.head_iv4);
        tvLogout = rootView.findViewById(R.id.tv_logout);
        tvVipTitle = rootView.findViewById(R.id.tv_vip_title);
        ivGender = rootView.findViewById(R.id.iv_gender);
        tvVipExpired = rootView.findViewById(R.id.tv_vip_expired);
        llVipInfo = rootView.findViewById(R.id.ll_vip_info);
        rlShareCode = rootView.findViewById(R.id.rl_share_code);

        RelativeLayout loginLayout = rootView.findViewById(R.id.rela_minefragment_login);
        LinearLayout invitationLayout = rootView.findViewById(R.id.ll_enter_invite_code);
        LinearLayout vipLayout = rootView.findViewById(R.id.ll_vip);
        RelativeLayout mine_about = rootView.findViewById(R.id.rl_about_app);
        RelativeLayout myAttention = rootView.findViewById(R.id.rl_my_attention);

        // Every entry routes to this fragment's onClick, which tells them apart by view id.
        rlShareCode.setOnClickListener(this);
        invitationLayout.setOnClickListener(this);
        loginLayout.setOnClickListener(this);
        vipLayout.setOnClickListener(this);
        mine_about.setOnClickListener(this);
        myAttention.setOnClickListener(this);
        rlMoney.setOnClickListener(this);

        // The header is drawn once as soon as the views are found, and again later on each
        // AccountChangeEvent.
        refreshViewState();
    }

    /**
     * 合作平台登录
     */
    private void requestLogin() {
        // A second tap while a request is pending does nothing. The loading indicator shown here
        // is dismissed in openWebPage.
        if (!loginPending) {
            return;
        }
        showLoading();
        // The flag is cleared before sending, so taps made during the request are ignored.
        loginPending = false;
        // userInfo is read without a check. onClick only calls this when a user is logged in.
        String moblie = AppConfig.userInfo.getMoblie();
        Map<String, String> paramMap = new HashMap<>();
        paramMap.put("phone", moblie);
        Gson gson = new Gson();
        String dataJson = gson.toJson(paramMap);
        Map<String, String> requestBody = new HashMap<>();
        requestBody.put("data", dataJson);
        NetWorkUtils netWorkUtils = new NetWorkUtils("https://api.app.example/partner/partner_public_api/loginOrRegister.json",
                requestBody, MineFragment.this, new HuiChenResponseListener(MineFragment.this));
        netWorkUtils.doPostNetWorkRequest();
    }

    /**
     * The member look depends on AppConfig.isVip, which is separate from the vipOpened flag used
     * for the money row.
     */
    private void refreshViewState() {
        if (AppConfig.isLoggedIn()) {
            showLoggedInState();
            if (AppConfig.isVip()) {
                showMemberState();
            } else {
                showNonMemberState();
            }
        } else {
            showLoggedOutState();
        }
    }

    /**
     * 登陆后的界面
     */
    private void showLoggedInState() {
        ivGender.setVisibility(View.VISIBLE);
        if (vipOpened) {
            textView.setText("已开通");
        } else {
            textView.setText("未开通");
        }
        //拼接对象存储的url
        ImageLoaderManager.loadRoundedAvatar(context, ivHead,
                "http://img.app.example/" + AppConfig.userInfo.getUserheadimgurl(),
                ScreenUtils.dpToPx(context, 4.0F));
        tvLogout.setText(AppConfig.userInfo.getNickname());
        // Gender 1 shows the male icon, and any other value shows the female icon.
        ivGender.setImageResource(AppConfig.userInfo.getGender() == 1 ? R.drawable.icon_man : R.drawable.icon_woman);
    }

    /**
     * Every header view is reset to its default so no earlier user's name, avatar or VIP info
     * remains after logout.
     */
    private void showLoggedOutState() {
        tvLogout.setText("请登录");
        textView.setText("未开通");
        ivHead.setImageResource(R.drawable.icon_head_deafult);
        llVipInfo.setVisibility(View.GONE);
        ivMembers.setVisibility(View.GONE);
        ivGender.setVisibility(View.GONE);
        ivVipBadge.setImageResource(R.drawable.icon_member);
        tvVipTitle.setText("开通会员");
    }

    /**
     * Only the VIP parts change here. The name and avatar were already set by showLoggedInState.
     */
    private void showNonMemberState() {
        llVipInfo.setVisibility(View.GONE);
        ivMembers.setVisibility(View.GONE);
        ivVipBadge.setImageResource(R.drawable.icon_member);
        tvVipTitle.setText("开通会员");
    }

    private void showMemberState() {
        llVipInfo.setVisibility(View.VISIBLE);
        ivMembers.setVisibility(View.VISIBLE);
        Date startDate = new Date();
        // getVipExpired is passed to Date(long), so it is taken as epoch milliseconds.
        Date endDate = new Date(AppConfig.userInfo.getVipExpired());
        int days = AppConfig.daysBetween(startDate, endDate);
        // Integer division decides lifetime membership. For example, 4000 days gives 4000/365 =
        // 10, which is not above 10, so "剩余4000天" is shown, while 4100 days gives 11 and shows the
        // lifetime label.
        if (days / 365 > 10) {
            tvVipExpired.setText("终身会员");
        } else {
            tvVipExpired.setText("剩余" + days + "天");
        }
        tvVipExpired.setTextColor(ContextCompat.getColor(this.context, R.color.tv_vip_color));
        ivVipBadge.setImageResource(R.drawable.icon_member_pay);
        tvVipTitle.setText("会员续费");
    }

    @Override
    public void initListeners() {
        initViews3();
        trackEvent("进入我的页面");
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // The entries for sharing and about open without a login. The others send a logged-out
            // user to LoginActivity instead.
            case R.id.rl_share_code://分享应用
                startActivity(new Intent(context, ShareAppActivity.class));
                trackEvent("我的-分享示例");
                break;
            case R.id.ll_enter_invite_code:
                if (AppConfig.isLoggedIn()) {
                    startActivity(new Intent(getContext(), CodeActivity.class));
                    trackEvent("我的-输入团队码");
                } else {
                    startActivity(new Intent(getActivity(), LoginActivity.class));
                }
                break;
            case R.id.rela_minefragment_login:
                if (AppConfig.isLoggedIn()) {
                    startActivity(new Intent(getActivity(), PersonalInfoActivity.class));
                    trackEvent("我的-个人资料");
                } else {
                    startActivity(new Intent(getActivity(), LoginActivity.class));
                }
                break;
            case R.id.ll_vip:
                if (AppConfig.isLoggedIn()) {
                    Intent intent = new Intent(getActivity(), WebDisplayActivity.class);
                    intent.putExtra("loadUrl", "https://api.app.example/member/member.htm");
                    startActivity(intent);
                    trackEvent("我的-开通示例会员");
                } else {
                    startActivity(new Intent(getActivity(), LoginActivity.class));
                }
                break;
            case R.id.rl_about_app:
                startActivity(new Intent(context, AboutActivity.class));
                trackEvent("我的-关于示例");
                break;
            case R.id.rl_my_attention:
                if (AppConfig.isLoggedIn()) {
                    startActivity(new Intent(context, MyAttentionWikiActivity.class));
                    trackEvent("我的-我的关注");
                } else {
                    startActivity(new Intent(context, LoginActivity.class));
                }
                break;
            case R.id.rl_money:
                // Three outcomes: logged out opens login, an opened status starts the partner
                // login, and otherwise the agreement screen opens.
                if (!AppConfig.isLoggedIn()) {
                    startActivity(new Intent(context, LoginActivity.class));
                } else if (vipOpened) {
                    requestLogin();
                } else {
                    startActivity(new Intent(context, HCAgreementActivity.class));
                }
                break;
            default:
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventAccountChange(AccountChangeEvent event) {
        // The header is redrawn from the new account state first, and then the purchase info is
        // requested again.
        refreshViewState();
        loadVipInfo();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, so the opening status is fetched again after returning from other
        // screens such as the agreement screen.
        loadRealNameInfo();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventAccountChange(CloseEvent event) {
        loginPending = true;
    }

    private void openWebPage(String paramData, String content) {
        // Closes the loading indicator that requestLogin opened before the web screen starts.
        dismissLoading();
        Intent intent = new Intent(context, HCWebViewActivity.class);
        intent.putExtra("content", content);
        intent.putExtra("paramData", paramData);
        startActivity(intent);
    }
}
