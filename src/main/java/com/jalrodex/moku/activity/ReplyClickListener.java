/*
 * When a user in the reply list is tapped, opens the activity's input dialog prefilled with an
 * @mention of that user's nickname.
 */
package com.jalrodex.moku.activity;

import com.jalrodex.moku.Adapter.ReplyMessageAdapter;
import com.jalrodex.moku.bean.PostCommunityBean;

class ReplyClickListener implements ReplyMessageAdapter.OnUserClickListener{
  final ReplyMessageActivity activity;

  ReplyClickListener(ReplyMessageActivity activity){
    this.activity = activity;
   }
  @Override
  public void onUserClick(PostCommunityBean.ContentBean contentBean) {
    // Only a null nickname becomes "@匿名:"; an empty one still gives "@:".
    if (contentBean.getNickName() == null) {
      activity.showInputDialog("@匿名:");
    } else {
      activity.showInputDialog("@" + contentBean.getNickName() + ":");
    }
  }
}
