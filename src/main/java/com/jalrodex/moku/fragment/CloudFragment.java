/*
 * Shows the user's teams as tabs over a ViewPager of CloudFirstFragment pages, under a header that
 * describes the selected team and the user's role in it. initListeners wires the pager, tabs, app
 * bar and pull-to-refresh, then fetchGroups posts the user ID; refresh, PayEvent and
 * AccountChangeEvent repeat that request, and its response listener is given this fragment.
 * Selecting a tab sets groupId and identity. The header, the build button, the click handlers, the
 * popup menu and the contribution request all read those two values. The popup dims the activity
 * window through setWindowAlpha until dismissPopup restores it.
 */
package com.jalrodex.moku.fragment;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Paint;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;
import com.jalrodex.moku.R;
import com.jalrodex.moku.Utils.AppConfig;
import com.jalrodex.moku.Utils.ImageLoaderManager;
import com.jalrodex.moku.Utils.ScreenUtils;
import com.jalrodex.moku.Utils.ShareHelper;
import com.jalrodex.moku.Utils.UserTags;
import com.jalrodex.moku.activity.LoginActivity;
import com.jalrodex.moku.activity.SearchCloudActivity;
import com.jalrodex.moku.activity.TeamActivity;
import com.jalrodex.moku.base.BaseFragment;
import com.jalrodex.moku.bean.CloudTeamMsgBean;
import com.jalrodex.moku.event.AccountChangeEvent;
import com.jalrodex.moku.event.PayEvent;
import com.jalrodex.moku.network.NetWorkUtils;
import com.jalrodex.moku.view.MkViewPager;
import com.jalrodex.moku.view.MokuAlertDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CloudFragment extends BaseFragment implements
        AppBarLayout.OnOffsetChangedListener, SwipeRefreshLayout.OnRefreshListener,
        TabLayout.OnTabSelectedListener {

    @BindView(R.id.tv_team_name)
    TextView tvTeamName;
    @BindView(R.id.icon_build_logo)
    ImageView iconBuildLogo;
    @BindView(R.id.tv_build_vip)
    TextView tvBuildVip;
    @BindView(R.id.tv_number)
    TextView tvNumber;
    @BindView(R.id.tv_build_contribution)
    TextView tvBuildContribution;
    @BindView(R.id.tv_build_nickname)
    TextView tvBuildNickname;
    @BindView(R.id.tv_build_shenfen)
    TextView tvBuildShenfen;
    @BindView(R.id.iv_change_team)
    TextView pushMsg;

    @BindView(R.id.ll_cont)
    LinearLayout llCont;
    @BindView(R.id.ll_active)
    LinearLayout llActive;

    @BindView(R.id.bar_layout)
    AppBarLayout mAppBarLayout;
    @BindView(R.id.srl_refresh)
    SwipeRefreshLayout mRefresh;
    @BindView(R.id.viewpager)
    MkViewPager mViewPager;
    @BindView(R.id.tab_classify)
    TabLayout mTab;
    @BindView(R.id.tv_build)
    TextView tvBuild;
    @BindView(R.id.share_codes)
    ImageView shareCodes;

    @BindView(R.id.tv_serach)
    TextView tvSerach;

    TeamPagerAdapter pagerAdapter;

    private PopupWindow popupWindow;
    private View popupView;

    /**
     * Set only by onTabSelected, so it is null until a tab is selected. The value "1" marks a
     * group that updateCreateButton and the build click handle apart from the others.
     */
    String groupId;
    private int identity;
    /**
     * Loaded from UserTags in initListeners and reloaded after each push toggle; it is compared
     * with groupId to pick the push icon.
     */
    private List<String> pushGroupIds;

    private String invitationCode;

    /**
     * Read by the pager adapter and indexed by tab position in onTabSelected, so it must stay in
     * step with the tabs.
     */
    List<CloudTeamMsgBean> teamList = new ArrayList<>();

    final void fetchGroups() {
        Map<String, String> maps = new HashMap<>();
        // A logged-out user is sent as user ID 0, so the request still runs.
        maps.put("userid", String.valueOf(AppConfig.isLoggedIn() ? AppConfig.userInfo.getUserid() : 0));
        // Parameters go as one JSON string under the single form key "data", the same shape that
        // exitTeam and getData use.
        String json = new Gson().toJson(maps);
        Map<String, String> requestMap = new HashMap<>();
        requestMap.put("data", json);
        NetWorkUtils netWorkUtils = new NetWorkUtils("https://api.teamcloud.example/group_feeds_api/newGroupAndGrouping.json", requestMap, this, new CloudRefreshListener(this));
        netWorkUtils.doPostNetWorkRequest();
    }


    /**
     * The label and visibility depend on login, the user's create-group flag and whether the
     * selected group is "1". With the flag at 1, the button is hidden on group "1". With the flag
     * at 0, it offers creation on group "1" and management elsewhere.
     */
    private void updateCreateButton() {
        if (AppConfig.isLoggedIn()) {
            if (AppConfig.userInfo.getIsCreateGroup() == 1) {
                tvBuild.setText("团队管理");
                if ("1".equals(groupId)) {
                    tvBuild.setVisibility(View.GONE);
                } else {
                    tvBuild.setVisibility(View.VISIBLE);
                }
            } else {
                if ("1".equals(groupId)) {
                    tvBuild.setText("创建团队");
                } else {
                    tvBuild.setText("团队管理");
                }
                tvBuild.setVisibility(View.VISIBLE);
            }
        } else {
            tvBuild.setText("创建团队");
            tvBuild.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Refetches the team list when a PayEvent is posted; EventBus delivers it on the main thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAccountChangeEvent(PayEvent payEvent) {
        fetchGroups();
    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {

    }

    @Override
    public void onOffsetChanged(AppBarLayout appBarLayout, int i) {
        if (null == teamList) {
            return;

        }
        // Pull-to-refresh stays on only while the app bar is fully expanded (offset 0). Any
        // collapse gives a negative offset and turns it off, so a downward drag expands the bar
        // before it can refresh.
        if (i >= 0) {
            mRefresh.setEnabled(true);
        } else {
            mRefresh.setEnabled(false);
        }
    }

    @Override
    public void onRefresh() {
        fetchGroups();
    }

    @OnClick({R.id.iv_change_team, R.id.share_codes, R.id.tv_build, R.id.ll_active,R.id.ll_cont,R.id.tv_serach})
    public void onViewClicked(View view) {
        Drawable d = null;
        switch (view.getId()) {
            case R.id.tv_serach://搜索
                Intent intent = new Intent(context, SearchCloudActivity.class);
                // Passes the selected group and the user's role; these are null and 0 if no tab
                // has been selected yet.
                intent.putExtra("groudip",groupId);
                intent.putExtra("identity",identity);
                startActivity(intent);
                trackEvent("云库-搜索素材");
                break;
            case R.id.share_codes:
                // Logged-out users go to login instead of sharing.
                if (!AppConfig.isLoggedIn()) {
                    context.startActivity(new Intent(context, LoginActivity.class));
                    return;
                }

                // Shares the invitation code of the team that bindTeamInfo bound last.
                new ShareHelper((Activity) context).shareWebPage("团队邀请", "团队喊您领取团队码", invitationCode, null, null);
                break;
            case R.id.iv_change_team:
                // The icon and the stored push flag depend on whether the current group is in
                // pushGroupIds. The list is then reloaded from UserTags, so the next tap and the
                // next bindTeamInfo see the stored state.
                if (pushGroupIds.contains(groupId)) {
                    d = ContextCompat.getDrawable(context, R.drawable.icon_push_blue_close);
                    UserTags.setGroupJoined(context, groupId, true);
                } else {
                    d = ContextCompat.getDrawable(context, R.drawable.icon_push_bule_open);
                    UserTags.setGroupJoined(context, groupId, false);
                }
                d.setBounds(0, 0, d.getMinimumWidth(), d.getMinimumHeight());
                pushMsg.setCompoundDrawables(null, null, d, null);
                pushGroupIds = UserTags.getGroupIds(context);
  trackEvent("云库-消息推送");
                break;
            case R.id.tv_build:
                if (AppConfig.isLoggedIn()) {
                    // On group "1" the button creates a team: only a VIP whose create-group flag
                    // is 0 reaches TeamActivity, and everyone else gets a notice dialog. On any
                    // other group it opens the management popup.
                    if ("1".equals(groupId)) {
                        if (AppConfig.isVip()) {
                            if (AppConfig.userInfo.getIsCreateGroup() == 0) {
                                startActivity(new Intent(context, TeamActivity.class));
                            } else {
                                new MokuAlertDialog(context)
                                        .setTitle("提示")
                                        .setMessage("您已经创建过团队")
                                        .addButton("退出", null);

                            }
                        } else {
                            new MokuAlertDialog(context)
                                    .setTitle("提示")
                                    .setMessage("只有会员才能创建团队")
                                    .addButton("退出", null);
                        }
                    } else {
                        showPopupWindow(view);
                    }
                } else {
                    startActivity(new Intent(context, LoginActivity.class));
                }
                break;
            case R.id.ll_active: //活跃度
                // Type 1 opens the activity dialog; any other type opens the contribution dialog.
                showDetailDialog(1);
                break;

            case R.id.ll_cont://贡献值
                showDetailDialog(2);
                break;
        }
    }

    private void showPopupWindow(View view) {
        // The popup and its view are inflated once at 84 by 200 dp and then reused; only the items
        // are rebound on each showing.
        if (popupWindow == null) {
            popupView = LayoutInflater.from(context).inflate(R.layout.pop_window, null);
            popupWindow = new PopupWindow(popupView,
                    ScreenUtils.dp2px(context, 84), ScreenUtils.dp2px(context, 200), true);
            popupWindow.setFocusable(true);
            popupWindow.setOutsideTouchable(true);
            popupWindow.setOnDismissListener(new CloudPopupDismissListener(this));
            // Outside-touch dismissal of a PopupWindow relies on a background drawable being set.
            popupWindow.setBackgroundDrawable(new BitmapDrawable());
        }
        // The window is dimmed to 40% opacity while the popup shows; dismissPopup restores it to
        // 1.0.
        setWindowAlpha(0.4f);
        setupPopupItems(popupView);
        // Drops below the anchor, shifted 25 dp left and 10 dp down.
        popupWindow.showAsDropDown(view, -ScreenUtils.dp2px(context, 25), ScreenUtils.dp2px(context, 10));
    }

    private void showDetailDialog(int type) {
        View inflate = null;
        if (type == 1) {
            inflate = View.inflate(context, R.layout.item_team_active_layout, null);
            TextView viewById = inflate.findViewById(R.id.tv_team_active);
            // Quotes the header's current activity count, trimmed.
            viewById.setText("今日团队活跃度为" + tvNumber.getText().toString().trim());
        } else {
            inflate = View.inflate(context, R.layout.item_team_contribution_layout, null);
        }
        Dialog dialog = new Dialog(context, R.style.TransparentDialog);
        dialog.setContentView(inflate);
        dialog.setCancelable(true);
        // The close icon dismisses the dialog through a listener that receives both this fragment
        // and the dialog.
        inflate.findViewById(R.id.iv_cancel).setOnClickListener(new CloudDialogDismissListener(this,dialog));
        Display d = ((Activity) context).getWindowManager().getDefaultDisplay();    //为获取屏幕宽、高
        WindowManager.LayoutParams p = dialog.getWindow().getAttributes();
        // The width is 80% of the screen width, truncated; a 1080-pixel-wide display gives 864
        // pixels.
        p.width = (int) (d.getWidth() * 0.8);
        dialog.getWindow().setAttributes(p);
        dialog.show();
    }

    /**
     * Restores full window opacity even when no popup was ever created.
     */
    final void dismissPopup() {
        if (popupWindow != null) {
            popupWindow.dismiss();
        }
        setWindowAlpha(1.0f);
    }

    /**
     * Reads AppConfig.userInfo without a login check, so it needs a logged-in user and a selected
     * group.
     */
    final void exitTeam() {
        Map<String, String> maps = new HashMap<>();
        maps.put("userId", String.valueOf(AppConfig.userInfo.getUserid()));
        maps.put("groupId", groupId);
        String json = new Gson().toJson(maps);
        Map<String, String> requestMap = new HashMap<>();
        requestMap.put("data", json);
        NetWorkUtils netWorkUtils = new NetWorkUtils("https://api.teamcloud.example/cloud/group_Public_Api/exitsGroup.json", requestMap, this, new CloudQuitGroupListener(this));
        netWorkUtils.doPostNetWorkRequest();
    }

    class TeamPagerAdapter extends FragmentPagerAdapter {

        public TeamPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            return teamList.size();
        }

        @Override
        public Fragment getItem(int position) {
            return CloudFirstFragment.newInstance();
        }

        @Override
        public int getItemPosition(Object object) {
            // POSITION_NONE makes notifyDataSetChanged rebuild every page, so instantiateItem
            // re-sends each team's data.
            return POSITION_NONE;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return teamList.get(position).groupname;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {

            // The superclass either returns a child the fragment manager already holds or creates
            // one through getItem. In both cases the team's groupings, ID and identity are pushed
            // in here, with the tab type fixed at 1.
            CloudFirstFragment groupRefreshFragment = (CloudFirstFragment) super.instantiateItem(container, position);
            CloudTeamMsgBean cloudTeamMsgBean = teamList.get(position);
            groupRefreshFragment.setData(cloudTeamMsgBean.grouping, cloudTeamMsgBean.id, cloudTeamMsgBean.identity, 1);
            return groupRefreshFragment;
        }
    }

    private void getData() {
        // Contribution data is fetched only for logged-in users, because the request carries their
        // user ID.
        if (!AppConfig.isLoggedIn()) {
            return;
        }
        Map<String, String> maps = new HashMap<>();
        maps.put("group_id", groupId);
        maps.put("user_id", String.valueOf(AppConfig.userInfo.getUserid()));
        String json = new Gson().toJson(maps);
        Map<String, String> requestMap = new HashMap<>();
        requestMap.put("data", json);
        NetWorkUtils netWorkUtils = new NetWorkUtils("https://api.teamcloud.example/cloud/group_Public_Api/getTeamContribution.json", requestMap, this, new CloudTeamInfoListener(this));
        netWorkUtils.doPostNetWorkRequest();
    }


    @Override
    public void onTabUnselected(TabLayout.Tab tab) {

    }

    @Override
    public void initListeners() {
        // Must be loaded before the first bindTeamInfo, which calls contains on this list.
        pushGroupIds = UserTags.getGroupIds(context);
        pagerAdapter = new TeamPagerAdapter(getChildFragmentManager());
        mViewPager.setAdapter(pagerAdapter);
        mTab.setupWithViewPager(mViewPager);

        mAppBarLayout.addOnOffsetChangedListener(this);
        mRefresh.setColorSchemeColors(ContextCompat.getColor(context, R.color.colorBase));
        mRefresh.setOnRefreshListener(this);
        mTab.addOnTabSelectedListener(this);

        // Loads the teams once during setup; later loads come from refresh and the two events.
        fetchGroups();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAccountChangeEvent(AccountChangeEvent accountChangeEvent) {
        fetchGroups();
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        int position = tab.getPosition();
        // The tab position indexes teamList directly, so the list needs an entry for every tab.
        CloudTeamMsgBean msgBean = teamList.get(position);
        // groupId and identity are set before the calls below, because each of those calls reads
        // them.
        groupId = msgBean.id;
        identity = msgBean.identity;
        bindTeamInfo(msgBean);
        updateCreateButton();
        getData();
    }

    private void bindTeamInfo(CloudTeamMsgBean team) {
        invitationCode = team.invitationCode;
        // Logged-out users see an empty nickname.
        tvBuildNickname.setText(AppConfig.isLoggedIn() ? AppConfig.userInfo.getNickname() : "");
        String teamName = team.groupname;
        tvTeamName.setText(teamName);
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) tvTeamName.getLayoutParams();
        // Centers the name in a 110 dp slot that starts 14 dp in. At density 2 the slot is 220 px,
        // so a 100 px name leaves 120 px and gets a left margin of 60 + 28 = 88 px. A name wider
        // than the slot keeps only the 14 dp margin.
        Paint paint = new Paint();
        paint.setTextSize(tvTeamName.getTextSize());
        int width = (int) paint.measureText(tvTeamName.getText().toString());
        int rule = ScreenUtils.dp2px(context, 110) - width;
        if (rule >= 0) {
            layoutParams.leftMargin = rule / 2 + ScreenUtils.dp2px(context, 14);
        } else {
            layoutParams.leftMargin = ScreenUtils.dp2px(context, 14);
        }
        layoutParams.rightMargin = ScreenUtils.dp2px(context, 50);
        tvTeamName.setLayoutParams(layoutParams);

        // The team's avatar path is appended to a fixed image host and loaded with a rounding
        // argument of 10.
        String imageUrl = "http://img.teamcloud.example/" + team.headimgurl;
        ImageLoaderManager.loadRoundedAvatar(context, iconBuildLogo, imageUrl, 10);
        tvBuildVip.setText(team.memberIdentity);
        // The same identity values (2, 1, other) also choose the popup menu layout in
        // setupPopupItems.
        if (team.identity == 2) {
            tvBuildShenfen.setText("创始人");
        } else if (team.identity == 1) {
            tvBuildShenfen.setText("管理员");
        } else {
            tvBuildShenfen.setText("成员");
        }
        // The team with this fixed name hides the activity, contribution and share controls; every
        // other team shows them.
        if ("魔库".equals(team.groupname)) {
            llActive.setVisibility(View.GONE);
            llCont.setVisibility(View.GONE);
            shareCodes.setVisibility(View.GONE);
        } else {
            llActive.setVisibility(View.VISIBLE);
            llCont.setVisibility(View.VISIBLE);
            shareCodes.setVisibility(View.VISIBLE);
        }

        Drawable d;
        // Checks the reloaded pushGroupIds against the groupId that onTabSelected just set.
        if (pushGroupIds.contains(groupId)) {
            d = ContextCompat.getDrawable(context, R.drawable.icon_push_bule_open);
        } else {
            d = ContextCompat.getDrawable(context, R.drawable.icon_push_blue_close);
        }
        d.setBounds(0, 0, d.getMinimumWidth(), d.getMinimumHeight());
        pushMsg.setCompoundDrawables(null, null, d, null);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_cloud_layout;
    }

    /**
     * Changes the alpha of the whole host activity window; the cast throws ClassCastException if
     * context is not an Activity.
     */
    void setWindowAlpha(float alpha) {
        Activity activity = (Activity) context;
        Window window = activity.getWindow();
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.alpha = alpha;
        window.setAttributes(layoutParams);
    }

    /**
     * Picks one of three menu layouts from identity and wires only the items that layout has.
     * Identity 1 gets five items, including exit. Identity 2 gets four, including an authority
     * item but no exit. Any other value gets exit alone. Because the popup is reused, each call
     * replaces the earlier click listeners.
     */
    private void setupPopupItems(View view) {
        TextView tvGroupManager = null;
        TextView tvTeamUpdate = null;
        TextView tvTeamSet = null;
        TextView tvUpload = null;
        TextView tvRefresh = null;
        TextView tvGroup = null;
        View fiveView = view.findViewById(R.id.ll_five_view);
        View fourView = view.findViewById(R.id.ll_four_view);
        View oneView = view.findViewById(R.id.ll_one_view);
        if (identity == 1) {
            tvGroupManager = view.findViewById(R.id.tv_group_five);
            tvTeamUpdate = view.findViewById(R.id.tv_team_five);
            tvTeamSet = view.findViewById(R.id.tv_set_five);
            tvUpload = view.findViewById(R.id.tv_push_five);
            tvRefresh = view.findViewById(R.id.tv_exit);
            // 显示五个
            fiveView.setVisibility(View.VISIBLE);
            fourView.setVisibility(View.GONE);
            oneView.setVisibility(View.GONE);
        } else if (identity == 2) {
            tvGroupManager = view.findViewById(R.id.tv_group_four);
            tvTeamUpdate = view.findViewById(R.id.tv_team_four);
            tvTeamSet = view.findViewById(R.id.tv_set_four);
            tvUpload = view.findViewById(R.id.tv_push_four);
            tvGroup = view.findViewById(R.id.tv_authority_four);
            // 显示四个
            fiveView.setVisibility(View.GONE);
            fourView.setVisibility(View.VISIBLE);
            oneView.setVisibility(View.GONE);
        } else {
            tvRefresh = view.findViewById(R.id.tv_exit_one);
            // 显示一个
            fiveView.setVisibility(View.GONE);
            fourView.setVisibility(View.GONE);
            oneView.setVisibility(View.VISIBLE);
        }
        // The null checks skip items that the chosen layout does not contain.
        if (null != tvGroupManager) {
            tvGroupManager.setOnClickListener(new CloudGroupManagerClickListener(this));
        }
        if (null != tvTeamUpdate) {
            tvTeamUpdate.setOnClickListener(new CloudTeamUpdateClickListener(this));
        }
        if (null != tvTeamSet) {
            tvTeamSet.setOnClickListener(new CloudTeamMemberClickListener(this));
        }
        if (null != tvUpload) {
            tvUpload.setOnClickListener(new CloudUploadClickListener(this));
        }
        if (null != tvRefresh) {
            tvRefresh.setOnClickListener(new CloudRefreshClickListener(this));
        }
        if (null != tvGroup) {
            tvGroup.setOnClickListener(new CloudGroupClickListener(this));
        }
    }
}
