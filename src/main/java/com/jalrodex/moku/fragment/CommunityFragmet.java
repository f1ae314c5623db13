package com.jalrodex.moku.fragment;

import android.content.Intent;
import android.graphics.Typeface;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.IdRes;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.jalrodex.moku.R;
import com.jalrodex.moku.Utils.AppConfig;
import com.jalrodex.moku.activity.LoginActivity;
import com.jalrodex.moku.activity.PostingActivity;
import com.jalrodex.moku.base.BaseFragment;
import com.jalrodex.moku.event.AccountChangeEvent;
import com.jalrodex.moku.network.NetWorkUtils;
import com.jalrodex.moku.network.ResponseMessage;
import com.jalrodex.moku.view.dialog.ForumPopupWindow;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;

public class CommunityFragmet extends BaseFragment {

    @BindView(R.id.ivIconHome)
    ImageView ivIconHome;
    @BindView(R.id.tvTextHome)
    TextView tvTextHome;
    @BindView(R.id.tvTextNew)
    TextView tvTextNew;
    @BindView(R.id.ivFatie)
    ImageView ivFatie;
    @BindView(R.id.iv_menu)
    ImageView ivMenu;
    @BindView(R.id.llBottom)
    LinearLayout llBottom;
    @BindView(R.id.rl_choiceness)
    RelativeLayout rlChoiceness;
    @BindView(R.id.rl_newest)
    RelativeLayout rlNewest;
    @BindView(R.id.rl_message)
    RelativeLayout rlMessage;
    @BindView(R.id.rl_mine)
    RelativeLayout rlMine;
    @BindView(R.id.iv_msg_point)
    ImageView ivMsgPoint;
    @BindView(R.id.tv_message_count)
    TextView tvMessageCount;

    private BaseFragment choicenessFragment,                   //精选
            newestFragment,                         //最新
            messageFragment,                       //消息
            personalCenterFragment;                 //个人中心

    ForumPopupWindow popupWindow;

    private Fragment currentFragment;

    private List<RelativeLayout> tabLayouts = new ArrayList<>();

    int currentTab = 0;

    View.OnClickListener menuListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            popupWindow.dismiss();
            switch (view.getId()) {
                case R.id.tv_top:
                    if (currentTab == 0) {
                        updateTabStyle(R.id.tvTextHome);
                        switchFragment(choicenessFragment);
                    } else if (currentTab == 1) {
                        updateTabStyle(R.id.tvTextNew);
                        switchFragment(newestFragment);
                    }
                    break;
                default:
                    break;
            }
        }
    };

    public void onEventAccountChange(AccountChangeEvent event) {
        if (AppConfig.isLoggedIn()) {
            loadUnreadMessageCount();
        }
    }

    @OnClick({R.id.ivFatie, R.id.tvTextHome, R.id.tvTextNew, R.id.rl_message, R.id.rl_mine, R.id.rl_choiceness, R.id.rl_newest, R.id.iv_menu})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tvTextHome:
            case R.id.rl_choiceness:
                updateTabStyle(R.id.tvTextHome);
                switchFragment(choicenessFragment);
                selectTab(0);
                trackEvent("论坛-精选");
                break;
            case R.id.tvTextNew:
            case R.id.rl_newest:
                updateTabStyle(R.id.tvTextNew);
                switchFragment(newestFragment);
                selectTab(1);
                break;
            case R.id.rl_message:
                if (!AppConfig.isLoggedIn()) {
                    startActivity(new Intent(context, LoginActivity.class));
                } else {
                    switchFragment(messageFragment);
                    selectTab(2);
                }
                break;
            case R.id.rl_mine:
                if (!AppConfig.isLoggedIn()) {
                    startActivity(new Intent(context, LoginActivity.class));
                } else {
                    switchFragment(personalCenterFragment);
                    selectTab(3);
                }
                break;
            case R.id.ivFatie:
                if (!AppConfig.isLoggedIn()) {
                    startActivity(new Intent(context, LoginActivity.class));
                } else {
                    trackEvent("论坛-发布");
                    startActivity(new Intent(context, PostingActivity.class));
                }
                break;
            case R.id.iv_menu:
                if (null == popupWindow) {
                    popupWindow = new ForumPopupWindow(getActivity(), new CommunityClickListener(this));
                }
                popupWindow.toggleDropDown(ivMenu);
                break;
        }
    }

    private void selectTab(int index) {
        for (int i = 0; i < tabLayouts.size(); i++) {
            RelativeLayout layout = tabLayouts.get(i);
            if (i == index) {
                ((ImageView) layout.getChildAt(0)).setSelected(true);
                ((TextView) layout.getChildAt(1)).setSelected(true);
            } else {
                ((ImageView) layout.getChildAt(0)).setSelected(false);
                ((TextView) layout.getChildAt(1)).setSelected(false);
            }
        }
    }

    private void loadUnreadMessageCount() {
        Map<String, String> map = new HashMap<>();
        map.put("userid", String.valueOf(AppConfig.userInfo.getUserid()));
        Gson gson = new Gson();
        String s = gson.toJson(map);
        Map<String, String> body = new HashMap<>();
        body.put("data", s);
        NetWorkUtils netWorkUtils = new NetWorkUtils("https://napp.appserver.example/forum/forum_message_api/getUnreadMessageCount.json", body, this,
                new NetWorkUtils.OnResponseListener() {
                    @Override
                    public void onFailure(Exception e, int id) {
                    }

                    @Override
                    public void onSuccess(ResponseMessage responseMessage, int id) {
                        if (responseMessage.isSuccess()) {
                            try {
                                int count = responseMessage.getDataJson().getInt("count");
                                tvMessageCount.setVisibility(count > 0 ? View.VISIBLE : View.GONE);
                                tvMessageCount.setText(String.valueOf(count));
                                ivMsgPoint.setVisibility(count > 0 ? View.VISIBLE : View.GONE);
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                    }
                });
        netWorkUtils.doPostNetWorkRequest();
    }

    private void initFragments() {
        if (choicenessFragment == null) {
            choicenessFragment = new ChoicenessFragment();
        }
        if (newestFragment == null) {
            newestFragment = new NewestFragment();
        }
        if (messageFragment == null) {
            messageFragment = new MessageFragement();
        }
        if (personalCenterFragment == null) {
            personalCenterFragment = new PersonalCenterFragement();
        }
        currentFragment = choicenessFragment;
        FragmentTransaction transaction = getActivity().getSupportFragmentManager()
                .beginTransaction();
        if (!choicenessFragment.isAdded()) {
            transaction.add(R.id.fl_content, choicenessFragment);
            transaction.commit();
        }
    }

    public void updateTabStyle(@IdRes int viewId) {
        tvTextNew.setTextSize(TypedValue.COMPLEX_UNIT_SP, viewId == R.id.tvTextHome ? 16 : 20);
        tvTextHome.setTextSize(TypedValue.COMPLEX_UNIT_SP, viewId == R.id.tvTextHome ? 20 : 16);
        if (viewId == R.id.tvTextHome) {
            tvTextNew.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            tvTextHome.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        } else {
            tvTextNew.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            tvTextHome.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragemt_community;
    }

    @Override
    public void initListeners() {
        popupWindow = new ForumPopupWindow(getActivity(), new CommunityClickListener(this));
        tabLayouts.add(rlChoiceness);
        tabLayouts.add(rlNewest);
        tabLayouts.add(rlMessage);
        tabLayouts.add(rlMine);
        initFragments();
        selectTab(0);
        if (AppConfig.isLoggedIn()) {
            loadUnreadMessageCount();
        }
    }

    public void switchFragment(Fragment to) {
        if (currentFragment != to) {
            FragmentTransaction transaction = getActivity().getSupportFragmentManager()
                    .beginTransaction();
            if (!to.isAdded()) {
                transaction.hide(currentFragment).add(R.id.fl_content, to)
                        .commitAllowingStateLoss();
            } else {
                transaction.hide(currentFragment).show(to)
                        .commit();
            }
            currentFragment = to;
        }
    }

}
