package com.jalrodex.moku.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.jalrodex.moku.R;
import com.jalrodex.moku.view.MkViewPager;

public class CloudFragment_ViewBinding implements Unbinder {
  private CloudFragment target;

  private View tvSerachView;

  private View tvBuildView;

  private View llActiveView;

  private View pushMsgView;

  private View llContView;

  private View shareCodesView;

  @UiThread
  public CloudFragment_ViewBinding(final CloudFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_serach, "field 'tvSerach' and method 'onViewClicked'");
    target.tvSerach = Utils.castView(view, R.id.tv_serach, "field 'tvSerach'", TextView.class);
    tvSerachView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_build, "field 'tvBuild' and method 'onViewClicked'");
    target.tvBuild = Utils.castView(view, R.id.tv_build, "field 'tvBuild'", TextView.class);
    tvBuildView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvNumber = Utils.findRequiredViewAsType(source, R.id.tv_number, "field 'tvNumber'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_active, "field 'llActive' and method 'onViewClicked'");
    target.llActive = Utils.castView(view, R.id.ll_active, "field 'llActive'", LinearLayout.class);
    llActiveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_change_team, "field 'pushMsg' and method 'onViewClicked'");
    target.pushMsg = Utils.castView(view, R.id.iv_change_team, "field 'pushMsg'", TextView.class);
    pushMsgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.iconBuildLogo = Utils.findRequiredViewAsType(source, R.id.icon_build_logo, "field 'iconBuildLogo'", ImageView.class);
    target.tvBuildNickname = Utils.findRequiredViewAsType(source, R.id.tv_build_nickname, "field 'tvBuildNickname'", TextView.class);
    target.tvBuildShenfen = Utils.findRequiredViewAsType(source, R.id.tv_build_shenfen, "field 'tvBuildShenfen'", TextView.class);
    target.tvBuildVip = Utils.findRequiredViewAsType(source, R.id.tv_build_vip, "field 'tvBuildVip'", TextView.class);
    target.tvBuildContribution = Utils.findRequiredViewAsType(source, R.id.tv_build_contribution, "field 'tvBuildContribution'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_cont, "field 'llCont' and method 'onViewClicked'");
    target.llCont = Utils.castView(view, R.id.ll_cont, "field 'llCont'", LinearLayout.class);
    llContView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.share_codes, "field 'shareCodes' and method 'onViewClicked'");
    target.shareCodes = Utils.castView(view, R.id.share_codes, "field 'shareCodes'", ImageView.class);
    shareCodesView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvTeamName = Utils.findRequiredViewAsType(source, R.id.tv_team_name, "field 'tvTeamName'", TextView.class);
    target.mTab = Utils.findRequiredViewAsType(source, R.id.tab_classify, "field 'mTab'", TabLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'mViewPager'", MkViewPager.class);
    target.mRefresh = Utils.findRequiredViewAsType(source, R.id.srl_refresh, "field 'mRefresh'", SwipeRefreshLayout.class);
    target.mAppBarLayout = Utils.findRequiredViewAsType(source, R.id.bar_layout, "field 'mAppBarLayout'", AppBarLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CloudFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvSerach = null;
    target.tvBuild = null;
    target.tvNumber = null;
    target.llActive = null;
    target.pushMsg = null;
    target.iconBuildLogo = null;
    target.tvBuildNickname = null;
    target.tvBuildShenfen = null;
    target.tvBuildVip = null;
    target.tvBuildContribution = null;
    target.llCont = null;
    target.shareCodes = null;
    target.tvTeamName = null;
    target.mTab = null;
    target.mViewPager = null;
    target.mRefresh = null;
    target.mAppBarLayout = null;

    tvSerachView.setOnClickListener(null);
    tvSerachView = null;
    tvBuildView.setOnClickListener(null);
    tvBuildView = null;
    llActiveView.setOnClickListener(null);
    llActiveView = null;
    pushMsgView.setOnClickListener(null);
    pushMsgView = null;
    llContView.setOnClickListener(null);
    llContView = null;
    shareCodesView.setOnClickListener(null);
    shareCodesView = null;
  }
}
