/*
 * Handles the team list response for the switch-team screen. Success and failure both stop the
 * pull-to-refresh spinner and close the loading dialog. Only success passes the parsed teams to
 * the adapter.
 */
package com.jalrodex.moku.activity;

import com.jalrodex.moku.bean.SwitchTeamBean;
import com.jalrodex.moku.network.NetWorkUtils;
import com.jalrodex.moku.network.ResponseMessage;

import java.util.List;

class SwitchTeamLoadListener implements NetWorkUtils.OnResponseListener {
  final SwitchTeamActivity activity;

  SwitchTeamLoadListener(SwitchTeamActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onFailure(Exception exception, int code) {
      // Both paths clear these indicators, so neither stays on screen after a failed load.
      activity.mRefresh.setRefreshing(false);
      activity.dismissLoadingDialog();
  }

  @Override
  public void onSuccess(ResponseMessage responseMessage, int code) {
    activity.dismissLoadingDialog();
      activity.mRefresh.setRefreshing(false);
      List<SwitchTeamBean> switchTeams = responseMessage.getListData(SwitchTeamBean.class);
      activity.adapter.setTeams(switchTeams);

  }
}
