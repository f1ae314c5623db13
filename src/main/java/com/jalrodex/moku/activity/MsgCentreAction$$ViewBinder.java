package com.jalrodex.moku.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.jalrodex.moku.R;

public class MsgCentreAction$$ViewBinder<T extends MsgCentreAction> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
            target.msgRefreshListView = finder.castView((View) finder.findRequiredView(source, R.id.msg_list, "field 'msgRefreshListView'"), R.id.msg_list, "field 'msgRefreshListView'");
            target.tipText = finder.castView((View) finder.findRequiredView(source, R.id.msg_update_tips, "field 'tipText'"), R.id.msg_update_tips, "field 'tipText'");
            target.relativeLayout = finder.castView((View) finder.findRequiredView(source, R.id.empty, "field 'relativeLayout'"), R.id.empty, "field 'relativeLayout'");
  }

    @Override
    public void unbind(T target) {
          target.msgRefreshListView = null;
          target.tipText = null;
          target.relativeLayout = null;
  }
}
