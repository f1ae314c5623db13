/*
 * Fills the membership screen's wiki card from the user's wiki entries. The entries are sorted
 * with the fragment's comparator and only the first is shown, with its id and review value kept on
 * the fragment. An empty result and a failed request both fall back to a create prompt with the
 * add icon and no state badge.
 */
package com.jalrodex.moku.fragment;

import android.view.View;

import com.jalrodex.moku.R;
import com.jalrodex.moku.Utils.ImageLoaderManager;
import com.jalrodex.moku.Utils.ScreenUtils;
import com.jalrodex.moku.bean.MyWikiEntryBean;
import com.jalrodex.moku.network.NetWorkUtils;
import com.jalrodex.moku.network.ResponseMessage;

import java.util.Collections;
import java.util.List;

class MembershipWikiListener implements NetWorkUtils.OnResponseListener {
  final MembershipBenefitsFragment fragment;

  MembershipWikiListener(MembershipBenefitsFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onSuccess(ResponseMessage message, int id) {
    List myWikiEntryBeans = message.getListData(MyWikiEntryBean.class);
    Collections.sort(myWikiEntryBeans, fragment.new WikiEntryComparator());
    if (myWikiEntryBeans.size() > 0) {
      fragment.isMyWikiTeam = true ;
      MyWikiEntryBean entry = (MyWikiEntryBean) myWikiEntryBeans.get(0);
      // Icon paths arrive relative and get the static host prefixed; the 5dp corner radius is
      // converted to pixels for the screen's density.
      ImageLoaderManager.loadRoundedAvatar(fragment.context, fragment.ivWikiLogo, "http://static.example/" + entry.icon, ScreenUtils.dpToPx(fragment.context, 5.0F));
      fragment.tvWikiTitle.setText(entry.name);
      fragment.tvWikiContent.setText(entry.content);
      fragment.ivWikiState.setVisibility(View.VISIBLE);
      // cert 1 picks the approved badge whatever review holds; otherwise review values 2 and 3
      // pick their own badges, and any other value shows icon_auditing.
      if (entry.cert == 1) {
        fragment.ivWikiState.setImageResource(R.drawable.wiki_approve_lable);
      } else {
        int review = entry.review;
        if (review == 2) {
          fragment.ivWikiState.setImageResource(R.drawable.wiki_un_approve_lable);
        } else if (review == 3) {
          fragment.ivWikiState.setImageResource(R.drawable.icon_audit_fail);
        } else {
          fragment.ivWikiState.setImageResource(R.drawable.icon_auditing);
        }
      }
      fragment.reviewStatus = entry.review;
      fragment.wikiItemId = entry.id;
    } else {
      fragment.tvWikiTitle.setText("创建微商百科标题");
      fragment.tvWikiContent.setText("点击创建我的第一个微商百科");
      fragment.ivWikiLogo.setImageResource(R.drawable.icon_add_two);
      fragment.ivWikiState.setVisibility(View.GONE);
    }
  }

  @Override
  public void onFailure(Exception e, int id) {
    fragment.tvWikiTitle.setText("创建微商百科标题");
    fragment.tvWikiContent.setText("点击创建我的第一个微商百科");
    fragment.ivWikiLogo.setImageResource(R.drawable.icon_add_two);
    fragment.ivWikiState.setVisibility(View.GONE);
    fragment.isMyWikiTeam = false;
  }
}
