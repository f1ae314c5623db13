package com.jalrodex.moku.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalrodex.moku.R;

public class CommunityFragmet_ViewBinding implements Unbinder {
  private CommunityFragmet target;

  private View tvTextHomeView;

  private View tvTextNewView;

  private View ivFatieView;

  private View ivMenuView;

  private View rlChoicenessView;

  private View rlNewestView;

  private View rlMessageView;

  private View rlMineView;

  @UiThread
  public CommunityFragmet_ViewBinding(final CommunityFragmet target, View source) {
    this.target = target;

    View view;
    target.llBottom = Utils.findRequiredViewAsType(source, R.id.llBottom, "field 'llBottom'", LinearLayout.class);
    target.ivIconHome = Utils.findRequiredViewAsType(source, R.id.ivIconHome, "field 'ivIconHome'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tvTextHome, "field 'tvTextHome' and method 'onViewClicked'");
    target.tvTextHome = Utils.castView(view, R.id.tvTextHome, "field 'tvTextHome'", TextView.class);
    tvTextHomeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvTextNew, "field 'tvTextNew' and method 'onViewClicked'");
    target.tvTextNew = Utils.castView(view, R.id.tvTextNew, "field 'tvTextNew'", TextView.class);
    tvTextNewView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivFatie, "field 'ivFatie' and method 'onViewClicked'");
    target.ivFatie = Utils.castView(view, R.id.ivFatie, "field 'ivFatie'", ImageView.class);
    ivFatieView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.ivMsgPoint = Utils.findRequiredViewAsType(source, R.id.iv_msg_point, "field 'ivMsgPoint'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.iv_menu, "field 'ivMenu' and method 'onViewClicked'");
    target.ivMenu = Utils.castView(view, R.id.iv_menu, "field 'ivMenu'", ImageView.class);
    ivMenuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_choiceness, "field 'rlChoiceness' and method 'onViewClicked'");
    target.rlChoiceness = Utils.castView(view, R.id.rl_choiceness, "field 'rlChoiceness'", RelativeLayout.class);
    rlChoicenessView = view;
    view.setOnClickListener(new CommunityTabClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.rl_newest, "field 'rlNewest' and method 'onViewClicked'");
    target.rlNewest = Utils.castView(view, R.id.rl_newest, "field 'rlNewest'", RelativeLayout.class);
    rlNewestView = view;
    view.setOnClickListener(new CommunityActionClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.rl_message, "field 'rlMessage' and method 'onViewClicked'");
    target.rlMessage = Utils.castView(view, R.id.rl_message, "field 'rlMessage'", RelativeLayout.class);
    rlMessageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_mine, "field 'rlMine' and method 'onViewClicked'");
    target.rlMine = Utils.castView(view, R.id.rl_mine, "field 'rlMine'", RelativeLayout.class);
    rlMineView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvMessageCount = Utils.findRequiredViewAsType(source, R.id.tv_message_count, "field 'tvMessageCount'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CommunityFragmet target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llBottom = null;
    target.ivIconHome = null;
    target.tvTextHome = null;
    target.tvTextNew = null;
    target.ivFatie = null;
    target.ivMsgPoint = null;
    target.ivMenu = null;
    target.rlChoiceness = null;
    target.rlNewest = null;
    target.rlMessage = null;
    target.rlMine = null;
    target.tvMessageCount = null;

    tvTextHomeView.setOnClickListener(null);
    tvTextHomeView = null;
    tvTextNewView.setOnClickListener(null);
    tvTextNewView = null;
    ivFatieView.setOnClickListener(null);
    ivFatieView = null;
    ivMenuView.setOnClickListener(null);
    ivMenuView = null;
    rlChoicenessView.setOnClickListener(null);
    rlChoicenessView = null;
    rlNewestView.setOnClickListener(null);
    rlNewestView = null;
    rlMessageView.setOnClickListener(null);
    rlMessageView = null;
    rlMineView.setOnClickListener(null);
    rlMineView = null;
  }
}
